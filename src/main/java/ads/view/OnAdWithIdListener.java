/*
 * Callback interface whose single method, onAdReceived, gets a zzbft instance together with an ad
 * unit id string.
 */
package ads.view;

import com.google.android.gms.internal.ads.zzbft;

public interface OnAdWithIdListener {
    void onAdReceived(zzbft rewardedAd, String adUnitId);
}
