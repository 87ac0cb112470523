package app.ads.manager;

import android.content.Context;

import config.AdConfig;

/**
 * Helper of AdManager for banner ads, holding the application context and the ad settings.
 */
public class UserUtils {
    private final Context context;
    private final AdConfig config;

    public UserUtils(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }
}
