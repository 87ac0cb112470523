// Stand-in for Play services measurement's consent state (play-services-measurement): granted or denied
// per consent type, and where it came from. As a string, one character per type in the order of zza:
// '1' granted, '0' denied, anything else not set.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public final class zzie {
    private final EnumMap<zza, Boolean> OooO00o = new EnumMap<>(zza.class);
    private final int OooO0O0;

    public enum zza {
        AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
    }

    private zzie(int source) {
        OooO0O0 = source;
    }

    static zzie OooO0o(String consent, int source) {
        zzie state = new zzie(source);
        zza[] types = zza.values();
        for (int i = 0; consent != null && i < types.length && i < consent.length(); i++) {
            char c = consent.charAt(i);
            if (c == '1' || c == '0') {
                state.OooO00o.put(types[i], c == '1');
            }
        }
        return state;
    }

    /** Whether this grants a type that the other state does not grant. */
    final boolean OooOOoo(zzie other) {
        for (Map.Entry<zza, Boolean> entry : OooO00o.entrySet()) {
            if (entry.getValue() && (other == null || !Boolean.TRUE.equals(other.OooO00o.get(entry.getKey())))) {
                return true;
            }
        }
        return false;
    }

    /** Each set type by its lower-case name, "granted" or "denied". */
    final Bundle OooOOO() {
        Bundle bundle = new Bundle();
        for (Map.Entry<zza, Boolean> entry : OooO00o.entrySet()) {
            bundle.putString(entry.getKey().name().toLowerCase(java.util.Locale.ROOT), entry.getValue() ? "granted" : "denied");
        }
        return bundle;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (zza type : zza.values()) {
            Boolean granted = OooO00o.get(type);
            sb.append(granted == null ? '-' : granted ? '1' : '0');
        }
        return sb.append(':').append(OooO0O0).toString();
    }
}
