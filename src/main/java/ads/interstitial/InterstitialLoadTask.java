/*
 * Runnable whose public fields are set once by the constructor. When run, it passes
 * AdConfig.getAdRequest() and the callback to a zzbli built from the context and ad unit id.
 */
package ads.interstitial;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbli;
import com.google.android.gms.internal.ads.zzbta;

import ads.AdConfig;

/** Loads an interstitial ad for the given ad unit and reports the result to the callback. */
public final class InterstitialLoadTask implements Runnable {
  public final Context appContext;
  public final String adUnitId;
  public final AdConfig adRequest;
  public final AdLoadCallback loadCallback;

  public InterstitialLoadTask(
      Context applicationContext, String adUnitId, AdConfig adRequest, AdLoadCallback adListener) {
    this.appContext = applicationContext;
    this.adUnitId = adUnitId;
    this.adRequest = adRequest;
    this.loadCallback = adListener;
  }

  @Override
  public final void run() {
    try {
      new zzbli(appContext, adUnitId).zza(adRequest.getAdRequest(), loadCallback);
    } catch (IllegalStateException e) {
      // An IllegalStateException is not rethrown. It is handed, with the label
      // "InterstitialAd.load", to the object that zzbta.zza returns for the context.
      zzbta.zza(appContext).zzh(e, "InterstitialAd.load");
    }
  }
}
