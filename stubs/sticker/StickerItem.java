/*
 * Stand-in for the stark image-edit library's sticker layer (not served here): a bitmap and the
 * matrix that places it in its StickerView.
 */
package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix;

    public StickerItem(Bitmap bitmap, Matrix matrix) {
        this.bitmap = bitmap;
        this.matrix = matrix;
    }
}
