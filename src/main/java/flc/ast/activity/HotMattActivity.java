/*
 * Puts the image at the "ImagePath" extra into a photo view over a model image whose drawable id
 * comes from the "Image" extra. Saving takes the photo view's combined bitmap and writes it to the
 * album as PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import app.ui.binding.AbstractHotMattBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.kuku.romatic.R;

import flc.ast.BaseAc;

import stark.common.basic.event.EventStatProxy;

import util.BitmapUtil;

public class HotMattActivity extends BaseAc<AbstractHotMattBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_hot_matt;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivHotMattBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivHotMattSave.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivHotMattSave) {
            Bitmap bitmap = mDataBinding.photoView.getRetBitmap();
            // When getRetBitmap returns null, nothing is saved and no toast appears.
            if (bitmap != null) {
                BitmapUtil.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                ToastUtils.showShort("图片保存成功!");
            }
        }
    }

    @Override
    public void initData() {
        // A missing "Image" extra gives 0, which is passed straight to setImageResource.
        int image = getIntent().getIntExtra("Image", 0);
        String path = getIntent().getStringExtra("ImagePath");
        mDataBinding.photoView.getModelImgView().setImageResource(image);
        Glide.with(mContext).load(path).into(mDataBinding.photoView.getTfImgView());
    }

}
