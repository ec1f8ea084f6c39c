/*
 * Stand-in for MZBannerView's page holder creator (banner view library, not served here): by
 * default each page is an ImageView that shows the page's data (a path or URL) with Glide.
 */
package holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MZHolderCreator<T> {

    protected MZHolderCreator() {
    }

    public View createView(Context context) {
        ImageView page = new ImageView(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return page;
    }

    public void onBind(View page, int position, T data) {
        Glide.with(page.getContext()).load(data).into((ImageView) page);
    }
}
