// Stand-in for lesscode's SharedPreferenceLess under the shrunk names the code calls: OooO00o(key, def) reads
// an int, OooO0O0(key, value) writes it, in the library's own preferences file.
package com.jayfeng.lesscode.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class OooO0OO_2 {

    private static SharedPreferences prefs() {
        return LessCode.getContext().getSharedPreferences("lesscode", Context.MODE_PRIVATE);
    }

    public static int OooO00o(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void OooO0O0(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
