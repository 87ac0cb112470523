// Stand-in for the EES script engine's logger interface (play-services-measurement).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List<String> args, boolean primary, boolean alternate);
}
