/*
 * Creates a Google Mobile Ads banner and starts loading it as soon as the loader is constructed.
 * Once SDK initialization reports back through the listener, it builds an AdView with a fixed unit
 * ID and banner size. It then attaches a listener that forwards load, failure, click and close
 * events to the BannerAdCallback, adds the view to the container the callback returns, and finally
 * requests an ad.
 */
package ads2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import ads.AdConfig;
import ads.AdSize;
import ads.AdStateListener;
import ads.LoadAdError;
import ads.callbacks.AdEventListener;
import ads.callbacks.AdEventPayload;

public class BannerAdLoader {

    private Context context;
    private BannerAdCallback callback;
    /**
     * Set only inside the initialization listener, so it stays null until initialization has
     * reported back.
     */
    private AdView adView;

    public BannerAdLoader(Context context, BannerAdCallback callback) {
        this.context = context;
        this.callback = callback;
        // Loading starts inside the constructor, so the callback must already be able to receive
        // events and return a container.
        loadBannerAd();
    }

    private void loadBannerAd() {
        MobileAds.initialize(context, new AdEventListener() {
            @Override
            public void onAdEvent(@NonNull AdEventPayload payload) {
                Log.e("GoogleBannerAd", "GoogleBannerAd[onInitializationComplete]:" + "initializationStatus");

                adView = new AdView(context);
                adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
                adView.setAdSize(AdSize.BANNER);
                adView.setAdListener(new AdStateListener() {
                    @Override
                    public void onAdClicked() {
                        Log.d("GoogleBannerAd", "onAdClicked");
                        if (callback != null)
                            callback.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d("GoogleBannerAd", "onAdClosed");
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adRequestError) {
                        Log.d("GoogleBannerAd", "onAdFailedToLoad" + adRequestError.toString());
                        if (callback != null)
                            callback.onAdFailedToLoad();
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.d("GoogleBannerAd", "onAdLoaded");
                        if (callback != null)
                            callback.onAdLoaded();
                    }
                });

                // The view is attached before loadAd, so it is already in the hierarchy when the
                // ad arrives. With a null callback the ad still loads but is never added to any
                // view, and getAdContainer must not return null.
                if (callback != null)
                    callback.getAdContainer(adView).addView(adView);

                AdConfig adRequest = new AdConfig.Builder().build();
                adView.loadAd(adRequest);
            }
        });
    }
}
