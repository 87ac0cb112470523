// Stand-in for lesscode's LessCode (com.jayfeng.lesscode.core): holds the application context that the
// toast, prefs and network helpers of the library work with. The application calls init once.
package com.jayfeng.lesscode.core;

import android.content.Context;

public final class LessCode {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
