// Stand-in for Play services' ads request option holder (zzflj); the ad code only passes null.
package com.google.android.gms.internal.ads;

public final class zzflj {
}
