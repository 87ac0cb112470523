/*
 * Wires the SafetyNet API descriptor from a client key and the ClientFactory builder, and exposes
 * zzae and zzag instances. It also hands out SafetyNetClient objects, whose constructor passes
 * this API back into the base client.
 */
package app.safetynet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.safetynet.zzae;
import com.google.android.gms.internal.safetynet.zzaf;
import com.google.android.gms.internal.safetynet.zzag;

public final class SafetyNet {
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o_2.OooOO0O_2<zzaf> clientKey = new com.google.android.gms.common.api.OooO00o_2.OooOO0O_2<>();
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o_2.OooO00o_3<zzaf, com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO0o_3> clientBuilder = new ClientFactory();
    /**
     * Declared after clientKey and clientBuilder because static fields initialise in source order;
     * if API were moved above them, it would receive nulls.
     */
    @Deprecated
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o_2<com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO0o_3> API = new com.google.android.gms.common.api.OooO00o_2<>("SafetyNet.API", clientBuilder, clientKey);
    @Deprecated
    @NonNull
    public static final VerifyAppsApi verifyAppsApi = new zzae();
    @ShowFirstParty
    public static final zzag attestationApi = new zzag();

    @NonNull
    public static SafetyNetClient createClient(@NonNull Context context) {
        return new SafetyNetClient(context);
    }
}
