// Stand-in for Google Play services' auth exception (play-services-auth-base): a token request failed.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
