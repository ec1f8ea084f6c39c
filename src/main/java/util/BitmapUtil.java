/*
 * Renders a view into an ARGB bitmap, and writes bitmaps into the shared Pictures directory before
 * asking the media scanner to index the new file.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws views into bitmaps and saves bitmaps into the public Pictures folder.
 */
public class BitmapUtil {

    public static Bitmap viewToBitmap(View view) {
        // The size comes from the current layout, so the view must already be measured and laid
        // out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveToAlbum(Bitmap bitmap, Bitmap.CompressFormat format) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Any format other than PNG or JPEG gets the .webp extension.
        String ext = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File file = new File(dir, System.currentTimeMillis() + ext);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            // A failed write returns false and skips the media scan.
            return false;
        }
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{file.getPath()}, null, null);
        return true;
    }
}
