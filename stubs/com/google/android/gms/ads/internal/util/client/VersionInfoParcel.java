// Stand-in for Play services' VersionInfoParcel: the ads SDK version an ad component runs with.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
}
