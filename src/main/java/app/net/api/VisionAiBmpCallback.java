/*
 * Forwards the results of StkApiReqUtil's image conversion steps to static VisionAiApi calls,
 * passing along the api, lifecycle owner and ApiCallback fixed at construction. The kind value
 * picks the target through two independent tables, one for Bitmap results and one for String
 * results. A kind listed in one table drops to the other table's default.
 */
package app.net.api;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiCallback;
import stark.common.apis.VisionAiApi;
import stark.common.basic.utils.StkApiReqUtil;

/**
 * StkApi VisionAiApi 回调类
 * 同时实现
 * {@link StkApiReqUtil.Bmp2Base64StrCallback}
 * {@link StkApiReqUtil.Uri2BmpCallback}
 */
public final class VisionAiBmpCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback {
    public final int kind;
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    public final ApiCallback callback;

    /**
     * 构造方法
     *
     * @param api          VisionAiApi
     * @param owner        转交给 VisionAiApi 的 owner
     * @param callback     ApiCallback
     * @param kind         决定回调时调用 VisionAiApi 的哪个方法
     */
    public VisionAiBmpCallback(VisionAiApi api, LifecycleOwner owner, ApiCallback callback, int kind) {
        this.kind = kind;
        this.api = api;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap bmp) {
        // Kinds 0, 1, 5 and 7 have their own Bitmap targets; 2, 3, 4, 6 and any other value fall
        // through to g.
        switch (kind) {
            case 0:
                VisionAiApi.m(this.api, this.owner, this.callback, bmp);
                return;
            case 1:
                VisionAiApi.d(this.api, this.owner, this.callback, bmp);
                return;
            case 5:
                VisionAiApi.l(this.api, this.owner, this.callback, bmp);
                return;
            case 7:
                VisionAiApi.n(this.api, this.owner, this.callback, bmp);
                return;
            default:
                VisionAiApi.g(this.api, this.owner, this.callback, bmp);
        }
    }

    @Override
    public void onResult(String str) {
        // Kinds 2, 3, 4 and 6 have their own String targets; every other value falls through to p,
        // so kind 4 sends a String to j but a Bitmap to g.
        switch (kind) {
            case 2:
                VisionAiApi.o(this.api, this.owner, this.callback, str);
                return;
            case 3:
                VisionAiApi.c(this.api, this.owner, this.callback, str);
                return;
            case 4:
                VisionAiApi.j(this.api, this.owner, this.callback, str);
                return;
            case 6:
                VisionAiApi.k(this.api, this.owner, this.callback, str);
                return;
            default:
                VisionAiApi.p(this.api, this.owner, this.callback, str);
        }
    }
}
