/*
 * Extends the OooO0O0_2 callbacks with a failure hook that also receives the client and its
 * autoManage flag.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface o0O00O extends com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 {
    void o0OO00O(ConnectionResult result, com.google.android.gms.common.api.OooO00o_2 client, boolean autoManage);
}
