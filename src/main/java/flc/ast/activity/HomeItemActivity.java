/*
 * Shows a swipeable banner of wallpaper records passed in the intent and keeps selectPath and the
 * collect icon in step with the page on screen. The collect button adds or removes records in a
 * WallRecord list stored through SPUtil, and each page change re-checks that list to set the icon.
 * The download button asks for storage permission, downloads selectPath with Downloader and
 * reports the result through mCallback. The preview button opens a bottom dialog whose choices
 * start HomePreviewActivity with selectPath and a "MainPreview" or "LockPreview" flag.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bean.WallRecord;

import app.ui.binding.AbstractHomeItemBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.kuku.romatic.R;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;
import com.zhouwei.mzbanner.MZBannerView;

import flc.ast.BaseAc;

import holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import listener.BannerPageListener;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

import transformer.DefaultPageTransformer;
import transformer.ScaleTransformer;

public class HomeItemActivity extends BaseAc<AbstractHomeItemBinding> {
    /**
     * Path of the page now shown. It serves as the download URL, the collection key and the
     * preview extra, and it stays "" when initData gets no list.
     */
    private String selectPath = "";
    /**
     * Matches whether selectPath is in the stored list; isCollection(path) sets it on each page
     * change and the collect button flips it.
     */
    private boolean isCollection = false;
    private Dialog myPreviewDialog;

    private List<WallRecord> listShow = new ArrayList<>();
    /**
     * Scratch list that addCollection clears and refills on each call.
     */
    private List<WallRecord> listAdd = new ArrayList<>();

    /**
     * Removes every stored record whose path equals path and writes the list back. After a
     * removal, i-- makes the loop check the element that shifted into slot i, so adjacent matches
     * at 2 and 3 are both removed.
     */
    private void deleteCollection(String path) {
        List<WallRecord> list = SPUtil.getObject(mContext, new TypeToken<List<WallRecord>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (path.equals(list.get(i).path)) {
                    list.remove(i);
                    i--;
                }
            }
        }
        SPUtil.putObject(mContext, list, new TypeToken<List<WallRecord>>() {
        }.getType());
    }

    /**
     * Sets the flag and icon for path. A non-match sets "off" and the loop keeps going, while the
     * first match sets "on" and breaks, so the result is "on" only if some stored record matches.
     * A missing or empty list gives "off". path must not be null.
     */
    private void isCollection(String path) {
        List<WallRecord> list = SPUtil.getObject(mContext, new TypeToken<List<WallRecord>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (WallRecord record : list) {
                if (path.equals(record.path)) {
                    isCollection = true;
                    mDataBinding.ivHomeItemColl.setImageResource(R.drawable.iv_wall_coll_on);
                    break;
                } else {
                    isCollection = false;
                    mDataBinding.ivHomeItemColl.setImageResource(R.drawable.iv_wall_coll_off);
                }
            }
        } else {
            isCollection = false;
            mDataBinding.ivHomeItemColl.setImageResource(R.drawable.iv_wall_coll_off);
        }
    }

    /**
     * Builds the banner by setting MZBannerView fields directly: links, transformer, indicators,
     * adapter and listeners, then moves to position. position must be a valid index into list, or
     * list.get throws.
     */
    private void setBanner(final List<WallRecord> list, int position) {
        //每页显示内容
        final List<String> links = new ArrayList<>();
        for (WallRecord record : list) {
            links.add(record.path);
        }
        //设置banner样式
        mDataBinding.banner.setIndicatorVisible(false);
        //设置点击事件
        mDataBinding.banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
            }
        });
        // Sets the selection and icon for the starting page right away, before any page-change
        // callback.
        selectPath = list.get(position).path;
        isCollection(list.get(position).path);
        // Assigned to the banner's field, not added to the ViewPager; the listeners added at the
        // end of this method are a separate set.
        mDataBinding.banner.mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // list.get(i) needs i to be below list.size().
                selectPath = list.get(i).path;
                isCollection("" + list.get(i).path);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        //设置数据
        MZBannerView bannerView = mDataBinding.banner;
        // Empty creator handed to the adapter below.
        MZHolderCreator holderCreator = new MZHolderCreator<Object>() {
        };
        bannerView.mDatas = links;
        // Stops any running auto-play before the banner is reconfigured.
        bannerView.pause();
        // With fewer than 3 pages the margins are zeroed, children are clipped and
        // bannerView.mIsOpenMZEffect is set false, which skips the page transformer below.
        if (links.size() < 3) {
            bannerView.mIsOpenMZEffect = false;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bannerView.mViewPager.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            bannerView.mViewPager.setLayoutParams(layoutParams);
            bannerView.setClipChildren(true);
            bannerView.mViewPager.setClipChildren(true);
        }
        // When the effect is on, mIsMiddlePageCover picks a ScaleTransformer drawn in reverse
        // order; otherwise a DefaultPageTransformer is used.
        if (bannerView.mIsOpenMZEffect) {
            if (bannerView.mIsMiddlePageCover) {
                bannerView.mViewPager.setPageTransformer(true, new ScaleTransformer(bannerView.mViewPager));
            } else {
                bannerView.mViewPager.setPageTransformer(false, new DefaultPageTransformer());
            }
        }
        //指示器
        bannerView.mIndicatorContainer.removeAllViews();
        bannerView.mIndicators.clear();
        for (int i = 0; i < bannerView.mDatas.size(); i++) {
            ImageView indicator = new ImageView(bannerView.getContext());
            // Every indicator gets 6 px of side padding. When bannerView.mIndicatorAlign is 0 the
            // first one gets extra left padding; when it is 2 the last one gets extra right padding.
            int align = bannerView.mIndicatorAlign;
            if (align == 0) {
                if (i == 0) {
                    indicator.setPadding((bannerView.mIsOpenMZEffect ? bannerView.mIndicatorPaddingLeft + bannerView.mMZModePadding : bannerView.mIndicatorPaddingLeft) + 6, 0, 6, 0);
                } else {
                    indicator.setPadding(6, 0, 6, 0);
                }
            } else if (align == 2 && i == bannerView.mDatas.size() - 1) {
                indicator.setPadding(6, 0, (bannerView.mIsOpenMZEffect ? bannerView.mMZModePadding + bannerView.mIndicatorPaddingRight : bannerView.mIndicatorPaddingRight) + 6, 0);
            } else {
                indicator.setPadding(6, 0, 6, 0);
            }
            // Only the indicator at bannerView.mCurrentItem modulo the page count uses
            // mIndicatorRes[1]. initData only calls here with a non-empty list, so the modulo never
            // divides by zero.
            indicator.setImageResource(i == bannerView.mCurrentItem % bannerView.mDatas.size() ? bannerView.mIndicatorRes[1] : bannerView.mIndicatorRes[0]);
            bannerView.mIndicators.add(indicator);
            bannerView.mIndicatorContainer.addView(indicator);
        }
        // The adapter works over the path strings and takes its loop flag from the banner.
        MZBannerView.MZPagerAdapter pagerAdapter = new MZBannerView.MZPagerAdapter(links, holderCreator, bannerView.mIsCanLoop);
        bannerView.mAdapter = pagerAdapter;
        // The adapter gets its ViewPager reference before it is attached, so the adapter can reach
        // the pager from then on.
        pagerAdapter.mViewPager = bannerView.mViewPager;
        pagerAdapter.mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.mViewPager.getAdapter().notifyDataSetChanged();
        //循环模式下从中间位置开始
        int startItem = 0;
        // Looping adapters start in the middle of their range so the user can swipe either way;
        // non-looping ones and empty ones start at 0.
        if (pagerAdapter.canLoop && pagerAdapter.getRealCount() != 0) {
            // Example: with getRealCount() returning 4, startItem is 4 * 500 / 2 = 1000, already a multiple
            // of 4.
            startItem = pagerAdapter.getRealCount() * 500 / 2;
            while (startItem % pagerAdapter.getRealCount() != 0) {
                startItem++;
            }
        }
        pagerAdapter.mViewPager.setCurrentItem(startItem);
        // Copies the click listener set earlier by setBannerPageClickListener, so that call has to
        // come first.
        bannerView.mAdapter.mPageClickListener = bannerView.mBannerPageClickListener;
        // Removes listeners from any earlier call before adding a new BannerPageListener, so
        // repeated calls do not add up.
        bannerView.mViewPager.clearOnPageChangeListeners();
        bannerView.mViewPager.addOnPageChangeListener(new BannerPageListener(bannerView));
        //设置指定页面
        mDataBinding.banner.getViewPager().setCurrentItem(position, true);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_item;
    }

    @Override
    public void initData() {
        // Reads the "Title", "Position" (default 0) and serializable "List" extras.
        mDataBinding.tvTitle.setText(getIntent().getStringExtra("Title"));
        //banner位置
        int position = getIntent().getIntExtra("Position", 0);
        // banner数据
        List<WallRecord> list = (List<WallRecord>) getIntent().getSerializableExtra("List");
        // The banner is built only for a non-empty list; otherwise selectPath stays "" and the
        // icon keeps its layout state.
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            setBanner(listShow, position);
        }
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
        // These buttons and the dialog's text views all send clicks to onClickCallback.
        mDataBinding.ivHomeItemDown.setOnClickListener(this);
        mDataBinding.ivHomeItemColl.setOnClickListener(this);
        mDataBinding.ivHomeItemPreview.setOnClickListener(this);
        // The dialog is built here, so it exists before ivHomeItemPreview can be clicked.
        previewDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivHomeItemDown://下载
                // Stays disabled until the download callback reports completion or failure, or the
                // permission is denied.
                mDataBinding.ivHomeItemDown.setClickable(false);
                downImg();
                break;
            case R.id.ivHomeItemColl:
                if (isCollection) {
                    isCollection = false;
                    mDataBinding.ivHomeItemColl.setImageResource(R.drawable.iv_wall_coll_off);
                    // Removes every stored entry with this path, including repeats added by
                    // earlier collects.
                    deleteCollection(selectPath);
                } else {
                    isCollection = true;
                    mDataBinding.ivHomeItemColl.setImageResource(R.drawable.iv_wall_coll_on);
                    //收藏
                    for (WallRecord record : listShow) {
                        if (selectPath.equals(String.valueOf(record.path))) {
                            record.collected = true;
                            addCollection(record);
                        }
                    }
                }
                break;
            case R.id.ivHomeItemPreview://预览
                // The dialog's three choices come back through this same switch by their tvDialog
                // ids.
                myPreviewDialog.show();
                break;
            case R.id.tvDialogMain:
                myPreviewDialog.dismiss();
                // The dialog closes before the preview starts, so it is not showing on return.
                gotoPreview("MainPreview");
                break;
            case R.id.tvDialogLock:
                myPreviewDialog.dismiss();
                gotoPreview("LockPreview");
                break;
            case R.id.tvDialogCancel:
                myPreviewDialog.dismiss();
                break;
        }
    }

    private void previewDialog() {
        // Bottom-anchored dialog, 90% of the screen width (1080 px gives 972) and lifted 100 px
        // from the bottom edge through p.y.
        myPreviewDialog = new Dialog(mContext, R.style.DialogStyle);
        LayoutInflater factory = LayoutInflater.from(mContext);
        View inflate = factory.inflate(R.layout.dialog_preview, null);
        myPreviewDialog.setContentView(inflate);
        Window dialogWindow = myPreviewDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 100;
        dialogWindow.setAttributes(p);

        TextView tvDialogMain = inflate.findViewById(R.id.tvDialogMain);
        TextView tvDialogLock = inflate.findViewById(R.id.tvDialogLock);
        TextView tvDialogCancel = inflate.findViewById(R.id.tvDialogCancel);

        tvDialogMain.setOnClickListener(this);
        tvDialogLock.setOnClickListener(this);
        tvDialogCancel.setOnClickListener(this);
    }

    /**
     * Appends bean to the stored list and writes it back. With nothing stored, it writes the
     * one-item listAdd instead.
     */
    private void addCollection(WallRecord bean) {
        listAdd.clear();
        List<WallRecord> list = SPUtil.getObject(mContext, new TypeToken<List<WallRecord>>() {
        }.getType());
        listAdd.add(bean);
        if (list != null && list.size() > 0) {
            list.addAll(listAdd);
            SPUtil.putObject(mContext, list, new TypeToken<List<WallRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, listAdd, new TypeToken<List<WallRecord>>() {
            }.getType());
        }
    }

    /**
     * On grant, shows a progress dialog and downloads selectPath into public storage, and
     * mCallback gets the result. On denial, the download button is re-enabled straight away.
     */
    private void downImg() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog("正在下载中...");
                        Downloader.newTask(mContext)
                                .url(selectPath)
                                .saveToPublic(true)
                                .fileName(System.currentTimeMillis() + ".jpg")
                                .start(mCallback);
                    }

                    @Override
                    public void onDenied(boolean b) {
                        mDataBinding.ivHomeItemDown.setClickable(true);
                    }
                }).request();
    }

    /**
     * Only completion and failure are handled. Both close the progress dialog and re-enable the
     * download button, and only the toast text differs.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int length) {

        }

        @Override
        public void onProgress(long progress, long downloadLength, int percent) {

        }

        @Override
        public void onComplete(Uri fileUri) {
            dismissDialog();
            mDataBinding.ivHomeItemDown.setClickable(true);
            ToastUtils.showShort("下载成功！");
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            mDataBinding.ivHomeItemDown.setClickable(true);
            ToastUtils.showShort("下载失败！");
        }
    };

    /**
     * Flag picks the overlay HomePreviewActivity shows, and ImagePath is the page now selected.
     */
    private void gotoPreview(String flag) {
        Intent intent = new Intent(mContext, HomePreviewActivity.class);
        intent.putExtra("Flag", flag);
        intent.putExtra("ImagePath", selectPath);
        startActivity(intent);
    }
}
