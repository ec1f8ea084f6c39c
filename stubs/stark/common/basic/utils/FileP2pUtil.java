/*
 * Stand-in for FileP2pUtil of the stark common utils library (not served here): saves a bitmap as
 * a PNG into the public Pictures folder through MediaStore and returns its Uri (null on failure).
 */
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class FileP2pUtil {
    public static Uri saveBitmap2Png(Context context, Bitmap bitmap) {
        String name = System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, name).getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return uri;
            }
        } catch (IOException e) {
            // falls through: the half-written entry is removed
        }
        resolver.delete(uri, null, null);
        return null;
    }
}
