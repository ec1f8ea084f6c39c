/*
 * Stand-in for the stark picture-select library's media loader (not served here): reads the
 * device's images from MediaStore, newest first.
 */
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {

    /** type 1: images (the only kind the app asks for). */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        Uri table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(table, new String[]{MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(new SelectMediaEntity(ContentUris.withAppendedId(table, cursor.getLong(0)).toString()));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
