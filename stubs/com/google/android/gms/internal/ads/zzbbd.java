// Stand-in for a Play services ads flag (zzbbd): a named switch; with no flag service here every
// flag keeps its default.
package com.google.android.gms.internal.ads;

public final class zzbbd {
    private final String key;
    private final Object defaultValue;

    public zzbbd(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String zzd() {
        return key;
    }

    public final Object zze() {
        return defaultValue;
    }
}
