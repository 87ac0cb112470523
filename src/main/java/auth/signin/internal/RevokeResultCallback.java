/*
 * Callback that accepts only a revoke-access result and completes the linked RevokeAccessOperation
 * with its Status.
 */
package auth.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class RevokeResultCallback extends UnsupportedCallbacks {
  final RevokeAccessOperation operation;

  RevokeResultCallback(RevokeAccessOperation revokeAccessOperation) {
    this.operation = revokeAccessOperation;
  }

  @Override
  public final void onRevokeAccessResult(Status statuscode) throws RemoteException {
    // Any other callback method still throws, which is inherited from UnsupportedCallbacks.
    this.operation.setResult(statuscode);
  }
}
