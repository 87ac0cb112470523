// Stand-in for Google Play services' VerifyAppsApi implementation (play-services-safetynet) under its
// shrunk name.
package com.google.android.gms.internal.safetynet;

import app.safetynet.VerifyAppsApi;

public class zzae implements VerifyAppsApi {
}
