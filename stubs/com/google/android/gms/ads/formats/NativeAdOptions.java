// Stand-in for Play services' formats.NativeAdOptions; only the type is used.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
}
