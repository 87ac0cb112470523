package signin2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * The result object for a {@link GoogleSignInApi} API call.
 */
@Deprecated
public class GoogleSignInResult implements Result {
  /**
   * May be null; the constructor stores whatever it is given without checks.
   */
  @Nullable
  private final GoogleSignInAccount account;
  private final Status status;

  public GoogleSignInResult(@Nullable GoogleSignInAccount account, @NonNull Status status) {
    this.account = account;
    this.status = status;
  }

  /**
   * Returns the {@link GoogleSignInAccount} of this result, which may be {@code null}.
   */
  @Nullable
  public GoogleSignInAccount getSignInAccount() {
    return account;
  }

  /**
   * Returns whether the status of this result reports success.
   */
  public boolean isSuccess() {
    // Success comes from the status alone; the account is not consulted.
    return status.Oooo0o0();
  }

  /** {@inheritDoc} */
  @NonNull
  @Override
  public Status getStatus() {
    return status;
  }
}
