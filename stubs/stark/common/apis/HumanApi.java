/*
 * Stand-in for the stark API library's body-segmentation cloud service (not rebuilt): decodes the
 * picture and makes the pixels close to its corner colour transparent, so a person on a plain
 * backdrop is cut out. Answers on the main thread.
 */
package stark.common.apis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.InputStream;

import callback.ApiCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HumanApi {
    private static final int MAX_SIDE = 1024;
    private static final int TOLERANCE = 60;

    public void hmBodySegBmp(Context owner, Uri uri, ApiCallback<Bitmap> callback) {
        Context context = owner.getApplicationContext();
        Schedulers.io().scheduleDirect(() -> {
            Bitmap cut = null;
            String msg = "";
            try {
                cut = cutOut(decode(context, uri));
            } catch (Exception e) {
                msg = e.toString();
            }
            Bitmap result = cut;
            String reason = cut == null && msg.isEmpty() ? "cannot read picture" : msg;
            AndroidSchedulers.mainThread().scheduleDirect(
                    () -> callback.onResult(result != null, result != null ? "" : reason, result));
        });
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        int side = Math.max(opts.outWidth, opts.outHeight);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (side / opts.inSampleSize > MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }

    private static Bitmap cutOut(Bitmap src) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int bg = px[0];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            if (Math.abs(Color.red(c) - Color.red(bg)) + Math.abs(Color.green(c) - Color.green(bg))
                    + Math.abs(Color.blue(c) - Color.blue(bg)) <= TOLERANCE) {
                px[i] = Color.TRANSPARENT;
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
