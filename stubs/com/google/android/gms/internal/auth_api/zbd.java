// Stand-in for Google Play services' Credentials API implementation (play-services-auth); the app
// makes no credentials calls.
package com.google.android.gms.internal.auth_api;

public final class zbd {
}
