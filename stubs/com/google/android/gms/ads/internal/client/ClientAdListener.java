// Stand-in for Play services' ad click listener interface (client.zza).
package com.google.android.gms.ads.internal.client;

public interface ClientAdListener {
    void onAdClicked();
}
