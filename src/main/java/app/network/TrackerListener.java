package app.network;

import androidx.annotation.Nullable;

/**
 * Told each new value of a tracked device state.
 */
public interface TrackerListener<T> {
    void onChanged(@Nullable T value);
}
