// Stand-in for Play services' ad click listener wrapper (client.zzb): forwards the ad manager's click
// to the app's listener.
package com.google.android.gms.ads.internal.client;

public final class ClientAdListenerWrapper {
    private final ClientAdListener listener;

    public ClientAdListenerWrapper(ClientAdListener listener) {
        this.listener = listener;
    }

    public final void zzb() {
        listener.onAdClicked();
    }
}
