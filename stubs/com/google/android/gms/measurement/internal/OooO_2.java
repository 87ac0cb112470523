// Stand-in for Play services measurement's build defaults holder (play-services-measurement); none of its
// members is called here.
package com.google.android.gms.measurement.internal;

public final class OooO_2 {
}
