/*
 * Receives a status and flag in zzb and wraps them in a zzad, which is stored into a fresh
 * VerifyAppsResult via OooO0O0. It then hands the status, the result and the task completion
 * source to o00oO0o_2.OooO0O0.
 */
package app.safetynet;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o00oO0o_2;
import com.google.android.gms.internal.safetynet.zzad;
import com.google.android.gms.internal.safetynet.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

final class VerifyAppsCallback extends zzd {
    /**
     * Supplied by VerifyAppsCaller, which gets it from accept.
     */
    final TaskCompletionSource completionSource;

    @Override
    public final void zzb(Status status, boolean z) {
        zzad result = new zzad(status, z);
        com.google.android.gms.common.api.OooOOO_2 response = new VerifyAppsApi.VerifyAppsResult();
        response.OooO0O0(result);
        o00oO0o_2.OooO0O0(status, response, this.completionSource);
    }

    VerifyAppsCallback(SafetyNetClient safetyNetClient, TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }
}
