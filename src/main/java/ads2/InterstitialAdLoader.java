/*
 * Loads a full-screen interstitial ad after the Mobile Ads SDK reports initialization, then tries
 * once to show it five seconds after that report. The load result arrives asynchronously in
 * AdLoadCallback, which stores the ad in interstitialAd and attaches a FullScreenContentCallback.
 * The delayed Runnable reads the same field, so the ad is shown only if loading finished within
 * the delay. Dismissal, a failed show or a failed load clears the field, and an impression is
 * reported to the InterstitialAdCallback.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;

import ads.AdConfig;
import ads.AdError;
import ads.FullScreenContentCallback;
import ads.LoadAdError;
import ads.callbacks.AdEventPayload;
import ads.callbacks.AdEventListener;
import ads.interstitial.AdLoadCallback;
import ads.interstitial.PhotoGridAdapter;

public class InterstitialAdLoader {

    private Context context;
    private InterstitialAdCallback callback;
    /**
     * Shared between the load callback and the delayed show task; null means no ad is ready to
     * show.
     */
    private PhotoGridAdapter interstitialAd;

    /**
     * The context must be an Activity, because the delayed task casts it to Activity in order to
     * show the ad.
     */
    public InterstitialAdLoader(Context context, InterstitialAdCallback callback) {
        this.context = context;
        this.callback = callback;
        loadAd();
    }

    private void loadAd() {
        MobileAds.initialize(context, new AdEventListener() {
            @Override
            public void onAdEvent(@NonNull AdEventPayload payload) {
                Log.e("GoogleInterstitialAd", "GoogleInterstitialAd[onInitializationComplete]:");
                String ad_unit_full = "ca-app-pub-0000000000000000/0000000000";
                AdConfig adRequest = new AdConfig.Builder().build();

                PhotoGridAdapter.load(context, ad_unit_full, adRequest,
                        new AdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull PhotoGridAdapter ad) {
                                interstitialAd = ad;
                                Log.i("GoogleInterstitialAd", "onAdLoaded");
                                // Registered before any show call, so the impression and dismissal
                                // events of this ad reach the handlers below.
                                interstitialAd.setFullScreenContentCallback(
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                Log.d("GoogleInterstitialAd", "Ad dismissed fullscreen content.");
                                                // Clearing the field means a dismissed ad is not
                                                // shown again, and nothing here requests a new one.
                                                interstitialAd = null;
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                Log.e("GoogleInterstitialAd1", "Ad failed to show fullscreen content." + adError.toString());
                                                interstitialAd = null;
                                            }

                                            @Override
                                            public void onAdImpression() {
                                                Log.d("GoogleInterstitialAd", "Ad showed fullscreen content.");
                                                // Called without a null check, so the callback
                                                // passed to the constructor must not be null.
                                                callback.onAdShown();
                                            }

                                            @Override
                                            public void onAdClicked() {
                                                Log.d("GoogleInterstitialAd", "Ad was clicked.");
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                Log.d("GoogleInterstitialAd", "Ad recorded an impression.");
                                            }
                                        });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError i) {
                                Log.d("GoogleInterstitialAd2", i.toString());
                                interstitialAd = null;
                            }
                        });
                // Shows the ad five seconds after initialization if it has loaded by then.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show((Activity) context);
                        } else {
                            Log.d("GoogleInterstitialAd", "The interstitial ad wasn't ready yet.");
                        }
                    }
                }, 5000);
            }
        });
    }
}
