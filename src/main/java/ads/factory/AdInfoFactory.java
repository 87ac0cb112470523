/*
 * Builds an AdInfo on demand by asking two stored providers for a Context and a VersionInfoParcel
 * and passing both to the AdInfo constructor. create and the constructor only store the providers;
 * nothing is fetched until zzb runs, and each zzb call fetches fresh values and builds a new
 * AdInfo.
 */
package ads.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzhdk;
import com.google.android.gms.internal.ads.zzhdt;

/**
 * Provider that builds an {@link AdInfo} from a context and version info provider.
 */
public final class AdInfoFactory implements zzhdk<AdInfo> {

  /**
   * Both fields are raw-typed, so zzb casts the values they return.
   */
  private final zzhdt contextProvider;
  private final zzhdt versionProvider;

  public AdInfoFactory(zzhdt<Context> context, zzhdt<VersionInfoParcel> version) {
    this.contextProvider = context;
    this.versionProvider = version;
  }

  public static AdInfoFactory create(
          zzhdt<Context> context, 
          zzhdt<VersionInfoParcel> version
  ) {
    return new AdInfoFactory(context, version);
  }

  @NonNull
  public static AdInfo createAdInfo(
          @NonNull Context context, 
          @NonNull VersionInfoParcel versionInfo
  ) {
    return new AdInfo(context, versionInfo);
  }

  @NonNull
  @Override
  public AdInfo zzb() {
    return createAdInfo(
      (Context) this.contextProvider.zzb(),
      (VersionInfoParcel) this.versionProvider.zzb()
    );
  }
}
