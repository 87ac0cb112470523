package app.ads.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import app.network.NetworkState;
import config.AdConfig;

/**
 * Tracks the state of the active network.
 */
public class NativeHelper extends ConstraintTracker<NetworkState> {

    public NativeHelper(@NonNull Context context, @NonNull AdConfig config) {
        super(context, config);
    }

    @Override
    NetworkState getInitialState() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return new NetworkState(info != null && info.isConnected(),
                info != null && info.getState() == NetworkInfo.State.SUSPENDED,
                !manager.isActiveNetworkMetered());
    }

    @NonNull
    @Override
    IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    NetworkState readState(@NonNull Intent intent) {
        return getInitialState();
    }
}
