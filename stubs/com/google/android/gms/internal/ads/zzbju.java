// Stand-in for Play services' H5 ads bridge (zzbju): takes the JSON messages a web page posts and
// reports each H5 ads event ({"event": name}) to the listener.
package com.google.android.gms.internal.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ads.h5bridge.H5AdsListener;

public final class zzbju {
    private final H5AdsListener listener;
    private boolean destroyed;

    public zzbju(Context context, H5AdsListener listener) {
        this.listener = listener;
    }

    public final void zza() {
        destroyed = true;
    }

    /** True when the message was an H5 ads event and was reported. */
    public final boolean zzb(String message) {
        if (destroyed || message == null) {
            return false;
        }
        try {
            String event = new JSONObject(message).optString("event", "");
            if (event.isEmpty()) {
                return false;
            }
            listener.onH5AdsEvent(event);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
