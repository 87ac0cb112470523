package app.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.cloud.hisavana.sdk.manager.RetryTrackingManager;

import java.util.ArrayList;
import java.util.List;

import app.config3.ServerHosts;

/**
 * Sets the hosts the SDK talks to (the test hosts in test mode) and, whenever a network becomes
 * available, sends again the tracking requests that failed.
 */
public class NetworkMonitor {
    private static boolean registered;

    public static synchronized void register(Application application, boolean testMode) {
        List<String> hosts = new ArrayList<>();
        for (String host : ServerHosts.hosts) {
            if (host.contains("-test.") == testMode) {
                hosts.add(host);
            }
        }
        HostList.INSTANCE.setHosts(hosts.toArray(new String[0]));
        if (registered) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    RetryTrackingManager.Companion.getInstance().startRetryTracking();
                }
            });
            registered = true;
        }
    }
}
