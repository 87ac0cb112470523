package app.util2;

import android.os.Build;

/**
 * Checks of the platform version the app runs on.
 */
public final class SdkVersions {
    private SdkVersions() {
    }

    /** API 19 (KitKat) or newer. */
    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    /** API 26 (O) or newer. */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** API 29 (Q) or newer. */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
