/*
 * Copies the Builder's enabled flag, tag and debug settings into a ConsentParams whose final
 * fields are exposed through getters. build passes the Builder to the constructor, which reads it
 * through the Builder's static accessors.
 */
package consent.form;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.ump.ConsentDebugSettings;

/**
 * Immutable parameters built by {@link Builder}.
 */
public class ConsentParams {

  /**
   * Builder for {@link ConsentParams}
   */
  public static final class Builder {

    @Nullable
    private ConsentDebugSettings debugSettings;
    @Nullable
    private String tag;
    /**
     * Left unset, enabled stays false and tag and debugSettings stay null, so build then yields
     * those values.
     */
    private boolean enabled;

    static ConsentDebugSettings getDebugSettings(Builder builder) {
      return builder.debugSettings;
    }

    static String getTag(Builder builder) {
      return builder.tag;
    }

    static boolean isEnabled(Builder builder) {
      return builder.enabled;
    }

    @RecentlyNonNull
    public ConsentParams build() {
      // Each call returns a new ConsentParams, and later Builder changes don't affect it.
      return new ConsentParams(this, null);
    }
  }

  ConsentParams(Builder builder, ConstructorMarker marker) {
    enabled = Builder.isEnabled(builder);
    tag =Builder.getTag(builder);
    debugSettings = Builder.getDebugSettings(builder);
  }

  @RecentlyNullable
  public ConsentDebugSettings getDebugSettings() {
    return debugSettings;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @RecentlyNullable
  public final String getTag() {
    return tag;
  }

  @Nullable
  private final ConsentDebugSettings debugSettings;
  private final boolean enabled;
  @Nullable
  private final String tag;
}
