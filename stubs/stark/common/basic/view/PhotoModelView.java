/*
 * Stand-in for the stark common library's photo-in-template view (not served here): the photo
 * view under the template view; getRetBitmap() draws both into one bitmap.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PhotoModelView extends FrameLayout {
    private final ImageView tfImgView;
    private final ImageView modelImgView;

    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tfImgView = new ImageView(context);
        tfImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        modelImgView = new ImageView(context);
        modelImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(tfImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(modelImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getTfImgView() {
        return tfImgView;
    }

    public ImageView getModelImgView() {
        return modelImgView;
    }

    /** The shown photo and template as one bitmap; null before the view has a size. */
    public Bitmap getRetBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
