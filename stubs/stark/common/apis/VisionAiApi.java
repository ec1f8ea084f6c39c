/*
 * Stand-in for VisionAiApi of the stark vision-AI cloud library (the cloud service is not rebuilt):
 * each static step answers its ApiCallback at once with success, its own letter as the message
 * (followed by the type or kind it was handed, where it takes one) and the data it was handed.
 */
package stark.common.apis;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiCallback;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;

@SuppressWarnings({"rawtypes", "unchecked"})
public class VisionAiApi {
    public static void h(VisionAiApi api, LifecycleOwner owner, EmotionEditType type, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "h " + type, bmp);
    }

    public static void b(VisionAiApi api, LifecycleOwner owner, EmotionEditType type, ApiCallback callback, String str) {
        callback.onResult(true, "b " + type, str);
    }

    public static void i(VisionAiApi api, LifecycleOwner owner, ImgStyleType type, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "i " + type, bmp);
    }

    public static void a(VisionAiApi api, LifecycleOwner owner, ImgStyleType type, ApiCallback callback, String str) {
        callback.onResult(true, "a " + type, str);
    }

    public static void f(VisionAiApi api, LifecycleOwner owner, int kind, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "f " + kind, bmp);
    }

    public static void e(VisionAiApi api, LifecycleOwner owner, int kind, ApiCallback callback, String str) {
        callback.onResult(true, "e " + kind, str);
    }

    public static void m(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "m", bmp);
    }

    public static void d(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "d", bmp);
    }

    public static void l(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "l", bmp);
    }

    public static void n(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "n", bmp);
    }

    public static void g(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, Bitmap bmp) {
        callback.onResult(true, "g", bmp);
    }

    public static void o(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, String str) {
        callback.onResult(true, "o", str);
    }

    public static void c(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, String str) {
        callback.onResult(true, "c", str);
    }

    public static void j(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, String str) {
        callback.onResult(true, "j", str);
    }

    public static void k(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, String str) {
        callback.onResult(true, "k", str);
    }

    public static void p(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, String str) {
        callback.onResult(true, "p", str);
    }
}
