/*
 * Bridges verifyApps to the service: accept takes the zzaf client and a TaskCompletionSource,
 * wraps the source in a VerifyAppsCallback and passes it to zzf on the client's service.
 */
package app.safetynet;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.o0OoOo0_2;
import com.google.android.gms.internal.safetynet.zzaf;
import com.google.android.gms.internal.safetynet.zzh;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VerifyAppsCaller implements o0OoOo0_2 {
    public final SafetyNetClient client;

    public VerifyAppsCaller(SafetyNetClient safetyNetClient) {
        client = safetyNetClient;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        SafetyNetClient safetyNetClient = client;
        VerifyAppsCallback verifyAppsCallback = new VerifyAppsCallback(safetyNetClient, (TaskCompletionSource) obj2);
        ((zzh) ((zzaf) obj).getService()).zzf(verifyAppsCallback);
    }
}
