// Stand-in for Google Play services' availability checks (play-services-base, GoogleApiAvailability)
// under its shrunk name. The stand-in services are always present and up to date, so there is no
// error to resolve: OooO availability, OooO0Oo error resolution intent, OooOoO0 error dialog,
// OooOo00 updating dialog, OooOo0 update callback.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.OooOOO_2;
import com.google.android.gms.common.api.internal.oo00o_2;

public class OooO00o_2 {
    public int OooO(@NonNull Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Nullable
    public Intent OooO0Oo(@Nullable Context context, int errorCode, @Nullable String trackingSource) {
        return null;
    }

    public boolean OooOoO0(@NonNull Activity activity, @NonNull OooOOO_2 fragment, int errorCode, int requestCode,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        return false;
    }

    @NonNull
    public Dialog OooOo00(@NonNull Activity activity, @NonNull DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(activity);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    @Nullable
    public oo00o_2 OooOo0(@NonNull Context context, @NonNull oo00o_2 callback) {
        return null;
    }
}
