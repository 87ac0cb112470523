// Stand-in for the analytics SDK's context holder (com.transsion.ga, not served): hands out the
// application context: the running process's application, else the one set.
package com.transsion.ga;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (Exception ignored) {
        }
        return context;
    }

    /** A value kept in a soft cache entry. */
    public static class CachedValue {
    }
}
