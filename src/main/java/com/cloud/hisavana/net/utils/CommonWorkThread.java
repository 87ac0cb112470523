package com.cloud.hisavana.net.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread on which downloads are sent, one after another.
 */
public class CommonWorkThread {

    private static final CommonWorkThread INSTANCE = new CommonWorkThread();

    private final Handler handler;

    private CommonWorkThread() {
        HandlerThread thread = new HandlerThread("h_net_work_thread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static CommonWorkThread getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }
}
