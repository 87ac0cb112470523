package com.valvatec.album;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.jayfeng.lesscode.core.LessCode;

import org.litepal.LitePal;

import app.ads.banner.AdSdkInitializer;
import app.context.AppContext;

/**
 * The application: starts the libraries the app relies on (lesscode's helpers, the context the
 * screen helpers of app.util4 read, the LitePal database of albums and files, the locale chosen in
 * the app, the ad SDK) and tracks the resumed activity.
 * lockEnabled lets the shake lock act; it is on unless something turns it off.
 */
public class PrivacyApplication extends Application {

    public static PrivacyApplication instance;

    public boolean lockEnabled = true;
    public Activity currentActivity;
    public GoogleApiClient googleApiClient;

    public static PrivacyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context OooO0O0() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LessCode.init(this);
        AppContext.setAppContext(this);
        LitePal.initialize(this);
        com.franmontiel.localechanger.OooO0OO_2.initialize(this);
        AdSdkInitializer.initialize(this);
        registerActivityLifecycleCallbacks(new com.valvatec.album.ui.activity.AppLock(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
