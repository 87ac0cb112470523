/*
 * Builds the API client: buildClient casts the supplied options to the expected nested options
 * type, then returns a new zzw wired with the context, looper, client settings and both connection
 * listeners.
 */
package client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.Oooo000_2;
import com.google.android.gms.common.internal.OooO_2;
import com.google.android.gms.internal.auth_api_phone.zzw;

final class ClientBuilder extends com.google.android.gms.common.api.OooO00o_2.OooO00o_3 {

    @Override
    public final com.google.android.gms.common.api.OooO00o_2.OooOO0_2 buildClient(Context context, Looper looper,
            OooO_2 userUtils, Object apiOptions,
            com.google.android.gms.common.api.internal.OooO_2 connectedListener,
            Oooo000_2 connectionFailedListener) {
        // The options must be of the expected options type.
        com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO0o_3 options =
                (com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO0o_3) apiOptions;
        // Reached only when the cast succeeded; a mismatched options object throws
        // ClassCastException first.
        return new zzw(context, looper, userUtils, connectedListener, connectionFailedListener);
    }
}
