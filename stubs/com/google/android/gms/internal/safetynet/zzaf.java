// Stand-in for Google Play services' SafetyNet client (play-services-safetynet) under its shrunk name.
// There is no Play services app on this host: the service answers from the device's own verify-apps
// setting (Settings.Global "package_verifier_enable", on unless set to 0).
package com.google.android.gms.internal.safetynet;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.Status;

public class zzaf implements OooO00o_2.OooOO0_2 {
    private final Context context;

    public zzaf(@NonNull Context context, @NonNull Looper looper, com.google.android.gms.common.internal.OooO_2 clientSettings,
            com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 connectionCallbacks,
            com.google.android.gms.common.api.OooO0o_2.OooO0OO_2 connectionFailedListener) {
        this.context = context;
    }

    @NonNull
    public zzh getService() {
        return callback -> callback.zzb(Status.OooOOoo,
                Settings.Global.getInt(context.getContentResolver(), "package_verifier_enable", 1) != 0);
    }
}
