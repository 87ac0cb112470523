package app.util4;

import android.util.DisplayMetrics;

import app.context.AppContext;

/**
 * The host app's package name and display size, as the ad requests send them.
 */
public class NetworkInfo2 {

    public static String getPackageName() {
        return AppContext.getAppContext().getPackageName();
    }

    private static DisplayMetrics metrics() {
        return AppContext.getAppContext().getResources().getDisplayMetrics();
    }

    public static int getWidth() {
        return metrics().widthPixels;
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }
}
