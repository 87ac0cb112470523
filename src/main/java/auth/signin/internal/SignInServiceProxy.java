/*
 * Client-side binder proxy for the sign-in service interface. Each call sends a callbacks object
 * and sign-in options, and results arrive later through the callbacks.
 */
package auth.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.auth_api.zba;
import com.google.android.gms.internal.auth_api.zbc;

public final class SignInServiceProxy extends zba {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public final void signOut(SignInCallbacks signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        // The callbacks go into the parcel before the options, and the call uses transaction 102.
        // That order and code must match what the service reads.
        Parcel parcel = zba();
        zbc.zbd(parcel, signInCallbacks);
        zbc.zbc(parcel, googleSignInOptions);
        zbb(102, parcel);
    }

    public final void revokeAccess(SignInCallbacks signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        // Same layout as signOut, sent as transaction 103. The outcome arrives through
        // signInCallbacks.
        Parcel parcel = zba();
        zbc.zbd(parcel, signInCallbacks);
        zbc.zbc(parcel, googleSignInOptions);
        zbb(103, parcel);
    }
}
