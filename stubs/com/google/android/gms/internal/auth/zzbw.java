// Stand-in for Google Play services' account service request (play-services-auth-base).
package com.google.android.gms.internal.auth;

public final class zzbw {
}
