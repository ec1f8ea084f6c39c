/*
 * Stand-in for MZBannerView's own page-change listener (banner view library, not served here):
 * keeps the banner's current item and indicators in step with the pager and hands the page's
 * real index to the banner's listener t.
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
        if (banner.t != null) {
            banner.t.onPageScrolled(position % banner.c.size(), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        banner.e = position;
        int realPosition = position % banner.c.size();
        for (int i = 0; i < banner.l.size(); i++) {
            banner.l.get(i).setImageResource(i == realPosition ? banner.m[1] : banner.m[0]);
        }
        if (banner.t != null) {
            banner.t.onPageSelected(realPosition);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (banner.t != null) {
            banner.t.onPageScrollStateChanged(state);
        }
    }
}
