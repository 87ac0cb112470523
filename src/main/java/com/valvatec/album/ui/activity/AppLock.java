package com.valvatec.album.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.valvatec.album.PrivacyApplication;

import app.privacy.data.PrivacySettings;

/**
 * The lock when the app comes to the front (its launch included): when the first of its
 * activities starts while none was started, a password is set and the application's lockEnabled
 * is on, the password screen (the calculator, when the fake logo is chosen) opens over it. A
 * restart for a configuration change does not count.
 */
public class AppLock implements Application.ActivityLifecycleCallbacks {

    private final PrivacyApplication application;
    private int started;
    private boolean changingConfigurations;

    public AppLock(PrivacyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean comesBack = started++ == 0 && !changingConfigurations;
        changingConfigurations = false;
        if (comesBack && application.lockEnabled && !(activity instanceof PasswordActivity)
                && !(activity instanceof CalculatorActivity) && PrivacySettings.hasPassword(activity)) {
            // As the shake lock does: the calculator stands in for the lock when the fake logo is on.
            activity.startActivity(new Intent(activity, PrivacySettings.isFakeLogoSelected(activity)
                    ? CalculatorActivity.class : PasswordActivity.class));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        changingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
