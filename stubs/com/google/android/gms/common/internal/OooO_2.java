// Stand-in for Google Play services' client settings (play-services-base, ClientSettings) under its
// shrunk name: what a client builder is handed when a GoogleApiClient connects.
package com.google.android.gms.common.internal;

public class OooO_2 {
}
