package app.net.api;

import stark.common.basic.utils.MD5Utils;

/**
 * 签名工具类
 */
public final class SignUtil {

    /**
     * 拼接两个字符串后取 16 位 MD5
     *
     * @param first   参数1
     * @param second  参数2
     * @return 签名
     */
    public static String md5Concat(String first, String second) {
        // Plain concatenation with no separator, so ("ab","c") and ("a","bc") give the same
        // signature.
        return MD5Utils.strToMd5By16(first + second);
    }
}
