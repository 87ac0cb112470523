// Stand-in for a Play services ads interface (shrunk o00O00o0_2) that the ad loader builder is given.
package com.google.android.gms.ads.internal.client;

public interface o00O00o0_2 {
}
