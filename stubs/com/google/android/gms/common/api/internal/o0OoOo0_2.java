// Stand-in for Google Play services' remote call (play-services-base, RemoteCall) under its shrunk
// name: runs on a client and completes a task source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface o0OoOo0_2 {
    void accept(Object client, Object source) throws RemoteException;
}
