// Stand-in for Google Play services' SMS retriever API client (play-services-auth-api-phone).
package com.google.android.gms.internal.auth_api_phone;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.internal.OooO_2;
import com.google.android.gms.common.api.internal.Oooo000_2;

public final class zzw implements OooO00o_2.OooOO0_2 {
    public zzw(Context context, Looper looper, com.google.android.gms.common.internal.OooO_2 settings, OooO_2 callbacks, Oooo000_2 failureListener) {
    }
}
