// Stand-in for Play services' formats.AdManagerAdViewOptions; only the type is used.
package com.google.android.gms.ads.formats;

public final class AdManagerAdViewOptions {
}
