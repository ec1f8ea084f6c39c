/*
 * Shows one head image given by the "ImagePath" extra and lets the user add it to or remove it
 * from the stored HeadItem list, which CollectionActivity also reads. It also downloads the image
 * to public storage after a permission request. The isCollection flag and the star icon are set
 * from storage on load, then flipped together on each tap, with storage updated to match.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.kuku.romatic.R;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import app.ui.binding.HeadPreviewBinding;

import bean.HeadItem;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class HeadPreviewActivity extends BaseAc<HeadPreviewBinding> {

    /**
     * True when the path was found in storage or was last added from this screen; decides whether
     * the next tap adds or removes.
     */
    private boolean isCollection;
    private String path;
    /**
     * Scratch list reused by addCollection and cleared before each use.
     */
    private List<HeadItem> listAdd = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_head_preview;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HeadPreviewActivity.this.finish();
            }
        });
        mDataBinding.ivHeadPreviewDown.setOnClickListener(this);
        mDataBinding.ivHeadPreviewColl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        path = getIntent().getStringExtra("ImagePath");
        Glide.with(mContext).load(path).into(mDataBinding.ivHeadPreviewImg);
        // Sets the initial star state from storage.
        isCollection(path);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivHeadPreviewColl:
                if (isCollection) {
                    isCollection = false;
                    mDataBinding.ivHeadPreviewColl.setImageResource(R.drawable.iv_wall_coll_off);
                    deleteCollection(path);
                } else {
                    isCollection = true;
                    mDataBinding.ivHeadPreviewColl.setImageResource(R.drawable.iv_wall_coll_on);
                    addCollection(path);
                }
                break;
            case R.id.ivHeadPreviewDown:
                // The button stays disabled until the download finishes or fails, or the
                // permission is denied, so repeated taps cannot start parallel downloads.
                mDataBinding.ivHeadPreviewDown.setClickable(false);
                downImg();
                break;
        }
    }

    /**
     * Sets the flag to true and returns on the first stored entry matching the path; each
     * non-matching entry sets it to false. So after [x, path] it ends true, and for [path, x] it
     * stops early at true.
     */
    private void isCollection(String path) {
        List<HeadItem> tempList = SPUtil.getObject(mContext, new TypeToken<List<HeadItem>>() {
        }.getType());
        if (tempList == null || tempList.size() <= 0) {
            isCollection = false;
            mDataBinding.ivHeadPreviewColl.setImageResource(R.drawable.iv_wall_coll_off);
            return;
        }
        for (HeadItem bean : tempList) {
            if (path.equals(bean.path)) {
                isCollection = true;
                mDataBinding.ivHeadPreviewColl.setImageResource(R.drawable.iv_wall_coll_on);
                return;
            } else {
                isCollection = false;
                mDataBinding.ivHeadPreviewColl.setImageResource(R.drawable.iv_wall_coll_off);
            }
        }
    }

    private void deleteCollection(String path) {
        List<HeadItem> tempList = SPUtil.getObject(mContext, new TypeToken<List<HeadItem>>() {
        }.getType());
        if (tempList != null && tempList.size() > 0) {
            // Each matching entry is removed and i is stepped back so the shifted element is
            // checked; a null read is written back unchanged.
            for (int i = 0; i < tempList.size(); i++) {
                if (path.equals(tempList.get(i).path)) {
                    tempList.remove(i);
                    i--;
                }
            }
        }
        SPUtil.putObject(mContext, tempList, new TypeToken<List<HeadItem>>() {
        }.getType());
    }

    private void addCollection(String path) {
        // Clearing first leaves only this path in the scratch list. That list is appended to the
        // stored list or, with nothing stored, written as the whole list.
        listAdd.clear();
        List<HeadItem> tempList = SPUtil.getObject(mContext, new TypeToken<List<HeadItem>>() {
        }.getType());
        listAdd.add(new HeadItem(path, false));
        if (tempList != null && tempList.size() > 0) {
            tempList.addAll(listAdd);
            SPUtil.putObject(mContext, tempList, new TypeToken<List<HeadItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, listAdd, new TypeToken<List<HeadItem>>() {
            }.getType());
        }
    }

    private void downImg() {
        StkPermissionHelper
                .permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The progress dialog is closed by mCallback on both success and failure.
                        showDialog("正在下载中...");
                        // The file name comes from the current time in milliseconds, so each
                        // download is saved as a new file.
                        Downloader.newTask(mContext)
                                .url(path)
                                .saveToPublic(true)
                                .fileName(System.currentTimeMillis() + ".jpg")
                                .start(mCallback);
                    }

                    @Override
                    public void onDenied(boolean b) {
                        // Denial shows no dialog, so only the button needs restoring.
                        mDataBinding.ivHeadPreviewDown.setClickable(true);
                    }
                })
                .request();
    }

    /**
     * Start and progress events are ignored; only completion and failure close the dialog and
     * re-enable the button.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {

        @Override
        public void onStart(int totalThreadCount) {
        }

        @Override
        public void onProgress(long currentOffset, long totalLength, int percent) {
        }

        @Override
        public void onComplete(Uri uri) {
            dismissDialog();
            mDataBinding.ivHeadPreviewDown.setClickable(true);
            ToastUtils.showShort("下载成功！");
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            mDataBinding.ivHeadPreviewDown.setClickable(true);
            ToastUtils.showShort("下载失败！");
        }
    };
}
