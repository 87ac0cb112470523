// Stand-in for Play services measurement's network result listener (play-services-measurement).
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

interface oO0000Oo {
    void OooO00o(String appId, int responseCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
