// Stand-in for the sign-in service of Google Play services (ISignInService, play-services-auth),
// answering in process. Sign-out (102) and revoke access (103) need no server work here: the
// caller has already dropped the stored account, so each answers its callback with success.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public final class StandInSignInService extends Binder {
    private static final String SERVICE = "com.google.android.gms.auth.api.signin.internal.ISignInService";
    private static final String CALLBACKS = "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks";

    @Override
    protected boolean onTransact(int code, @NonNull Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 102 && code != 103) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SERVICE);
        IBinder callbacks = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        Parcel answerReply = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACKS);
            answer.writeInt(1);
            Status.OooOOoo.writeToParcel(answer, 0);
            callbacks.transact(code, answer, answerReply, 0);
            answerReply.readException();
        } finally {
            answer.recycle();
            answerReply.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
