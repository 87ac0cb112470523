/*
 * Provides a single feature check that always returns false.
 */
package app.util2;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class BooleanFlags {
    @KeepForSdk
    public static boolean isFeatureEnabled() {
        return false;
    }
}
