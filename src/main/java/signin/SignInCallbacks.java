/*
 * Extends Api.Client with connection lifecycle hooks, an account-resolution hook and signIn, which
 * hands over a SignInCallback for the response.
 */
package signin;

import com.google.android.gms.common.api.Api;

import signin.internal.SignInCallback;

public interface SignInCallbacks extends Api.Client {
    void onConnected();

    void onDisconnected();

    void onAccountResolved(
            com.google.android.gms.common.internal.OooOOO_2 accountKey,
            boolean isSavingCredential);

    void signIn(SignInCallback callback);
}
