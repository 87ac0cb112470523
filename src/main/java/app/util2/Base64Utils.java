/*
 * Encodes and decodes Base64 through android.util.Base64 in three styles: standard, URL-safe, and
 * URL-safe without padding. Each method returns null for a null argument instead of calling the
 * library.
 */
package app.util2;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

@KeepForSdk
public final class Base64Utils {
    @NonNull
    @KeepForSdk
    public static String encodeToString(@NonNull byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT: standard alphabet with padding, and a line break inserted
        // every 76 output characters.
        return Base64.encodeToString(bytes, 0);
    }

    @NonNull
    @KeepForSdk
    public static String encodeUrlSafe(@NonNull byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Flag 10 is URL_SAFE (8) plus NO_WRAP (2): '-' and '_' replace '+' and '/', and no line
        // breaks are added.
        return Base64.encodeToString(bytes, 10);
    }

    @NonNull
    @KeepForSdk
    public static byte[] decodeUrlSafe(@NonNull String encoded) {
        if (encoded == null) {
            return null;
        }
        return Base64.decode(encoded, 10);
    }

    @NonNull
    @KeepForSdk
    public static String encodeUrlSafeNoPadding(@NonNull byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Flag 11 adds NO_PADDING (1), so trailing '=' is omitted; two input bytes encode to three
        // characters instead of four.
        return Base64.encodeToString(bytes, 11);
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @KeepForSdk
    public static byte[] decodeUrlSafeNoPadding(@NonNull String encoded) {
        if (encoded == null) {
            return null;
        }
        // Decoding with the same flags accepts the URL-safe alphabet; the library throws
        // IllegalArgumentException on malformed input.
        return Base64.decode(encoded, 11);
    }
}
