/*
 * Shows a camera capture handed over through the static sPicResult, optionally with a template
 * image laid over it, and saves the composed layout as a PNG. setImg decodes the capture, using
 * the screen's size when the photo has more pixels than the screen. The bitmap arrives later in
 * onBitmapReady. Saving renders the llShotResult view on a background thread, so the saved file
 * includes the overlay. Back asks for confirmation through a dialog until a save succeeds;
 * onDestroy recycles the bitmap and clears the static capture.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.binding.AbstractShotResultBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.kuku.romatic.R;
import com.otaliastudios.cameraview.PictureResult;

import flc.ast.BaseAc;

import com.otaliastudios.cameraview.size.Size;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import util.BitmapUtil;

import com.otaliastudios.cameraview.BitmapCallback;

public class ShotResultActivity extends BaseAc<AbstractShotResultBinding> {
    /**
     * Must be set before this activity starts; setImg finishes at once when it is null, and
     * onDestroy resets it so each capture is shown by one instance.
     */
    public static PictureResult sPicResult;
    /**
     * Drawable id laid over the photo; 0 leaves the overlay view hidden.
     */
    public static int selTemplate;
    private Bitmap mRetBitmap;
    private Dialog mySaveDialog;
    /**
     * Becomes true after a successful save; from then on back exits without the confirmation
     * dialog.
     */
    private boolean isSave = false;

    /**
     * Decode size passed to toBitmap: the capture's own size, or the screen's size when the
     * capture is larger.
     */
    private int picWidth;
    private int picHeight;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivShotResultBack.setOnClickListener(this);
        mDataBinding.ivShotResultDown.setOnClickListener(this);
        if (selTemplate != 0) {
            mDataBinding.ivShotResultTemplate.setVisibility(View.VISIBLE);
            mDataBinding.ivShotResultTemplate.setImageResource(selTemplate);
        }
        setImg();
        saveDialog();
    }

    @Override
    public void initData() {

    }

    private void setImg() {
        if (sPicResult == null) {
            finish();
            return;
        }
        Size size = sPicResult.getSize();
        picWidth = size.getWidth();
        picHeight = size.getHeight();
        //如果照片尺寸太大，就进行压缩
        int screenWidth = DensityUtil.getWith(this);
        int screenHeight = DensityUtil.getHeight(this);
        // Compares pixel counts, not each side. A 4000x3000 capture (12,000,000 px) on a 1080x2340
        // screen (2,527,200 px) is decoded at exactly 1080x2340.
        if (picWidth * picHeight > screenWidth * screenHeight) {
            picWidth = screenWidth;
            picHeight = screenHeight;
        }
        // Decoding is asynchronous, so mRetBitmap stays null until the callback runs; savePic
        // checks for that.
        sPicResult.toBitmap(picWidth, picHeight, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                mDataBinding.ivShotResultImg.setImageBitmap(bitmap);
                mRetBitmap = bitmap;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivShotResultBack:
                // Unsaved result: the dialog's two buttons use this activity as listener and come
                // back through this switch.
                if (!isSave) {
                    mySaveDialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.ivShotResultDown:
                // Blocks repeated taps while a save runs; savePic re-enables the button on success
                // or on its early return.
                mDataBinding.ivShotResultDown.setClickable(false);
                savePic();
                break;
            case R.id.tvDialogCancel:
                mySaveDialog.dismiss();
                break;
            case R.id.tvDialogRight:
                mySaveDialog.dismiss();
                // Finish 500 ms after dismissing the dialog rather than immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Free the decoded bitmap's memory.
        if (mRetBitmap != null && !mRetBitmap.isRecycled()) {
            mRetBitmap.recycle();
            mRetBitmap = null;
        }
        // Cleared so a later instance does not show this capture again.
        sPicResult = null;
    }

    private void saveDialog() {
        // Built once in initView and reused for every back press.
        mySaveDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_save, null);
        mySaveDialog.setContentView(inflate);
        Window window = mySaveDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);

        TextView tvDialogCancel = inflate.findViewById(R.id.tvDialogCancel);
        TextView tvDialogRight = inflate.findViewById(R.id.tvDialogRight);
        tvDialogCancel.setOnClickListener(this);
        tvDialogRight.setOnClickListener(this);
    }

    private void savePic() {
        // Nothing to save until onBitmapReady has delivered the bitmap; the button answers again.
        if (mRetBitmap == null) {
            mDataBinding.ivShotResultDown.setClickable(true);
            return;
        }
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // Renders the layout, not mRetBitmap, so the template overlay is saved together
                // with the photo; mRetBitmap only decides whether saving may start.
                emitter.onNext(FileP2pUtil.saveBitmap2Png(mContext, BitmapUtil.viewToBitmap(mDataBinding.llShotResult)));
            }

            @Override
            public void accept(Uri uri) {
                mDataBinding.ivShotResultDown.setClickable(true);
                ToastUtils.showShort("保存成功");
                // Lets back finish directly from now on.
                isSave = true;
            }
        });
    }

}
