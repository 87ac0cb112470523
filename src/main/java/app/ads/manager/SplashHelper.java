package app.ads.manager;

import android.content.Context;

import config.AdConfig;

/**
 * Helper of AdManager for splash ads, holding the application context and the ad settings.
 */
public class SplashHelper {
    private final Context context;
    private final AdConfig config;

    public SplashHelper(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }
}
