/*
 * Deprecated callback contract through which a MediationBannerAdapter reports its load result,
 * clicks, opens, closes and custom events. Each callback takes the adapter as its first argument,
 * so one listener can tell several adapters apart.
 */
package ads.mediation.adapter;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import ads.AdError;

@Deprecated
public interface BannerAdListener {
    void onAdClicked(@NonNull MediationBannerAdapter mediationBannerAdapter);

    void onAdClosed(@NonNull MediationBannerAdapter mediationBannerAdapter);

    void onAdFailedToLoad(@NonNull MediationBannerAdapter mediationBannerAdapter, @NonNull AdError adError);

    void onAdLoaded(@NonNull MediationBannerAdapter mediationBannerAdapter);

    void onAdOpened(@NonNull MediationBannerAdapter mediationBannerAdapter);

    void onCustomEvent(@NonNull MediationBannerAdapter mediationBannerAdapter, @NonNull String string1, @NonNull String string2);
}
