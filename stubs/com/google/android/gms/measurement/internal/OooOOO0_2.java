// Stand-in for Play services measurement's per-app config source (play-services-measurement): the value
// of a config key for an app, or null.
package com.google.android.gms.measurement.internal;

interface OooOOO0_2 {
    String OooO0O0(String appId, String key);
}
