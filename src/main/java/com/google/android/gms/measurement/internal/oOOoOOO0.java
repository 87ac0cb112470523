/*
 * Holds int arrays that map enum ordinals to small positive case numbers for switch statements
 * over zzfa.zza.zze and zzs. Each array is sized to its enum's values().length, so any constant
 * not listed keeps the value 0, which no case number here uses. The arrays are filled once, in the
 * static initializer, when the class loads.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzfa;
import com.google.android.gms.internal.measurement.zzs;

// Ordinal lookup tables used by switch statements over these enums.
final class oOOoOOO0 {
    /**
     * AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA and AD_PERSONALIZATION get case numbers 1 to 4,
     * in that order.
     */
    static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfa$zza$zze = new int[zzfa.zza.zze.values().length];
    static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs;

    static {
        // Each assignment has its own try, so if a constant is missing at runtime, its
        // NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfa$zza$zze[zzfa.zza.zze.AD_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfa$zza$zze[zzfa.zza.zze.ANALYTICS_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfa$zza$zze[zzfa.zza.zze.AD_USER_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfa$zza$zze[zzfa.zza.zze.AD_PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // This table is created in the static block, after the first table is filled. DEBUG,
        // ERROR, WARN and VERBOSE get 1 to 4; for example, a lookup at zzs.ERROR.ordinal() yields
        // 2.
        $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
