/*
 * Thin wrapper that builds one zzbju from a context and listener. It forwards destroy to zza and
 * dispatchMessage to zzb, returning zzb's boolean unchanged.
 */
package ads.h5bridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.zzbju;

public final class H5AdsManager {
  private final zzbju adsWebView;

  public H5AdsManager(@NonNull Context context, @NonNull H5AdsListener listener) {
    this.adsWebView = new zzbju(context, listener);
  }

  public void destroy() {
    this.adsWebView.zza();
  }

  public boolean dispatchMessage(@NonNull String jsonMessage) {
    return this.adsWebView.zzb(jsonMessage);
  }
}
