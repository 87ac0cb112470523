/*
 * Callback that accepts only a sign-out result and forwards its Status to the waiting
 * SignOutOperation.
 */
package auth.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class ResultCallbackStub extends UnsupportedCallbacks {
  final SignOutOperation operation;

  ResultCallbackStub(SignOutOperation operation) {
    this.operation = operation;
  }

  @Override
  public final void onSignOutResult(Status statuscode) throws RemoteException {
    // The Status becomes the operation's result directly.
    this.operation.setResult(statuscode);
  }
}
