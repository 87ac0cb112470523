// Stand-in for Play services' nativead.NativeAdOptions; only the type is used.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
}
