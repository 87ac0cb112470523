/*
 * Decodes incoming sign-in callback transactions and forwards them to the SignInCallbacks methods
 * a subclass implements.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbb;
import com.google.android.gms.internal.auth_api.zbc;

public abstract class SignInCallbacksStub extends zbb implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean zba(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 101, 102 and 103 map to the sign-in, sign-out and revoke results. For 101 the
        // account is read before the status, so the sender must write them in that order.
        if (code == 101) {
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zbc.zba(data, GoogleSignInAccount.CREATOR);
            Status status = (Status) zbc.zba(data, Status.CREATOR);
            zbc.zbb(data);
            onSignInResult(googleSignInAccount, status);
        } else if (code == 102) {
            Status signOutStatus = (Status) zbc.zba(data, Status.CREATOR);
            zbc.zbb(data);
            onSignOutResult(signOutStatus);
        } else if (code != 103) {
            return false;
        } else {
            Status revokeStatus = (Status) zbc.zba(data, Status.CREATOR);
            zbc.zbb(data);
            onRevokeAccessResult(revokeStatus);
        }
        reply.writeNoException();
        return true;
    }
}
