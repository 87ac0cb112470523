/*
 * API options that carry one session id, with value-based equality and a Bundle form keyed
 * "session_id".
 */
package auth.identity.parcel;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

/** API options that carry a session id. */
public final class SessionId implements Api.ApiOptions.OooO0OO_2, Api.ApiOptions {
  private final String sessionId;

  /** Packs the session id into a {@link Bundle} under "session_id". */
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    // A null id is stored in the Bundle as a null string under the key.
    bundle.putString("session_id", sessionId);
    return bundle;
  }

  public SessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public final String getSessionId() {
    return sessionId;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    // Two instances are equal when their ids match, including when both are null.
    return obj instanceof SessionId && Objects.equal(sessionId, ((SessionId) obj).sessionId);
  }

  @Override
  public final int hashCode() {
    // Hashing the class together with the id keeps equal instances hashing alike.
    return Objects.hashCode(SessionId.class, sessionId);
  }
}
