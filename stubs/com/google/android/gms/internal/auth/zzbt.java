// Stand-in for Google Play services' auth proxy API implementation (play-services-auth-base); the app
// makes no proxy calls.
package com.google.android.gms.internal.auth;

import common.sdk.ExposedApi;

public final class zzbt implements ExposedApi {
}
