package util;

import android.util.Log;

public class LogUtil {

    public static void info(String msg) {
        Log.i("Guide", msg);
    }
}
