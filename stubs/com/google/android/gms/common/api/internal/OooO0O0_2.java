// Stand-in for Google Play services' ApiKey (play-services-base) under its shrunk name: the key of an
// API's connection result.
package com.google.android.gms.common.api.internal;

public final class OooO0O0_2 {
}
