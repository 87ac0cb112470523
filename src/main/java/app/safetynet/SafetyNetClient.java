/*
 * verifyApps wraps a VerifyAppsCaller and the number 4201 into a request built by oo000o_2, and
 * returns the Task that doRead gives back.
 */
package app.safetynet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.oo000o_2;
import com.google.android.gms.tasks.Task;

public class SafetyNetClient extends com.google.android.gms.common.api.OooO0OO_2<com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO0o_3> {
    @NonNull
    public Task<VerifyAppsApi.VerifyAppsResult> verifyApps() {
        return doRead(oo000o_2.OooO00o().OooO0o0(4201).OooO0O0(new VerifyAppsCaller(this)).OooO00o());
    }

    /**
     * Package-private, so outside code gets instances from SafetyNet.createClient.
     */
    SafetyNetClient(@NonNull Context context) {
        super(context, SafetyNet.API, null, new com.google.android.gms.common.api.internal.OooO00o_2());
    }
}
