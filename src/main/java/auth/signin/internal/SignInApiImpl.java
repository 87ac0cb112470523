/*
 * Implements GoogleSignInApi by looking up the sign-in client registered on a GoogleApiClient and
 * delegating each call to SignInCommon.
 */
package auth.signin.internal;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import auth.api.Auth;
import signin2.GoogleSignInApi;
import signin2.GoogleSignInResult;

/**
 * A client for interacting with Google sign-in.
 */
public final class SignInApiImpl implements GoogleSignInApi {

  private static final GoogleSignInOptions getSignInOptions(GoogleApiClient googleApiClient) {
    // The cast assumes the client registered under the sign-in key is a SignInApiOptions. Any
    // other type makes it throw ClassCastException.
    return ((SignInApiOptions) googleApiClient.getClient(Auth.GOOGLE_SIGN_IN_CLIENT_KEY)).getOptions();
  }

  @Override
  public final Intent getSignInIntent(GoogleApiClient googleApiClient) {
    // Builds the intent from the client's context plus the options stored on its sign-in client.
    return SignInCommon.getSignInIntent2(googleApiClient.getContext(), getSignInOptions(googleApiClient));
  }

  @Override
  @Nullable
  public final GoogleSignInResult getSignInResultFromIntent(Intent intent) {
    // May return null, as the annotation allows.
    return SignInCommon.parseSignInResult(intent);
  }

  @Override
  public final PendingResult<Status> revokeAccess(GoogleApiClient googleApiClient) {
    // Uses the client's own context, passing false as the last argument.
    return SignInCommon.revokeAccess(googleApiClient, googleApiClient.getContext(), false);
  }
}
