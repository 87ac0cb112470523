package app.ads.manager;

import android.content.Context;

import config.AdConfig;

/**
 * Helper of AdManager for interstitial ads, holding the application context and the ad settings.
 */
public class InterstitialHelper {
    private final Context context;
    private final AdConfig config;

    public InterstitialHelper(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }
}
