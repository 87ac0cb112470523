/*
 * Carries the arguments of a background load and, when run, repeats AdLoader's direct-path steps.
 */
package ads.loader;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.o0oO0Ooo;
import com.google.android.gms.internal.ads.zzbsu;

import ads.AdConfig;

public final class LoadAdTask implements Runnable {
  
  public final Context context;
  public final AdFormat format;
  public final AdConfig provider;
  public final String adUnitId;
  /**
   * Handed unchanged to zzb; run never calls it directly.
   */
  public final LoadAdCallback callback;

  public LoadAdTask(
      Context context, 
      AdFormat format, 
      AdConfig provider, 
      String adUnitId, 
      LoadAdCallback callback
  ) {
    this.context = context;
    this.format = format;
    this.provider = provider;
    this.adUnitId = adUnitId;
    this.callback = callback;
  }

  @Override
  public final void run() {
    AdConfig config = provider;
    // getAdRequest is called here, at run time, so a null AdConfig yields a null request.
    o0oO0Ooo request = config == null ? null : config.getAdRequest();
    new zzbsu(context, format, request, adUnitId).zzb(callback);
  }
}
