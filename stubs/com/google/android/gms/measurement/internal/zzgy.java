// Stand-in for Play services measurement's fatal task error (play-services-measurement).
package com.google.android.gms.measurement.internal;

final class zzgy extends RuntimeException {
    zzgy(String message) {
        super(message);
    }
}
