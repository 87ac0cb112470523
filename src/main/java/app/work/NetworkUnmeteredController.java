/*
 * Reports work needing an unmetered network as met according to the NetworkState from the ad
 * manager's native helper, which the connected controller also reads.
 */
package app.work;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import config.AdConfig;
import app.ads.manager.AdManager;
import app.network.NetworkState;
import app.work.spec.MainThreadExecutor;

/**
 * A {@link ConstraintController} that tracks the states of the un-metered network.
 */
public class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    @Override
    boolean matches(@NonNull MainThreadExecutor workSpec) {
        // TEMPORARILY_UNMETERED work is tracked only from API 30; on API 29 such a spec fails both
        // checks and is ignored.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= 30
                && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED);
    }

    public NetworkUnmeteredController(@NonNull Context context, @NonNull AdConfig config) {
        super(AdManager.getInstance(context, config).getNativeHelper());
    }

    /**
     * A connected but metered network fails, as does an unmetered one that is disconnected.
     */
    @Override
    boolean isMet(@NonNull NetworkState value) {
        // Only a connected, unmetered network passes.
        return value.isConnected() && value.isNotMetered();
    }
}
