/*
 * Stand-in for MZBannerView's own page-change listener (banner view library, not served here):
 * keeps the banner's current item and indicators in step with the pager and hands the page's
 * real index to the banner's mOnPageChangeListener.
 */
package listener;

import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.MZBannerView;

public class BannerPageListener implements ViewPager.OnPageChangeListener {
    private final MZBannerView banner;

    public BannerPageListener(MZBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (banner.mOnPageChangeListener != null) {
            banner.mOnPageChangeListener.onPageScrolled(position % banner.mDatas.size(), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        banner.mCurrentItem = position;
        int realPosition = position % banner.mDatas.size();
        for (int i = 0; i < banner.mIndicators.size(); i++) {
            banner.mIndicators.get(i).setImageResource(i == realPosition ? banner.mIndicatorRes[1] : banner.mIndicatorRes[0]);
        }
        if (banner.mOnPageChangeListener != null) {
            banner.mOnPageChangeListener.onPageSelected(realPosition);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (banner.mOnPageChangeListener != null) {
            banner.mOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
