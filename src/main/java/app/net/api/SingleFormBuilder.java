package app.net.api;

import okhttp3.FormBody;

/**
 * 单参数 FormBody 构建类
 */
public final class SingleFormBuilder {

    /**
     * 单参数 FormBody 构建方法
     *
     * @param name   参数名
     * @param value  参数值
     * @return FormBody.Builder
     */
    public static FormBody.Builder buildSingleForm(String name, String value) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(name, value);
        // Returns the unbuilt builder so callers can append further fields before building.
        return builder;
    }
}
