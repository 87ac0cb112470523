// Stand-in for Google Play services' account change events request (play-services-auth-base).
package com.google.android.gms.auth;

public class AccountChangeEventsRequest {
}
