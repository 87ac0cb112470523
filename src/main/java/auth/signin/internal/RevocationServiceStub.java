/*
 * Receives the revocation interface's binder transactions and routes them to the RevocationService
 * methods a subclass implements.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.auth_api.zbb;

public abstract class RevocationServiceStub extends zbb implements RevocationService {
    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    protected final boolean zba(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 runs revokeOrSignOut and code 2 runs clearAccount. Any other code returns false.
        // The handled codes write nothing to reply.
        if (code == 1) {
            revokeOrSignOut();
            return true;
        } else if (code != 2) {
            return false;
        } else {
            clearAccount();
            return true;
        }
    }
}
