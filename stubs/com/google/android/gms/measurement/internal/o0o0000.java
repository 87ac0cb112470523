// Stand-in for a Play services measurement yes/no check (play-services-measurement).
package com.google.android.gms.measurement.internal;

interface o0o0000 {
    boolean zza();
}
