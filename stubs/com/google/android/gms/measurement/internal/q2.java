// Stand-in for Play services measurement's event sink of a given origin (play-services-measurement).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

interface q2 {
    void OooO00o(String target, String name, Bundle params);
}
