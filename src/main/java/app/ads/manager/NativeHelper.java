package app.ads.manager;

import android.content.Context;

import config.AdConfig;

/**
 * Helper of AdManager for native ads, holding the application context and the ad settings.
 */
public class NativeHelper {
    private final Context context;
    private final AdConfig config;

    public NativeHelper(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }
}
