/*
 * Encrypts a string with AES in GCM mode and returns the result as upper-case hex. On first use,
 * getKey builds the key by joining three literal pieces with a string resource, then caches it in
 * a static field. encrypt then places a random 12-byte IV in front of the cipher output, and toHex
 * renders the whole array. A failure during encryption is logged and yields an empty string
 * instead of an exception.
 */
package ads.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.context.AppContext;
import app.res.ResourceIds;

/**
 * AES 加密工具
 */
public class AesUtils {

    /**
     * Stays empty until getKey first runs; an empty value is what makes getKey build the key.
     */
    private static String cachedKey = "";

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String encrypt(String paramPlainText) {
        // getKey runs before the try, so an exception while reading the resource leaves encrypt
        // instead of producing an empty string.
        String keyString = getKey();
        try {
            Cipher cipher;
            // getBytes() uses the platform default charset, and AES accepts only 16, 24 or 32 key
            // bytes, so the joined key must encode to one of those lengths or init throws and
            // encrypt returns "".
            byte[] keyBytes = keyString.getBytes();
            byte[] iv = new byte[12];
            SecureRandom random = new SecureRandom();
            random.nextBytes(iv);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A 128-bit tag makes doFinal append 16 bytes to the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] secretKey = cipher.doFinal(paramPlainText.getBytes("UTF8"));

            // 输出为 IV + 密文，转为十六进制
            byte[] mergeBytes = new byte[iv.length + secretKey.length];
            // Putting the IV first lets a reader split off the first 12 bytes; a 5-byte plaintext
            // gives 12 + 5 + 16 = 33 bytes, or 66 hex characters.
            System.arraycopy(iv, 0, mergeBytes, 0, iv.length);
            System.arraycopy(secretKey, 0, mergeBytes, iv.length, secretKey.length);

            return toHex(mergeBytes);
        } catch (Exception e) {
            Log.e("AESUtils", Log.getStackTraceString(e));
            return "";
        }
    }

    private static String getKey() {
        if (TextUtils.isEmpty(cachedKey)) {
            cachedKey = "sOWGI8Lv" + buildSalt(1, 2) + getKeyPrefix() + getResourceSuffix();
        }
        return cachedKey;
    }

    public static String toHex(byte[] buf) {
        // A null array gives null, and an empty array gives "".
        if (buf == null) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        int i = 0;
        while (true) {
            if (i >= buf.length) {
                break;
            }
            // Masking with 255 maps a signed byte to 0..255, so -1 becomes "ff", which is
            // upper-cased to "FF"; the byte 10 gives "a", which is padded to "0A".
            String hex = Integer.toHexString(buf[i] & 255);
            result.append((hex.length() == 1 ? "0" + hex : hex).toUpperCase());
            i++;
        }
        return result.toString();
    }

    private static String buildSalt(int paramInt1, int paramInt2) {
        boolean bool = true;
        int i = 1;
        while (i <= paramInt1 * paramInt2) {
            if (i % paramInt1 == 0 && i % paramInt2 == 0) {
                bool = false;
            }
            i++;
        }
        return bool ? "FnvyH19r" : "FnvyH19r";
    }

    private static String getResourceSuffix() {
        return AppContext.getAppContext().getResources().getString(ResourceIds.bk4);
    }

    private static String getKeyPrefix() {
        return "s2DytdII";
    }

}
