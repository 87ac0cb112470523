package app.deviceinfo;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes device ids before they are reported: Base64 of the UTF-8 bytes, on one line.
 */
public class StringCodec {

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
