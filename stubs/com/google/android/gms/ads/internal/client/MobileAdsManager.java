// Stand-in for Play services' Mobile Ads settings manager (zzex): initializes the ads service once
// and tells every listener that asked before or during the initialization; holds the request
// configuration.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.List;

import ads.callbacks.AdEventListener;
import ads.callbacks.AdEventPayload;

public final class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();

    private final Object lock = new Object();
    private final ArrayList<AdEventListener> pendingListeners = new ArrayList<>();
    private final RequestConfiguration requestConfiguration = new RequestConfiguration();
    private boolean initializing;
    private boolean initialized;

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }

    static Object getLock(MobileAdsManager manager) {
        return manager.lock;
    }

    static void setInitializing(MobileAdsManager manager, boolean initializing) {
        manager.initializing = initializing;
    }

    static void setInitialized(MobileAdsManager manager, boolean initialized) {
        manager.initialized = initialized;
    }

    static ArrayList<AdEventListener> getPendingListeners(MobileAdsManager manager) {
        return manager.pendingListeners;
    }

    /** The status handed to the listeners; the stand-in service reports no mediation adapters. */
    static AdEventPayload toInitializationStatus(List adapterStatuses) {
        return new o0oO0O0o(INSTANCE);
    }

    /** Asks the ads service to initialize; the service answers InitializationStatusListener. */
    static void runInitialization(MobileAdsManager manager, Context context, String appId) {
        PlaceholderAdService.initialize(context, new InitializationStatusListener(manager, null));
    }

    public final RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public final void initialize(Context context, AdEventListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (lock) {
            if (initializing) {
                if (listener != null) {
                    pendingListeners.add(listener);
                }
                return;
            }
            if (initialized) {
                if (listener != null) {
                    listener.onAdEvent(toInitializationStatus(null));
                }
                return;
            }
            initializing = true;
            if (listener != null) {
                pendingListeners.add(listener);
            }
        }
        new ManagerInitRunnable(this, context, null).run();
    }
}
