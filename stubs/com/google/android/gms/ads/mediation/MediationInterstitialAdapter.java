// Stand-in for Play services' mediation.MediationInterstitialAdapter interface; only the type is used.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
