package app.net.api;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiCallback;
import stark.common.apis.VisionAiApi;
import stark.common.basic.utils.StkApiReqUtil;

/**
 * 带 int 参数的 VisionAiApi 回调类
 * 同时实现
 * {@link StkApiReqUtil.Bmp2Base64StrCallback}
 * {@link StkApiReqUtil.Uri2BmpCallback}
 */
public final class VisionAiKindCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback {
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    public final int kind;
    public final ApiCallback callback;

    /**
     * 构造方法
     *
     * @param api       VisionAiApi
     * @param owner     转交给 VisionAiApi 的 owner
     * @param kind      转交给 VisionAiApi 的 int 参数
     * @param callback  ApiCallback
     * @param variant   未使用
     */
    public VisionAiKindCallback(VisionAiApi api, LifecycleOwner owner, int kind, ApiCallback callback, int variant) {
        // variant is dropped. Here kind is passed through to VisionAiApi as an argument instead of
        // choosing a method.
        this.api = api;
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap bmp) {
        // Bitmap results go to f and strings go to e, each with the same kind value.
        VisionAiApi.f(this.api, this.owner, this.kind, this.callback, bmp);
    }

    @Override
    public void onResult(String str) {
        VisionAiApi.e(this.api, this.owner, this.kind, this.callback, str);
    }
}
