// Stand-in for lesscode's LogLess under the shrunk names the code calls: OooO00o(msg) logs at debug level,
// OooO0OO(msg) at error level.
package com.jayfeng.lesscode.core;

import android.util.Log;

public final class OooO0O0_2 {

    private static final String TAG = "LessCode";

    public static void OooO00o(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void OooO0OO(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
