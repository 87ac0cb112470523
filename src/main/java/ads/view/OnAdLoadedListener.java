/*
 * Callback interface whose single method, onAdAvailable, is handed a zzbft instance.
 */
package ads.view;

import com.google.android.gms.internal.ads.zzbft;

public interface OnAdLoadedListener {
    void onAdAvailable(zzbft rewardedInterstitialAd);
}
