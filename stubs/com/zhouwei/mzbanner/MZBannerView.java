/*
 * Stand-in for com.zhouwei.mzbanner.MZBannerView (banner view library, not served here): a view
 * group holding the pager mViewPager and the indicator row mIndicatorContainer,
 * with the members HomeItemActivity uses.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import holder.MZHolderCreator;

public class MZBannerView extends RelativeLayout {
    /** The pager. */
    public ViewPager mViewPager;
    /** The pager adapter. */
    public MZPagerAdapter mAdapter;
    /** The page data. */
    public List mDatas;
    /** The current pager item, which the indicator selection follows. */
    public int mCurrentItem;
    /** Side pages show beside the middle one. */
    public boolean mIsOpenMZEffect = true;
    /** Pages loop. */
    public boolean mIsCanLoop = true;
    /** The indicator row. */
    public LinearLayout mIndicatorContainer;
    /** The indicator views. */
    public List<ImageView> mIndicators = new ArrayList<>();
    /** Indicator images: normal, selected. */
    public int[] mIndicatorRes = {android.R.drawable.radiobutton_off_background, android.R.drawable.radiobutton_on_background};
    /** Indicator left and right padding. */
    public int mIndicatorPaddingLeft;
    public int mIndicatorPaddingRight;
    /** Side-page padding. */
    public int mMZModePadding;
    /** Indicator align: 0 left, 1 centre, 2 right. */
    public int mIndicatorAlign = 1;
    /** The user's page-change listener. */
    public ViewPager.OnPageChangeListener mOnPageChangeListener;
    /** The page click listener. */
    public BannerPageClickListener mBannerPageClickListener;
    /** The middle page covers the side pages. */
    public boolean mIsMiddlePageCover = true;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMZModePadding = (int) (30 * getResources().getDisplayMetrics().density);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        LayoutParams pagerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pagerParams.setMargins(mMZModePadding, 0, mMZModePadding, 0);
        addView(mViewPager, pagerParams);
        setClipChildren(false);
        mViewPager.setClipChildren(false);
        mViewPager.setOffscreenPageLimit(2);
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(mIndicatorAlign == 0 ? Gravity.START : mIndicatorAlign == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mIndicatorContainer, indicatorParams);
    }

    /** Stops the pager where it is, so new pages are set on a still pager. */
    public void pause() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem(), false);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.mPageClickListener = listener;
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /** The pager adapter: each page is made by the holder creator and bound its data. */
    public static class MZPagerAdapter extends PagerAdapter {
        /** Pages per round when looping. */
        private static final int LOOP_ROUNDS = 500;
        private final List data;
        private final MZHolderCreator creator;
        /** The pager this adapter feeds. */
        public ViewPager mViewPager;
        /** Pages loop. */
        public boolean canLoop;
        /** The page click listener. */
        public BannerPageClickListener mPageClickListener;

        public MZPagerAdapter(List data, MZHolderCreator creator, boolean canLoop) {
            this.data = data;
            this.creator = creator;
            this.canLoop = canLoop;
        }

        /** The real page count. */
        public int getRealCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public int getCount() {
            return canLoop ? getRealCount() * LOOP_ROUNDS : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = position % getRealCount();
            View page = creator.createView(container.getContext());
            creator.onBind(page, realPosition, data.get(realPosition));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPageClickListener != null) {
                        mPageClickListener.onPageClick(view, realPosition);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
