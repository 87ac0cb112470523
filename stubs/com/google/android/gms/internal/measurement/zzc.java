// Stand-in for the error of Play services' event-editing script engine (EES) (play-services-measurement).
package com.google.android.gms.internal.measurement;

public class zzc extends Exception {
    public zzc(String message) {
        super(message);
    }
}
