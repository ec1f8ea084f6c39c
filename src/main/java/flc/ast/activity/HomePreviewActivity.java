/*
 * Shows the image at the "ImagePath" extra under a main-screen or lock-screen overlay chosen by
 * the "Flag" extra, and closes when the image is tapped.
 */
package flc.ast.activity;

import android.view.View;

import app.ui.binding.AbstractPreviewBinding;

import com.bumptech.glide.Glide;
import com.kuku.romatic.R;

import flc.ast.BaseAc;

import stark.common.basic.event.EventStatProxy;

public class HomePreviewActivity extends BaseAc<AbstractPreviewBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPreviewUnder.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPreviewUnder) {
            finish();
        }
    }

    @Override
    public void initData() {
        String flag = getIntent().getStringExtra("Flag");
        // Any other flag, or none, leaves ivPreviewOn as the layout sets it.
        if ("MainPreview".equals(flag)) {
            mDataBinding.ivPreviewOn.setImageResource(R.drawable.iv_main_preview);
        } else if ("LockPreview".equals(flag)) {
            mDataBinding.ivPreviewOn.setImageResource(R.drawable.iv_lock_preview);
        }
        String path = getIntent().getStringExtra("ImagePath");
        // Glide loads the path, which may be a URL, into the tappable image.
        Glide.with(mContext).load(path).into(mDataBinding.ivPreviewUnder);
    }
}
