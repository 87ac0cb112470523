/*
 * Builds the zzaf client that SafetyNet.API is registered with, passing the context, looper,
 * client settings and both connection callbacks straight through.
 */
package app.safetynet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.safetynet.zzaf;

final class ClientFactory extends com.google.android.gms.common.api.OooO00o_2.OooO00o_3 {
    @Override
    public final com.google.android.gms.common.api.OooO00o_2.OooOO0_2 buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.OooO_2 clientSettings, Object apiOptions,
            com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 connectionCallbacks,
            com.google.android.gms.common.api.OooO0o_2.OooO0OO_2 connectionFailedListener) {
        // The cast rejects options of any other type with a ClassCastException; the options
        // themselves are not handed to zzaf.
        com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO0o_3 options = (com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO0o_3) apiOptions;
        return new zzaf(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
