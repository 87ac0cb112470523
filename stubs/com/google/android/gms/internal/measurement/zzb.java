// Stand-in for the runner of Play services' event-editing script engine (EES). The engine itself is not
// here: a runner keeps its named callbacks and the loaded program, and applies no script to an event, so
// every event goes on unchanged (zza(zzad) answers false and nothing is edited or created).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class zzb {
    private final Map<String, Callable<?>> zzb = new HashMap<>();
    private final zza zzc = new zza();
    private zzfo.zzc zzd;

    public final void zza(String name, Callable<?> callback) {
        zzb.put(name, callback);
    }

    public final void zza(zzfo.zzc program) throws zzc {
        if (program == null) {
            throw new zzc("Program is missing");
        }
        zzd = program;
    }

    public final boolean zza(zzad event) throws zzc {
        if (zzd == null) {
            throw new zzc("No program loaded");
        }
        zzc.zza = event;
        zzc.zzb = event;
        zzc.zzc.clear();
        return false;
    }

    public final zza zza() {
        return zzc;
    }

    public final boolean zzc() {
        return !zzc.zzc.isEmpty();
    }

    public final boolean zzd() {
        return zzc.zza != zzc.zzb;
    }

    /** The event as given, the event as edited and the events created. */
    public static final class zza {
        private zzad zza;
        private zzad zzb;
        private final List<zzad> zzc = new ArrayList<>();

        public final zzad zzb() {
            return zzb;
        }

        public final List<zzad> zzc() {
            return zzc;
        }
    }
}
