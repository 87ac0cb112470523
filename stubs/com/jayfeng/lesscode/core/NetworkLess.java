// Stand-in for lesscode's NetworkLess: OooO00o() tells whether the device has a connected network.
package com.jayfeng.lesscode.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkLess {

    public static boolean OooO00o() {
        ConnectivityManager cm = (ConnectivityManager) LessCode.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
