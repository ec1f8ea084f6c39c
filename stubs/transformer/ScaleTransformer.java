/*
 * Stand-in for MZBannerView's scale page transformer (banner view library, not served here): the
 * middle page at full size, the side pages shrunk, so the middle one covers them.
 */
package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private final ViewPager pager;

    public ScaleTransformer(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        if (width > 0) {
            position -= (float) pager.getPaddingLeft() / width;
        }
        float scale = Math.max(MIN_SCALE, 1 - (1 - MIN_SCALE) * Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
