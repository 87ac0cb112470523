package app.ads.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.network.TrackerListener;
import config.AdConfig;

/**
 * Tracks one device state through its broadcasts while at least one listener is registered, and
 * hands each change to the listeners on the main thread.
 *
 * @param <T> the type of the tracked state
 */
public abstract class ConstraintTracker<T> {
    @NonNull
    protected final Context appContext;
    private final AdConfig config;
    private final Set<TrackerListener<T>> listeners = new LinkedHashSet<>();
    @Nullable
    private T currentState;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(readState(intent));
        }
    };

    ConstraintTracker(@NonNull Context context, @NonNull AdConfig config) {
        this.appContext = context.getApplicationContext();
        this.config = config;
    }

    /**
     * Adds a listener; the first one starts the tracking. The listener is told the current state
     * at once.
     */
    public void startTracking(@NonNull TrackerListener<T> listener) {
        synchronized (listeners) {
            if (!listeners.add(listener)) {
                return;
            }
            if (listeners.size() == 1) {
                currentState = getInitialState();
                appContext.registerReceiver(receiver, getIntentFilter());
            }
            listener.onChanged(currentState);
        }
    }

    /** Removes a listener; with the last one gone the tracking stops. */
    public void stopTracking(@NonNull TrackerListener<T> listener) {
        synchronized (listeners) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                appContext.unregisterReceiver(receiver);
            }
        }
    }

    private void setState(@Nullable T newState) {
        synchronized (listeners) {
            if (Objects.equals(currentState, newState)) {
                return;
            }
            currentState = newState;
            final List<TrackerListener<T>> targets = new ArrayList<>(listeners);
            config.getMainThreadExecutor().execute(() -> {
                for (TrackerListener<T> listener : targets) {
                    listener.onChanged(newState);
                }
            });
        }
    }

    /** The state when tracking starts. */
    @Nullable
    abstract T getInitialState();

    /** The broadcasts that change the state. */
    @NonNull
    abstract IntentFilter getIntentFilter();

    /** The state after the broadcast {@code intent}. */
    @Nullable
    abstract T readState(@NonNull Intent intent);
}
