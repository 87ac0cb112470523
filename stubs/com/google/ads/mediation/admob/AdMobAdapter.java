// Stand-in for Google's AdMob mediation adapter; the ad code only uses the class as the key of its
// network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
