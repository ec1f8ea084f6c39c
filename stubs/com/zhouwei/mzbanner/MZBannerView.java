/*
 * Stand-in for com.zhouwei.mzbanner.MZBannerView (banner view library, not served here): a view
 * group holding the pager a and the indicator row k, with the members HomeItemActivity uses.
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

import holder.ObjectTypeToken;

public class MZBannerView extends RelativeLayout {
    /** The pager. */
    public ViewPager a;
    /** The pager adapter. */
    public d_2 b;
    /** The page data. */
    public List c;
    /** The current pager item, which the indicator selection follows. */
    public int e;
    /** Side pages show beside the middle one. */
    public boolean i = true;
    /** Pages loop. */
    public boolean j = true;
    /** The indicator row. */
    public LinearLayout k;
    /** The indicator views. */
    public List<ImageView> l = new ArrayList<>();
    /** Indicator images: normal, selected. */
    public int[] m = {android.R.drawable.radiobutton_off_background, android.R.drawable.radiobutton_on_background};
    /** Indicator left and right padding. */
    public int n;
    public int o;
    /** Side-page padding. */
    public int r;
    /** Indicator align: 0 left, 1 centre, 2 right. */
    public int s = 1;
    /** The user's page-change listener. */
    public ViewPager.OnPageChangeListener t;
    /** The page click listener. */
    public BannerPageClickListener u;
    /** The middle page covers the side pages. */
    public boolean v = true;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = (int) (30 * getResources().getDisplayMetrics().density);
        a = new ViewPager(context);
        a.setId(View.generateViewId());
        LayoutParams pagerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pagerParams.setMargins(r, 0, r, 0);
        addView(a, pagerParams);
        setClipChildren(false);
        a.setClipChildren(false);
        a.setOffscreenPageLimit(2);
        k = new LinearLayout(context);
        k.setOrientation(LinearLayout.HORIZONTAL);
        k.setGravity(s == 0 ? Gravity.START : s == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(k, indicatorParams);
    }

    /** Stops the pager where it is, so new pages are set on a still pager. */
    public void a() {
        a.setCurrentItem(a.getCurrentItem(), false);
    }

    public void setIndicatorVisible(boolean visible) {
        k.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        u = listener;
        if (b != null) {
            b.e = listener;
        }
    }

    public ViewPager getViewPager() {
        return a;
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /** The pager adapter: each page is made by the holder creator and bound its data. */
    public static class d_2 extends PagerAdapter {
        /** Pages per round when looping. */
        private static final int LOOP_ROUNDS = 500;
        private final List data;
        private final ObjectTypeToken creator;
        /** The pager this adapter feeds. */
        public ViewPager c;
        /** Pages loop. */
        public boolean d;
        /** The page click listener. */
        public BannerPageClickListener e;

        public d_2(List data, ObjectTypeToken creator, boolean canLoop) {
            this.data = data;
            this.creator = creator;
            this.d = canLoop;
        }

        /** The real page count. */
        public int a() {
            return data == null ? 0 : data.size();
        }

        @Override
        public int getCount() {
            return d ? a() * LOOP_ROUNDS : a();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = position % a();
            View page = creator.createView(container.getContext());
            creator.onBind(page, realPosition, data.get(realPosition));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (e != null) {
                        e.onPageClick(view, realPosition);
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
