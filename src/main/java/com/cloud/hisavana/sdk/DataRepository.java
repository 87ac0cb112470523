package com.cloud.hisavana.sdk;

import android.content.Context;
import android.content.Intent;

import com.cloud.hisavana.sdk.common.activity.TAdInterstitialActivity;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.context.AppContext;
import listener.AdCloseListener;

/**
 * Shows an interstitial loader's ad in TAdInterstitialActivity. The activity finds the loader's
 * listener by the key in its intent and reports show, click and close through it.
 */
public class DataRepository {
    public static final String EXTRA_AD = "tag_ad_bean";
    public static final String EXTRA_KEY = "tag_ad_key";

    private static final Map<String, WeakReference<InterstitialAdLoader>> loaders = new ConcurrentHashMap<>();

    private final WeakReference<InterstitialAdLoader> loaderRef;
    private final String key;

    public DataRepository(InterstitialAdLoader loader) {
        this.loaderRef = new WeakReference<>(loader);
        this.key = String.valueOf(System.identityHashCode(this));
        loaders.put(key, loaderRef);
    }

    public void show(AdsDTO ad) {
        Context context = AppContext.getAppContext();
        Intent intent = new Intent(context, TAdInterstitialActivity.class);
        intent.putExtra(EXTRA_AD, ad);
        intent.putExtra(EXTRA_KEY, key);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void destroy() {
        loaders.remove(key);
    }

    /**
     * The event listener of the loader behind the key, or null once it is gone.
     */
    public static AdCloseListener listenerFor(String key) {
        WeakReference<InterstitialAdLoader> ref = key == null ? null : loaders.get(key);
        InterstitialAdLoader loader = ref == null ? null : ref.get();
        return loader == null ? null : loader.getAdListener();
    }

    /** Whether the loader behind the key has been destroyed. */
    public static boolean isDestroyed(String key) {
        WeakReference<InterstitialAdLoader> ref = key == null ? null : loaders.get(key);
        InterstitialAdLoader loader = ref == null ? null : ref.get();
        return loader == null || loader.isDestroyed();
    }
}
