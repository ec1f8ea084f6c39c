/*
 * Cuts a person out of the image at the "ImagePath" extra with the human body segmentation API and
 * lets the user place the cutout as a sticker over a chosen background. A looping spinner dialog
 * shows while the API runs. If the API succeeds, the cutout is added to stickerView; otherwise the
 * dialog switches to a failure panel whose button closes the activity. initData uses the dialog
 * and animator that initView creates, so initView must run first. Saving hides the helper tools,
 * waits 500 ms and then draws every sticker onto a copy of the background before saving it to the
 * album as PNG.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BgAdapter;

import callback.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.BgItem;

import app.ui.binding.AbstractMattBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.kuku.romatic.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import matrix.MatrixHelper;

import stark.common.apis.ApiManager;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.container.StkLinearLayout;

import sticker.StickerItem;

import util.BitmapUtil;

public class MattActivity extends BaseAc<AbstractMattBinding> {
    private BgAdapter mattBGAdapter;
    /**
     * Index of the selected background. It starts at 0 because initBGData marks the first item
     * selected.
     */
    private int oldposition = 0;
    private Dialog myLoadDialog;
    /**
     * The loading panel and the failure panel of the load dialog; only one of them is shown at a
     * time.
     */
    private StkLinearLayout llDialogLoad, llDialogLoadNo;
    private ObjectAnimator rotaAnimator;

    @Override
    public int onCreate() {
        return R.layout.activity_matt;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivMattSave.setOnClickListener(this);
        initSticker();
        initBGData();
        loadDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMattSave:
                // Saving needs at least one sticker in the bank; a null or empty bank shows a
                // toast instead.
                boolean flag = true;
                LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.bank;
                if (bank == null || bank.size() <= 0) {
                    flag = false;
                }
                if (flag) {
                    // Stays disabled until saveImg's accept re-enables it.
                    mDataBinding.ivMattSave.setClickable(false);
                    mDataBinding.stickerView.setShowHelpToolFlag(false);
                    mDataBinding.helpBoxView.setShowHelpBox(false);
                    // Hides the sticker helper tools and help box, then runs saveImg 500 ms later
                    // on the Handler of the current thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveImg();
                        }
                    }, 500);
                } else {
                    ToastUtils.showShort("请先取得人脸图片");
                }
                break;
            // Button on the failure panel: closes the dialog and leaves the activity.
            case R.id.ivDialogLoadRight:
                myLoadDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clears the old selection, marks the new one, redraws the whole list and shows that
        // background.
        mattBGAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        mattBGAdapter.getItem(position).selected = true;
        mattBGAdapter.notifyDataSetChanged();
        mDataBinding.ivBg.setImageResource(mattBGAdapter.getItem(position).imageRes);
    }

    @Override
    public void initData() {
        myLoadDialog.show();
        rotaAnimator.start();
        
        String imagePath = getIntent().getStringExtra("ImagePath");

        // The callback's data is cast to a Bitmap whatever the result flag says.
        ApiManager.humanApi().hmBodySegBmp(this, Uri.parse(imagePath), new ApiCallback() {
            @Override
            public void onResult(boolean result, String msg, Object data) {
                Bitmap bitmap = (Bitmap) data;
                // The spinner stops in both branches.
                rotaAnimator.end();
                // The cutout is accepted only when the call succeeded, a bitmap came back and the
                // three sampled pixels are not all transparent.
                if (result && bitmap != null && !isTransparent(bitmap)) {
                    myLoadDialog.dismiss();
                    mDataBinding.stickerView.addBitmap(bitmap);
                } else {
                    // On failure the dialog stays open with its panels swapped, so
                    // ivDialogLoadRight is the way out.
                    llDialogLoad.setVisibility(View.GONE);
                    llDialogLoadNo.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Seven backgrounds, bj1 to bj7, with only the first marked selected; this matches oldposition
     * 0 and the image set on ivBg.
     */
    private void initBGData() {
        List<BgItem> files = new ArrayList<>();
        files.add(new BgItem(R.drawable.bj1, true));
        files.add(new BgItem(R.drawable.bj2, false));
        files.add(new BgItem(R.drawable.bj3, false));
        files.add(new BgItem(R.drawable.bj4, false));
        files.add(new BgItem(R.drawable.bj5, false));
        files.add(new BgItem(R.drawable.bj6, false));
        files.add(new BgItem(R.drawable.bj7, false));
        mDataBinding.rvBg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mattBGAdapter = new BgAdapter();
        mDataBinding.rvBg.setAdapter(mattBGAdapter);
        mattBGAdapter.setOnItemClickListener(this);
        mattBGAdapter.setList(files);
        mDataBinding.ivBg.setImageResource(R.drawable.bj1);
    }

    /**
     * 将贴纸层的宽高改为背景图片的实际宽高
     */
    private void initSticker() {
        // After each layout of ivBg, stickerView and helpBoxView get its laid-out width and height
        // and share one LayoutParams object.
        mDataBinding.ivBg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.stickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.stickerView.setLayoutParams(layoutParams);
                mDataBinding.helpBoxView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Samples the alpha of three pixels on the vertical centre line at a third, a half and two
     * thirds of the height; a 900-pixel-high bitmap gives rows 300, 450 and 600. It returns true
     * only when all three are fully transparent.
     */
    private boolean isTransparent(Bitmap resultBitMap) {
        // 图片中间竖线上三个位置的透明度
        int color1 = Color.alpha(resultBitMap.getPixel(resultBitMap.getWidth() / 2, resultBitMap.getHeight() / 3));
        int color2 = Color.alpha(resultBitMap.getPixel(resultBitMap.getWidth() / 2, resultBitMap.getHeight() / 2));
        int color3 = Color.alpha(resultBitMap.getPixel(resultBitMap.getWidth() / 2, (int) (resultBitMap.getHeight() / 1.5)));
        if (color1 == 0 && color2 == 0 && color3 == 0) {
            return true;
        }
        return false;
    }

    /**
     * 加载人像确认
     */
    private void loadDialog() {
        myLoadDialog = new Dialog(mContext, R.style.DialogStyle);
        LayoutInflater factory = LayoutInflater.from(mContext);
        View inflate = factory.inflate(R.layout.dialog_load, null);
        myLoadDialog.setContentView(inflate);
        Window dialogWindow = myLoadDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);

        llDialogLoad = inflate.findViewById(R.id.llDialogLoad);
        llDialogLoadNo = inflate.findViewById(R.id.llDialogLoadNo);

        ImageView ivLoadRight = inflate.findViewById(R.id.ivDialogLoadRight);
        ImageView ivLoadIn = inflate.findViewById(R.id.ivDialogLoadIn);

        ivLoadRight.setOnClickListener(this);

        //动画
        rotaAnimator = ObjectAnimator.ofFloat(ivLoadIn, "rotation", 0f, 360f);
        // 使用线性插值器
        rotaAnimator.setInterpolator(new LinearInterpolator());
        // 设置动画执行次数为无限循环
        rotaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // 设置动画执行一次的时间为1000毫秒
        rotaAnimator.setDuration(1000);
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        // The background and the stickers are combined in doBackground, and accept saves the
        // result, re-enables the save button, shows a toast and closes the progress dialog.
        showDialog("保存中...");
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap result) {
                if (result != null) {
                    BitmapUtil.saveToAlbum(result, Bitmap.CompressFormat.PNG);
                }
                mDataBinding.ivMattSave.setClickable(true);
                ToastUtils.showShort("图片已保存到相册");
                dismissDialog();
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix m = mDataBinding.ivBg.getMatrix();
                Bitmap originalBitmap = BitmapUtil.viewToBitmap(mDataBinding.ivBg);
                // A mutable ARGB_8888 copy is needed so that a Canvas can draw on it.
                Bitmap bmpClone = Bitmap.createBitmap(originalBitmap).copy(Bitmap.Config.ARGB_8888, true);
                Canvas cv = new Canvas(bmpClone);
                float[] arr = new float[9];
                m.getValues(arr);
                MatrixHelper matrixHelper = new MatrixHelper(arr);
                // Every sticker's matrix is post-concatenated with the inverse of ivBg's view
                // matrix; when ivBg has no transform, the inverse is the identity and the stickers
                // keep their positions.
                matrixHelper = matrixHelper.inverse();
                arr = matrixHelper.toArray();
                Matrix newImageMatrix = new Matrix();
                newImageMatrix.setValues(arr);

                LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.getBank();
                // A LinkedHashMap keeps insertion order, so stickers added later are drawn over
                // earlier ones.
                for (Integer index : bank.keySet()) {
                    StickerItem layer = bank.get(index);
                    // postConcat changes the StickerItem's stored matrix itself, not a copy.
                    layer.matrix.postConcat(newImageMatrix);
                    cv.drawBitmap(layer.bitmap, layer.matrix, null);
                }
                emitter.onNext(bmpClone);
            }
        });
    }

}
