/*
 * Queued sign-in operation that asks the remote sign-in service to revoke access using the
 * client's options. The outcome is reported through a RevokeResultCallback tied to this operation.
 */
package auth.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.OooO0o_2;
import com.google.android.gms.common.api.OooOOOO_2;
import com.google.android.gms.common.api.Status;

final class RevokeAccessOperation extends SignInOperationBase {
    RevokeAccessOperation(OooO0o_2 client) {
        super(client);
    }

    @Override
    protected final OooOOOO_2 createFailedResult(Status status) {
        // A Status serves directly as this operation's result type, so a failure simply returns
        // it.
        return status;
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.OooO00o_2.OooO0O0_2 anyClient) throws RemoteException {
        SignInApiOptions signInApiOptions = (SignInApiOptions) anyClient;
        ((SignInServiceProxy) signInApiOptions.getService()).revokeAccess(new RevokeResultCallback(this), signInApiOptions.getSignInOptions());
    }
}
