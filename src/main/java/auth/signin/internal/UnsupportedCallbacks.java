/*
 * Base callback whose every result method throws UnsupportedOperationException.
 */
package auth.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/** Callbacks that reject every result; subclasses override the one they expect. */
public class UnsupportedCallbacks extends SignInCallbacksStub {
  @Override
  public void onSignInResult(GoogleSignInAccount account, Status statuscode) throws RemoteException {
    // Throwing makes an unexpected callback fail loudly instead of being silently dropped.
    throw new UnsupportedOperationException();
  }

  @Override
  public void onSignOutResult(Status statuscode) throws RemoteException {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onRevokeAccessResult(Status statuscode) throws RemoteException {
    throw new UnsupportedOperationException();
  }
}
