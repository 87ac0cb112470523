// Stand-in for a component of Play services measurement (play-services-measurement) that the measurement
// code reaches through its host; none of its members is called here.
package com.google.android.gms.measurement.internal;

public final class oo0o0Oo_2 {
}
