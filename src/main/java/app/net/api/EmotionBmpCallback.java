package app.net.api;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiCallback;
import stark.common.apis.VisionAiApi;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.basic.utils.StkApiReqUtil;

/**
 * 表情编辑 VisionAiApi 回调类
 * 同时实现
 * {@link StkApiReqUtil.Bmp2Base64StrCallback}
 * {@link StkApiReqUtil.Uri2BmpCallback}
 */
public final class EmotionBmpCallback implements StkApiReqUtil.Bmp2Base64StrCallback, StkApiReqUtil.Uri2BmpCallback {
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    public final EmotionEditType emotionType;
    public final ApiCallback callback;

    /**
     * 构造方法
     *
     * @param api           VisionAiApi
     * @param owner         转交给 VisionAiApi 的 owner
     * @param emotionType   表情类型
     * @param callback      ApiCallback
     * @param kind          未使用
     */
    public EmotionBmpCallback(VisionAiApi api, LifecycleOwner owner, EmotionEditType emotionType, ApiCallback callback, int kind) {
        // The kind argument is never stored. Routing depends only on which overload is called.
        this.api = api;
        this.owner = owner;
        this.emotionType = emotionType;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap bmp) {
        // Bitmap results go to h and Base64 strings go to b. Both carry the stored emotion type.
        VisionAiApi.h(this.api, this.owner, this.emotionType, this.callback, bmp);
    }

    @Override
    public void onResult(String str) {
        VisionAiApi.b(this.api, this.owner, this.emotionType, this.callback, str);
    }
}
