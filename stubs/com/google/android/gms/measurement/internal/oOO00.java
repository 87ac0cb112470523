// Stand-in for Play services measurement's start settings (play-services-measurement): the app's context
// and whether data collection is on (null: as the host decides).
package com.google.android.gms.measurement.internal;

import android.content.Context;

public final class oOO00 {
    final Context OooO00o;
    final Boolean OooO0oO;

    public oOO00(Context context, Boolean dataCollectionEnabled) {
        OooO00o = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        OooO0oO = dataCollectionEnabled;
    }
}
