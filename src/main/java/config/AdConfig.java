package config;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import app.concurrent.HandlerExecutor;

/**
 * Where the device-state trackers hand their changes on: the main thread.
 */
public class AdConfig {
    private final Executor mainThreadExecutor = new HandlerExecutor(Looper.getMainLooper());

    @NonNull
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }
}
