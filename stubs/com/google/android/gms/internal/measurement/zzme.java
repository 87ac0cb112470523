// Stand-in for the protocol buffer parse error of Play services' measurement messages.
package com.google.android.gms.internal.measurement;

public class zzme extends java.io.IOException {
    public zzme(String message) {
        super(message);
    }
}
