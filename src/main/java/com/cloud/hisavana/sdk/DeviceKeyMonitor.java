/*
 * Watches for the system broadcast sent when system dialogs close and turns its reason extra into
 * listener callbacks for a Home press or a recent-apps press. The receiver is registered inside
 * the constructor, so the monitor listens as soon as it exists. stopListening unregisters it and
 * clears the field, so any later call does nothing.
 */
package com.cloud.hisavana.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

public class DeviceKeyMonitor {

    private HomeKeyListener listener;

    private final String tag = "DeviceKeyMonitor";

    private Context context;

    private BroadcastReceiver receiver = null;

    public DeviceKeyMonitor(Context context, HomeKeyListener listener) {
        this.context = context;
        this.listener = listener;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the close-system-dialogs action is handled; a missing or empty reason, or
                // any reason other than homekey and recentapps, is ignored.
                if (intent != null && intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra("reason");
                    if (!TextUtils.isEmpty(reason)) {
                        if ("homekey".equals(reason)) {
                            listener.onHomePressed();// 短按Home键
                        } else if ("recentapps".equals(reason)) {
                            listener.onRecentAppsPressed();//多任务（长按Home键）
                        }
                    }
                }
            }
        };
        //调用context.registerReceiver()注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The RECEIVER_EXPORTED flag exists only from API 33, so older releases use the
            // two-argument registration instead.
            this.context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }

    }

    /**
     * 注销广播
     */
    public void stopListening() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }

    }

    //一些事件的监听
    public interface HomeKeyListener {

        public void onRecentAppsPressed();

        public void onHomePressed();
    }
}
