// Stand-in for the EES script engine's string lookup interface (play-services-measurement).
package com.google.android.gms.internal.measurement;

public interface zzo {
    String zza(String key);
}
