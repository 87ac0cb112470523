package app.ads.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import config.AdConfig;

/**
 * Tracks whether the active network is roaming.
 */
public class UserUtils extends ConstraintTracker<Boolean> {

    public UserUtils(@NonNull Context context, @NonNull AdConfig config) {
        super(context, config);
    }

    @Override
    Boolean getInitialState() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isRoaming();
    }

    @NonNull
    @Override
    IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    Boolean readState(@NonNull Intent intent) {
        return getInitialState();
    }
}
