// Stand-in for Google Play services' connection callbacks (play-services-base).
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks extends OooO_2 {
}
