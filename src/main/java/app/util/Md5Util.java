/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters. If the
 * MD5 algorithm is unavailable, the error is logged and the input string is returned unchanged.
 */
package app.util;

import android.util.Log;

import com.cloud.hisavana.sdk.AdsSdkSingleton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d",
            "e", "f"};


    private static String byteToHex(byte b) {
        int n = b;
        // Java bytes are signed, so negative values are shifted into 0..255; for example -1
        // becomes 255, giving d1 15 and d2 15, which is "ff".
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    private static String bytesToHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (byte value : b) {
            resultSb.append(byteToHex(value));
        }
        return resultSb.toString();
    }

    public static String md5(String origin) {
        String result = origin;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII input the digest
            // depends on that charset.
            result = bytesToHex(md.digest(origin.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            AdsSdkSingleton.getInstance2().errorMasked(Log.getStackTraceString(e));
        }
        return result;
    }
}
