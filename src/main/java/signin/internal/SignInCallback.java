/*
 * Binder interface for delivering a sign-in response: onResult takes a zak and may throw
 * RemoteException.
 */
package signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallback extends IInterface {
    void onResult(zak response) throws RemoteException;
}
