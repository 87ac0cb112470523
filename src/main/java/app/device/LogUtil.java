package app.device;

import android.util.Log;

class LogUtil {

    static void error(String msg) {
        Log.e("DeviceInfo", String.valueOf(msg));
    }
}
