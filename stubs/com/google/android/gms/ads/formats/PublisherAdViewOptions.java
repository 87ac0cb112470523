// Stand-in for Play services' formats.PublisherAdViewOptions; only the type is used.
package com.google.android.gms.ads.formats;

public final class PublisherAdViewOptions {
}
