/*
 * Stand-in for MD5Utils of the stark common utils library (not served here): the 16-digit MD5 of
 * a string, the middle 16 hex digits of its 32-digit lowercase digest (UTF-8).
 */
package stark.common.basic.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public static String strToMd5By16(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
