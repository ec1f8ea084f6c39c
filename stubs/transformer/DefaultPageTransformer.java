/*
 * Stand-in for MZBannerView's default page transformer (banner view library, not served here):
 * plain side-by-side pages, each at full size.
 */
package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
