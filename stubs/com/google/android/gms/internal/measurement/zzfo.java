// Stand-in for the EES program messages of Play services' measurement config (play-services-measurement):
// a program (zzc) with its main script (zza) and the activities it names (zzb). This host's configs carry
// no programs, so nothing here is read from the wire.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class zzfo {
    private zzfo() {
    }

    public static final class zzc {
        private final zza zza = new zza();

        public final zza zza() {
            return zza;
        }
    }

    public static final class zza {
        private String zza = "";
        private final List<zzb> zzb = new ArrayList<>();

        public final String zza() {
            return zza;
        }

        public final List<zzb> zzd() {
            return zzb;
        }
    }

    public static final class zzb {
        private String zza = "";

        public final String zzb() {
            return zza;
        }
    }
}
