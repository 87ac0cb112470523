package ads.factory;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.zzhdk;

/**
 * Provider that builds a new {@link AdInfoSource} on each call.
 */
public final class AdInfoSourceFactory implements zzhdk<AdInfoSource> {

  /**
   * Always returns the shared instance from InstanceHolder, not a new factory.
   */
  @NonNull
  public static AdInfoSourceFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @NonNull
  public static AdInfoSource createSource() {
    return new AdInfoSource();
  }

  @NonNull
  @Override
  public AdInfoSource zzb() {
    // The factory is shared, but each call still returns a new AdInfoSource.
    return createSource();
  }
}
