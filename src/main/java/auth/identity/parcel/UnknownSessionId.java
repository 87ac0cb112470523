/*
 * Stateless API options marker. All UnknownSessionId instances are equal and share one class-based
 * hash.
 */
package auth.identity.parcel;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class UnknownSessionId implements Api.ApiOptions.OooO0OO_2, Api.ApiOptions {
  @Override
  public final boolean equals(@Nullable Object obj) {
    return obj instanceof UnknownSessionId;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(UnknownSessionId.class);
  }
}
