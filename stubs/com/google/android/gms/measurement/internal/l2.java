// Stand-in for Play services measurement's service utilities (play-services-measurement): merging a
// serialized config, gzip, and converting events and parameters between their forms.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzfa;
import com.google.android.gms.internal.measurement.zzme;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

final class l2 extends w1 {
    l2(b2 store) {
        super(store);
    }

    @Override
    protected final boolean OooOOoo() {
        return false;
    }

    static zzfa.zzd.zza OooOoOO(zzfa.zzd.zza builder, byte[] bytes) throws zzme {
        return builder.zza(bytes);
    }

    final byte[] Ooooo00(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    /** The parameters as a map; with includeLists false, list values are left out. */
    final Map<String, Object> Oooo0O0(Bundle params, boolean includeLists) {
        Map<String, Object> map = new HashMap<>();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof Bundle[] || value instanceof java.util.List) {
                if (includeLists) {
                    map.put(key, value);
                }
            } else if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    final zzbg OooOoo0(zzad event) {
        Bundle params = new Bundle();
        for (Map.Entry<String, Object> entry : event.zzc().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                params.putString(entry.getKey(), (String) value);
            } else if (value instanceof Double) {
                params.putDouble(entry.getKey(), (Double) value);
            } else if (value instanceof Number) {
                params.putLong(entry.getKey(), ((Number) value).longValue());
            }
        }
        String name = oOO0000.OooO0O0(event.zzb());
        return new zzbg(name == null ? event.zzb() : name, new zzbb(params), "app", event.zza());
    }
}
