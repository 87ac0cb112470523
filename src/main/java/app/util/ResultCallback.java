package app.util;

/**
 * Told whether a background step (such as unpacking an interactive ad) succeeded.
 */
public interface ResultCallback {
    void onResult(boolean isSuccess);
}
