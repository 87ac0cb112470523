/*
 * Sign-out call that runs against the connected sign-in client and completes when
 * ResultCallbackStub delivers a Status.
 */
package auth.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.OooO0o_2;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class SignOutOperation extends SignInOperationBase {
  @Override
  protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    // The client must be a SignInApiOptions, because its service and options are both needed for
    // the remote signOut call.
    SignInApiOptions signInApiOptions = (SignInApiOptions) anyClient;
    ((SignInServiceProxy) signInApiOptions.getService()).signOut(new ResultCallbackStub(this), signInApiOptions.getOptions());
  }

  SignOutOperation(OooO0o_2 googleApiClient) {
    super(googleApiClient);
  }

  @Override
  protected final Result createFailedResult(Status status) {
    // A Status is itself a Result, so a failure is reported as the Status unchanged.
    return status;
  }
}
