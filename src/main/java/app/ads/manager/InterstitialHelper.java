package app.ads.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.annotation.NonNull;

import config.AdConfig;

/**
 * Tracks whether the battery is low.
 */
public class InterstitialHelper extends ConstraintTracker<Boolean> {
    /** At or below this share of a full charge the battery counts as low. */
    static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public InterstitialHelper(@NonNull Context context, @NonNull AdConfig config) {
        super(context, config);
    }

    @Override
    Boolean getInitialState() {
        Intent status = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return false;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return state != BatteryManager.BATTERY_STATUS_UNKNOWN && scale > 0
                && level / (float) scale <= BATTERY_LOW_THRESHOLD;
    }

    @NonNull
    @Override
    IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    Boolean readState(@NonNull Intent intent) {
        return Intent.ACTION_BATTERY_LOW.equals(intent.getAction());
    }
}
