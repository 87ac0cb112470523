package device.identity;

import android.util.Base64;

/**
 * Base64 (one line) for the byte output of the RSA helpers that extend it.
 */
public class Base64Codec {

    public String toBase64(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public byte[] fromBase64(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    protected byte[] decodeBase64(String text) {
        return fromBase64(text);
    }
}
