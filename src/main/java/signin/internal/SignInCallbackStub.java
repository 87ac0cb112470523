/*
 * Receiving side of a Binder transaction for the ISignInCallbacks descriptor. zaa switches on the
 * transaction code, unparcels the arguments that code carries, and acknowledges with an empty
 * reply. Only code 8 reaches a method here, passing its zak to onResult. Codes 3, 4, 6, 7 and 9
 * read their arguments and are acknowledged without a callback. Unknown codes return false so the
 * Binder layer treats them as unhandled.
 */
package signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbackStub extends zab implements SignInCallback {
    public SignInCallbackStub() { super("com.google.android.gms.signin.internal.ISignInCallbacks"); }

    @Override
    protected final boolean zaa(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 3: {
                // Parcels are read sequentially, so these reads must keep the order the sender
                // wrote them in: ConnectionResult first, then zaa.
                ConnectionResult result = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
                zaa authAccountResult = (zaa) zac.zaa(data, zaa.CREATOR);
                zac.zab(data);
                break;
            }
            case 4: {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                zac.zab(data);
                break;
            }
            case 6: {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                zac.zab(data);
                break;
            }
            case 7: {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                // Status precedes the account in the parcel, so swapping these two reads would
                // misparse both.
                GoogleSignInAccount account = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
                zac.zab(data);
                break;
            }
            case 8: {
                zak response = (zak) zac.zaa(data, zak.CREATOR);
                zac.zab(data);
                // onResult runs after all reads; if it throws RemoteException, the exception
                // propagates and the reply below is never written.
                onResult(response);
                break;
            }
            case 9: {
                zag response = (zag) zac.zaa(data, zag.CREATOR);
                zac.zab(data);
                break;
            }
            // An unrecognised code returns before the reply is written.
            default: return false;
        }

        // Every handled code reaches this point; writeNoException marks the reply as successful,
        // and true tells the caller the transaction was handled.
        reply.writeNoException();
        return true;
    }
}
