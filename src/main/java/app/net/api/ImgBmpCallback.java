/*
 * Forwards the results of StkApiReqUtil's image conversion steps to static ImgApi calls, passing
 * along the api, lifecycle owner and ApiCallback fixed at construction. The kind value picks the
 * target, with separate tables for the Bitmap result and the String result, so one instance can
 * sit in either step.
 */
package app.net.api;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiCallback;
import stark.common.apis.ImgApi;
import stark.common.basic.utils.StkApiReqUtil;

/**
 * StkApi ImgApi 回调类
 * 同时实现
 * {@link StkApiReqUtil.Bmp2Base64StrCallback}
 * {@link StkApiReqUtil.Uri2BmpCallback}
 */
public final class ImgBmpCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback {
    public final int kind;
    public final ImgApi imgApi;
    public final LifecycleOwner owner;
    public final ApiCallback callback;

    /**
     * 构造方法
     *
     * @param imgApi    ImgApi
     * @param owner     转交给 ImgApi 的 owner
     * @param callback  ApiCallback
     * @param kind      决定回调时调用 ImgApi 的哪个方法
     */
    public ImgBmpCallback(ImgApi imgApi, LifecycleOwner owner, ApiCallback callback, int kind) {
        this.kind = kind;
        this.imgApi = imgApi;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap bmp) {
        // Kind 0 goes to c and kind 1 goes to a; every other value, including 2 and 3, falls
        // through to f.
        switch (kind) {
            case 0:
                ImgApi.c(this.imgApi, this.owner, this.callback, bmp);
                return;
            case 1:
                ImgApi.a(this.imgApi, this.owner, this.callback, bmp);
                return;
            default:
                ImgApi.f(this.imgApi, this.owner, this.callback, bmp);
                return;
        }
    }

    @Override
    public void onResult(String str) {
        // Only kinds 2 and 3 have their own String targets; 0, 1 and all other values fall through
        // to b, so kind 0 sends a Bitmap to c but a String to b.
        switch (kind) {
            case 2:
                ImgApi.d(this.imgApi, this.owner, this.callback, str);
                return;
            case 3:
                ImgApi.e(this.imgApi, this.owner, this.callback, str);
                return;
            default:
                ImgApi.b(this.imgApi, this.owner, this.callback, str);
        }
    }
}
