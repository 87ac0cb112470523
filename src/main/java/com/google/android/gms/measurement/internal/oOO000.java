/*
 * Callback interface that takes an event's origin, name, parameter Bundle and timestamp, and is
 * marked to run on a worker thread.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

public interface oOO000 {
    @WorkerThread
    void OooO00o(String origin, String name, Bundle params, long timestamp);
}
