/*
 * Callback interface through which the remote sign-in service reports sign-in, sign-out and
 * revoke-access results, each with a Status.
 */
package auth.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onRevokeAccessResult(Status status) throws RemoteException;

    void onSignInResult(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;

    void onSignOutResult(Status status) throws RemoteException;
}
