package app.ads.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import config.AdConfig;

/**
 * Tracks whether the device storage is low.
 */
public class SplashHelper extends ConstraintTracker<Boolean> {

    public SplashHelper(@NonNull Context context, @NonNull AdConfig config) {
        super(context, config);
    }

    @Override
    Boolean getInitialState() {
        // The last storage broadcast, if the system kept one.
        Intent last = appContext.registerReceiver(null, getIntentFilter());
        return last != null && readState(last);
    }

    @NonNull
    @Override
    IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    Boolean readState(@NonNull Intent intent) {
        return Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }
}
