package util;

import android.content.Context;

/**
 * The network check under the name MineFragment imports; app.util3.NetworkUtils does the work.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return app.util3.NetworkUtils.isNetworkAvailable(context);
    }
}
