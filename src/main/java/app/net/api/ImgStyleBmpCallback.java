package app.net.api;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiCallback;
import stark.common.apis.VisionAiApi;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.utils.StkApiReqUtil;

/**
 * 图片风格 VisionAiApi 回调类
 * 同时实现
 * {@link StkApiReqUtil.Bmp2Base64StrCallback}
 * {@link StkApiReqUtil.Uri2BmpCallback}
 */
public final class ImgStyleBmpCallback implements StkApiReqUtil.Bmp2Base64StrCallback, StkApiReqUtil.Uri2BmpCallback {
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    public final ImgStyleType styleType;
    public final ApiCallback callback;

    /**
     * 构造方法
     *
     * @param api        VisionAiApi
     * @param owner      转交给 VisionAiApi 的 owner
     * @param styleType  图片风格
     * @param callback   ApiCallback
     * @param kind       未使用
     */
    public ImgStyleBmpCallback(VisionAiApi api, LifecycleOwner owner, ImgStyleType styleType, ApiCallback callback, int kind) {
        // The kind argument is never stored. Routing depends only on which overload is called.
        this.api = api;
        this.owner = owner;
        this.styleType = styleType;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap bmp) {
        // Bitmap results go to i and Base64 strings go to a. Both carry the stored style type.
        VisionAiApi.i(this.api, this.owner, this.styleType, this.callback, bmp);
    }

    @Override
    public void onResult(String str) {
        VisionAiApi.a(this.api, this.owner, this.styleType, this.callback, str);
    }
}
