package auth.signin.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/** Utility class for computing hash codes. */
@KeepForSdk
public class HashCodeBuilder {
  /**
   * Each add does hash * 31 + value, so order matters and int overflow wraps silently.
   */
  private int currentHashCode = 1;

  /**
   * Adds the given boolean to the hash code, and returns the result for easier chaining.
   *
   * @param z the boolean to be included in the hash code
   */
  @NonNull
  @CanIgnoreReturnValue
  public final HashCodeBuilder addBoolean(boolean z) {
    // Example: starting from 1, addBoolean(true) gives 32, then addObject(null) gives 32 * 31 + 0
    // = 992.
    currentHashCode = (currentHashCode * 31) + (z ? 1 : 0);
    return this;
  }

  /**
   * Adds the given object to the hash code, and returns the result for easier chaining.
   *
   * @param obj the object to be included in the hash code
   */
  @NonNull
  @KeepForSdk
  @CanIgnoreReturnValue
  public HashCodeBuilder addObject(@Nullable Object obj) {
    // A null object contributes 0, the same as false.
    currentHashCode =
        (currentHashCode * 31) + (obj == null ? 0 : obj.hashCode());
    return this;
  }

  /** Returns the result of this hash code builder. */
  @KeepForSdk
  public int getHash() {
    return currentHashCode;
  }
}
