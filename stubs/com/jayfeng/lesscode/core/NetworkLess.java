// Stand-in for lesscode's NetworkLess: OooO00o() tells whether the device has a connected network.
package com.jayfeng.lesscode.core;

// Stand-in for lesscode's NetworkLess (library not served): the network check the app calls as
// NetworkLess.OooO00o(), done for real with ConnectivityManager on the running application.
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkLess {

    public static boolean OooO00o() {
        ConnectivityManager cm = (ConnectivityManager) LessCode.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
public class NetworkLess {
    /**
     * True when the device has a connected network.
     */
    @SuppressWarnings("deprecation")
        Context context = currentApplication();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
}
