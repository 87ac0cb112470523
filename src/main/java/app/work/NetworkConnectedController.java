/*
 * Reports work needing any connected network as met according to the NetworkState from the ad
 * manager's native helper.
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
 * A {@link ConstraintController} that tracks the connected state of the network.
 */
public class NetworkConnectedController extends ConstraintController<NetworkState> {

    @Override
    boolean isMet(@NonNull NetworkState value) {
        // From API 26 a suspended connection also fails, so connected but suspended gives false on
        // API 26 and true on API 25.
        if (Build.VERSION.SDK_INT >= 26) {
            return value.isConnected() && !value.isSuspended();
        } else {
            return value.isConnected();
        }
    }

    public NetworkConnectedController(Context context, AdConfig config) {
        super(AdManager.getInstance(context, config).getNativeHelper());
    }

    @Override
    boolean matches(@NonNull MainThreadExecutor workSpec) {
        // Only work requiring the CONNECTED type is tracked; other network types belong to other
        // controllers.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }
}
