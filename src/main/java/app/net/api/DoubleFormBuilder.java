package app.net.api;

import okhttp3.FormBody;

/**
 * 双参数 FormBody 构建类
 */
public final class DoubleFormBuilder {

    /**
     * 双参数 FormBody 构建方法
     *
     * @param name1   参数1
     * @param value1  参数1 值
     * @param name2   参数2
     * @param value2  参数2 值
     * @return FormBody.Builder
     */
    public static FormBody.Builder buildDoubleForm(String name1, String value1, String name2, String value2) {
        FormBody.Builder builder = new FormBody.Builder();
        // Fields keep insertion order, so name1 is encoded before name2.
        builder.add(name1, value1);
        builder.add(name2, value2);
        // Returns the builder rather than a built body, so callers can add more fields before
        // build().
        return builder;
    }
}
