/*
 * Declares the verify-apps result type, which answers verifyAppsEnabled by asking the
 * VerifyAppsOptions object returned by its inherited OooO00o method.
 */
package app.safetynet;

import com.google.android.gms.common.annotation.KeepForSdkWithMembers;

@KeepForSdkWithMembers
public interface VerifyAppsApi {
    class VerifyAppsResult extends com.google.android.gms.common.api.OooOOO_2<VerifyAppsOptions> {
        public boolean verifyAppsEnabled() {
            return OooO00o().isVerifyAppsEnabled();
        }
    }

    @Deprecated
    interface VerifyAppsOptions extends com.google.android.gms.common.api.OooOOOO_2 {
        boolean isVerifyAppsEnabled();
    }
}
