/*
 * Stand-in for ImgApi of the stark vision-AI cloud library (the cloud service is not rebuilt):
 * each static step answers its ApiCallback at once with success, its own letter as the message
 * and the data it was handed.
 */
package stark.common.apis;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiCallback;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ImgApi {
    public static void c(ImgApi api, LifecycleOwner owner, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "c", bmp);
    }

    public static void a(ImgApi api, LifecycleOwner owner, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "a", bmp);
    }

    public static void f(ImgApi api, LifecycleOwner owner, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "f", bmp);
    }

    public static void d(ImgApi api, LifecycleOwner owner, ApiCallback callback, String str) {
        callback.onResult(true, "d", str);
    }

    public static void e(ImgApi api, LifecycleOwner owner, ApiCallback callback, String str) {
        callback.onResult(true, "e", str);
    }

    public static void b(ImgApi api, LifecycleOwner owner, ApiCallback callback, String str) {
        callback.onResult(true, "b", str);
    }
}
