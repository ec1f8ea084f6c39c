/*
 * Stand-in for StkApiReqUtil of the stark API library (not served here): only its two nested
 * result callbacks, which app.net.api's callback classes implement.
 */
package stark.common.basic.utils;

import android.graphics.Bitmap;

public class StkApiReqUtil {
    public interface Uri2BmpCallback {
        void onResult(Bitmap bitmap);
    }

    public interface Bmp2Base64StrCallback {
        void onResult(String str);
    }
}
