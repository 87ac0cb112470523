/*
 * Deprecated callback contract for an interstitial adapter to report its load outcome and open or
 * close events. The adapter passes itself first in every call.
 */
package ads.mediation.adapter;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import ads.AdError;

@Deprecated
public interface InterstitialAdListener {
    void onAdClosed(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Deprecated overload that reports failure as a bare int code. The overload below carries an
     * AdError object instead.
     */
    @Deprecated
    void onAdFailedToLoad(@NonNull MediationInterstitialAdapter adapter, int errorCode);

    void onAdFailedToLoad(@NonNull MediationInterstitialAdapter adapter, @NonNull AdError error);

    void onAdLoaded(@NonNull MediationInterstitialAdapter adapter);

    void onAdOpened(@NonNull MediationInterstitialAdapter adapter);
}
