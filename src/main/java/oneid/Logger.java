package oneid;

import android.util.Log;

final class Logger {
    static final Logger INSTANCE = new Logger();

    void error(String msg) {
        Log.e("OneID", msg);
    }
}
