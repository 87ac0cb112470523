/*
 * Binder interface for two remote calls: clearing the account, and revoking access or signing out.
 */
package auth.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface RevocationService extends IInterface {
    void clearAccount() throws RemoteException;

    void revokeOrSignOut() throws RemoteException;
}
