/*
 * Starts an ad load for a format and reports to a LoadAdCallback, either right away on the
 * caller's thread or by handing a LoadAdTask to a background executor. Instances only wrap a
 * delegate that supplies the ad unit id.
 */
package ads.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.o000000O_2;
import com.google.android.gms.ads.internal.client.o0oO0Ooo;
import com.google.android.gms.ads.internal.client.oo0OOoo;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzbsu;

import ads.AdConfig;

import ads.internal.util.TaskExecutor;

public class AdLoader {

  private final oo0OOoo delegate;

  public AdLoader(oo0OOoo delegate) {
    this.delegate = delegate;
  }

  public static void loadAd(
      @NonNull Context context,
      @NonNull AdFormat format,
      @Nullable AdConfig provider,
      @NonNull LoadAdCallback callback
  ) {
    // The public entry point always passes a null ad unit id.
    loadAdInternal(context, format, provider, null, callback);
  }

  private static void loadAdInternal(
      Context context,
      AdFormat format,
      @Nullable AdConfig provider,
      @Nullable String adUnitId,
      LoadAdCallback callback
  ) {
    // Runs with the context on both paths, before either flag is read.
    zzbbm.zza(context);
    // Load on the calling thread unless both flags enable background loading
    if (!((Boolean) zzbdk.zzj.zze()).booleanValue() || !((Boolean) o000000O_2.OooO0OO().zzb(zzbbm.zzld)).booleanValue()) {
      // A null AdConfig leaves the request null.
      o0oO0Ooo adRequest = null;
      if (provider != null) {
        adRequest = provider.getAdRequest();
      }
      new zzbsu(context, format, adRequest, adUnitId).zzb(callback);
      return;
    }
    // The task reads the AdRequest from the AdConfig when it runs, so that call happens on the
    // background thread.
    TaskExecutor.BACKGROUND.execute(new LoadAdTask(context, format, provider, adUnitId, callback));
  }

  @NonNull
  public String getAdUnitId() {
    return this.delegate.OooO00o();
  }
}
