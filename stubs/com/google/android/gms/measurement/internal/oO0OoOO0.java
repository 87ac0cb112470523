// Stand-in for Play services measurement's preferences (play-services-measurement): the shared preferences
// file and the values kept in it (a sampled warning or error, the default event parameters, the session
// timeout).
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class oO0OoOO0 extends oOo00o00 {
    static final Pair<String, Long> OooOoO = new Pair<>("", 0L);
    final oO0OOo0o OooO0Oo = new oO0OOo0o(this, "health_monitor", 24L * 60 * 60 * 1000);
    final OooO00o_2 OooOOO = new OooO00o_2("default_event_parameters");
    final oO0Oo0oo OooOO0O = new oO0Oo0oo(this, "session_timeout", 30L * 60 * 1000);
    private SharedPreferences OooO0OO;

    oO0OoOO0(oO00o0 host) {
        super(host);
    }

    @Override
    protected final boolean OooOOO() {
        return false;
    }

    final synchronized SharedPreferences OooOoOO() {
        if (OooO0OO == null) {
            OooO0OO = zza().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
        return OooO0OO;
    }

    /** A Bundle kept as a JSON object of its values. */
    final class OooO00o_2 {
        private final String OooO00o;

        OooO00o_2(String key) {
            OooO00o = key;
        }

        final Bundle OooO00o() {
            String json = OooOoOO().getString(OooO00o, null);
            if (json == null) {
                return null;
            }
            Bundle bundle = new Bundle();
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = object.get(key);
                    if (value instanceof Integer || value instanceof Long) {
                        bundle.putLong(key, ((Number) value).longValue());
                    } else if (value instanceof Number) {
                        bundle.putDouble(key, ((Number) value).doubleValue());
                    } else {
                        bundle.putString(key, String.valueOf(value));
                    }
                }
            } catch (JSONException e) {
                zzj().Oooo00O().OooO0O0("Error loading bundle from prefs", e);
                return null;
            }
            return bundle;
        }
    }
}
