/*
 * Builds a SessionId, optionally seeded from an existing one, and rejects empty ids whenever an id
 * is set.
 */
package auth.identity.parcel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

/** A builder for creating a {@link SessionId} instance. */
public final class SessionBuilder {
  private String sessionId;

  private SessionBuilder() {}

  public static final SessionBuilder fromSessionId(SessionId sessionId) {
    String lastSessionId = sessionId.getSessionId();
    SessionBuilder builder = new SessionBuilder();
    // A null source id is allowed and leaves the builder's id null. An empty one makes
    // checkNotEmpty throw.
    if (lastSessionId != null) {
      builder.sessionId = Preconditions.checkNotEmpty(lastSessionId);
    }
    return builder;
  }

  public final SessionBuilder setSessionId(@NonNull String sessionId) {
    this.sessionId = Preconditions.checkNotEmpty(sessionId);
    return this;
  }

  public final SessionId build() {
    // If no id was ever set, this produces a SessionId holding null.
    return new SessionId(sessionId);
  }
}
