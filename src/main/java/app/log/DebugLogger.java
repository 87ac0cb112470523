package app.log;

import android.util.Log;

public class DebugLogger {

    public static void log(String msg) {
        Log.d("AdId", msg);
    }
}
