package signin2;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Interface to the Google Sign-In APIs.
 */
@Deprecated
public interface GoogleSignInApi {
  /**
   * Returns an intent that starts the sign-in flow for the given client.
   *
   * @see #getSignInResultFromIntent(Intent)
   *
   * @param googleApiClient The GoogleApiClient.
   */
  @NonNull
  Intent getSignInIntent(@NonNull GoogleApiClient googleApiClient);

  /**
   * Returns the result of the sign-in flow started by {@link #getSignInIntent(GoogleApiClient)},
   * read from the returned data intent.
   */
  @Nullable
  GoogleSignInResult getSignInResultFromIntent(@NonNull Intent data);

  /**
   * Revokes the access granted to the application.
   */
  @NonNull
  PendingResult<Status> revokeAccess(@NonNull GoogleApiClient googleApiClient);

}
