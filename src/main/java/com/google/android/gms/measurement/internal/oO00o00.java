/*
 * Holds one app's mutable values and tracks whether any of them changed. Each setter compares the
 * incoming value with the stored one, ORs the result into Oooo0, then stores it, so the flag stays
 * raised until OooOOOO lowers it and OooOOoo reports it. Every accessor, and the constructor,
 * calls zzl().OooO() on the owner before touching state. Strings, the Boolean and the list are
 * compared with Objects.equals, so writing null over null marks no change.
 */
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.o0OoOo0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Per-app values. Every setter marks the record as changed when the new value differs from the old one.
 */
final class oO00o00 {
    private long OooO;
    @Nullable
    private String OooO0OO;
    @Nullable
    private String OooO0Oo;
    @Nullable
    private String OooO0o;
    @Nullable
    private String OooO0o0;
    /**
     * Bundle index: written only by Oooooo and OooOOOo, and read by o0OoOo0.
     */
    private long OooO0oO;
    private long OooO0oo;
    @Nullable
    private String OooOO0;
    private long OooOO0O;
    @Nullable
    private String OooOO0o;
    private long OooOOO;
    private long OooOOO0;
    private boolean OooOOOO;
    private boolean OooOOOo;
    @Nullable
    private Boolean OooOOo;
    @Nullable
    private String OooOOo0;
    private long OooOOoo;
    private long OooOo;
    @Nullable
    private String OooOo0;
    /**
     * Holds its own ArrayList copy made by OooO0o, so later edits to the caller's list don't reach
     * it; OooOOO hands out this internal list itself.
     */
    @Nullable
    private List<String> OooOo00;
    private boolean OooOo0O;
    private long OooOo0o;
    private boolean OooOoO;
    private int OooOoO0;
    private long OooOoOO;
    private long OooOoo;
    private long OooOoo0;
    private long OooOooO;
    private long OooOooo;
    // Set when any value changed since the flag was last cleared.
    private boolean Oooo0;
    private long Oooo000;
    private long Oooo00O;
    @Nullable
    private String Oooo00o;
    private long Oooo0O0;
    private long Oooo0OO;
    /**
     * Owner whose zzl() is called before every field access and whose zzj() supplies the overflow
     * logger in OooOOOo.
     */
    private final oO00o0 OooO00o;
    // App id
    private final String OooO0O0;

    /**
     * All other fields start at Java defaults, so a new record reads 0, false or null and reports
     * no change until a setter stores a different value.
     */
    @WorkerThread
    oO00o00(oO00o0 owner, String appId) {
        o0OoOo0_2.OooOOO0(owner);
        o0OoOo0_2.OooO0oO(appId);
        OooO00o = owner;
        OooO0O0 = appId;
        owner.zzl().OooO();
    }

    @Nullable
    @WorkerThread
    public final String OooO() {
        OooO00o.zzl().OooO();
        return OooO0o;
    }

    @WorkerThread
    public final int OooO00o() {
        OooO00o.zzl().OooO();
        return OooOoO0;
    }

    /**
     * Stores OooOoO0, which OooO00o reads. Writing 3 over 3 leaves the flag as it was, and writing
     * 3 over 0 raises it; because of |=, an equal write never lowers a flag that is already
     * raised.
     */
    @WorkerThread
    public final void OooO0O0(int value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOoO0 != value;
        OooOoO0 = value;
    }

    /**
     * Stores OooOO0O, read by OooOoO.
     */
    @WorkerThread
    public final void OooO0OO(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOO0O != value;
        OooOO0O = value;
    }

    /**
     * The Boolean has three states, so null over FALSE counts as a change; o00ooo reads it.
     */
    @WorkerThread
    public final void OooO0Oo(@Nullable Boolean value) {
        OooO00o.zzl().OooO();
        Oooo0 |= !Objects.equals(OooOOo, value);
        OooOOo = value;
    }

    @WorkerThread
    public final void OooO0o(@Nullable List<String> values) {
        OooO00o.zzl().OooO();
        // List.equals compares element by element, so an equal list keeps the old copy in place. A
        // different list is copied into a new ArrayList, and null stores null.
        if (!Objects.equals(OooOo00, values)) {
            Oooo0 = true;
            OooOo00 = values != null ? new ArrayList<>(values) : null;
        }
    }

    @WorkerThread
    public final void OooO0o0(@Nullable String value) {
        OooO00o.zzl().OooO();
        // Empty becomes null before the comparison, so "" over null is no change and oo000o never
        // returns an empty string.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        Oooo0 |= !Objects.equals(OooOOo0, value);
        OooOOo0 = value;
    }

    /**
     * Stores OooOOOo, read by OooOOo0.
     */
    @WorkerThread
    public final void OooO0oO(boolean value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOOOo != value;
        OooOOOo = value;
    }

    @Nullable
    @WorkerThread
    public final String OooO0oo() {
        OooO00o.zzl().OooO();
        return OooOO0;
    }

    @Nullable
    @WorkerThread
    public final String OooOO0() {
        OooO00o.zzl().OooO();
        return OooO0Oo;
    }

    @Nullable
    @WorkerThread
    public final String OooOO0O() {
        OooO00o.zzl().OooO();
        return Oooo00o;
    }

    @Nullable
    @WorkerThread
    public final String OooOO0o() {
        OooO00o.zzl().OooO();
        return OooO0o0;
    }

    @Nullable
    @WorkerThread
    public final List<String> OooOOO() {
        OooO00o.zzl().OooO();
        return OooOo00;
    }

    @Nullable
    @WorkerThread
    public final String OooOOO0() {
        OooO00o.zzl().OooO();
        return OooOo0;
    }

    /**
     * Lowers the change flag without touching any value; apart from construction, this is the only
     * way the flag returns to false.
     */
    @WorkerThread
    public final void OooOOOO() {
        OooO00o.zzl().OooO();
        Oooo0 = false;
    }

    // Advances the bundle index, wrapping to 0 past the int range.
    @WorkerThread
    public final void OooOOOo() {
        OooO00o.zzl().OooO();
        // Index 5 becomes 6. Index 2147483647 gives 2147483648, which is logged with the app id
        // and replaced by 0.
        long next = OooO0oO + 1L;
        if (next > 2147483647L) {
            OooO00o.zzj().Oooo00O().OooO0O0("Bundle index overflow. appId", o0oo0000.OooOOo0(OooO0O0));
            next = 0L;
        }
        // Set outright rather than compared, because the new index always differs from the old one
        // here.
        Oooo0 = true;
        OooO0oO = next;
    }

    @WorkerThread
    public final boolean OooOOo() {
        OooO00o.zzl().OooO();
        return OooOOOO;
    }

    @WorkerThread
    public final boolean OooOOo0() {
        OooO00o.zzl().OooO();
        return OooOOOo;
    }

    @WorkerThread
    public final boolean OooOOoo() {
        OooO00o.zzl().OooO();
        return Oooo0;
    }

    /**
     * Stores OooO0OO, read by o0ooOO0.
     */
    @WorkerThread
    public final void OooOo(@Nullable String value) {
        OooO00o.zzl().OooO();
        Oooo0 |= !Objects.equals(OooO0OO, value);
        OooO0OO = value;
    }

    @WorkerThread
    public final boolean OooOo0() {
        OooO00o.zzl().OooO();
        return OooOoO;
    }

    @WorkerThread
    public final boolean OooOo00() {
        OooO00o.zzl().OooO();
        return OooOo0O;
    }

    @WorkerThread
    public final long OooOo0O() {
        OooO00o.zzl().OooO();
        return 0L;
    }

    /**
     * Stores OooOoOO, read by OooOooO.
     */
    @WorkerThread
    public final void OooOo0o(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOoOO != value;
        OooOoOO = value;
    }

    @WorkerThread
    public final long OooOoO() {
        OooO00o.zzl().OooO();
        return OooOO0O;
    }

    /**
     * Stores OooOOOO, read by OooOOo.
     */
    @WorkerThread
    public final void OooOoO0(boolean value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOOOO != value;
        OooOOOO = value;
    }

    /**
     * Stores Oooo0O0, read by Oooo00o.
     */
    @WorkerThread
    public final void OooOoOO(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= Oooo0O0 != value;
        Oooo0O0 = value;
    }

    /**
     * Stores OooOo0O, read by OooOo00.
     */
    @WorkerThread
    public final void OooOoo(boolean value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOo0O != value;
        OooOo0O = value;
    }

    /**
     * Stores OooOO0o, read by o0ooOOo.
     */
    @WorkerThread
    public final void OooOoo0(@Nullable String value) {
        OooO00o.zzl().OooO();
        Oooo0 |= !Objects.equals(OooOO0o, value);
        OooOO0o = value;
    }

    @WorkerThread
    public final long OooOooO() {
        OooO00o.zzl().OooO();
        return OooOoOO;
    }

    /**
     * Stores OooOooo, read by Oooo0OO.
     */
    @WorkerThread
    public final void OooOooo(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOooo != value;
        OooOooo = value;
    }

    /**
     * Stores Oooo00o, read by OooOO0O; o00oO0o also writes null back through this setter.
     */
    @WorkerThread
    public final void Oooo(@Nullable String value) {
        OooO00o.zzl().OooO();
        Oooo0 |= !Objects.equals(Oooo00o, value);
        Oooo00o = value;
    }

    /**
     * Stores Oooo000, read by Oooo0oO.
     */
    @WorkerThread
    public final void Oooo0(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= Oooo000 != value;
        Oooo000 = value;
    }

    /**
     * Stores OooOO0, read by OooO0oo.
     */
    @WorkerThread
    public final void Oooo000(@Nullable String value) {
        OooO00o.zzl().OooO();
        Oooo0 |= !Objects.equals(OooOO0, value);
        OooOO0 = value;
    }

    /**
     * Stores OooOoO, read by OooOo0.
     */
    @WorkerThread
    public final void Oooo00O(boolean value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOoO != value;
        OooOoO = value;
    }

    @WorkerThread
    public final long Oooo00o() {
        OooO00o.zzl().OooO();
        return Oooo0O0;
    }

    /**
     * Stores OooO0o, read by OooO.
     */
    @WorkerThread
    public final void Oooo0O0(@Nullable String value) {
        OooO00o.zzl().OooO();
        Oooo0 |= !Objects.equals(OooO0o, value);
        OooO0o = value;
    }

    @WorkerThread
    public final long Oooo0OO() {
        OooO00o.zzl().OooO();
        return OooOooo;
    }

    @WorkerThread
    public final void Oooo0o(@Nullable String value) {
        OooO00o.zzl().OooO();
        // Same empty-to-null rule as OooO0o0, so OooOO0 never returns an empty string.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        Oooo0 |= !Objects.equals(OooO0Oo, value);
        OooO0Oo = value;
    }

    /**
     * Stores OooOooO, read by OoooO00.
     */
    @WorkerThread
    public final void Oooo0o0(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOooO != value;
        OooOooO = value;
    }

    @WorkerThread
    public final long Oooo0oO() {
        OooO00o.zzl().OooO();
        return Oooo000;
    }

    /**
     * Stores OooOoo, read by OoooO.
     */
    @WorkerThread
    public final void Oooo0oo(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOoo != value;
        OooOoo = value;
    }

    @WorkerThread
    public final long OoooO() {
        OooO00o.zzl().OooO();
        return OooOoo;
    }

    /**
     * Stores Oooo00O, read by OoooOOO.
     */
    @WorkerThread
    public final void OoooO0(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= Oooo00O != value;
        Oooo00O = value;
    }

    @WorkerThread
    public final long OoooO00() {
        OooO00o.zzl().OooO();
        return OooOooO;
    }

    /**
     * Stores OooO0o0, read by OooOO0o.
     */
    @WorkerThread
    public final void OoooO0O(@Nullable String value) {
        OooO00o.zzl().OooO();
        Oooo0 |= !Objects.equals(OooO0o0, value);
        OooO0o0 = value;
    }

    /**
     * Stores OooOoo0, read by OoooOo0.
     */
    @WorkerThread
    public final void OoooOO0(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOoo0 != value;
        OooOoo0 = value;
    }

    @WorkerThread
    public final long OoooOOO() {
        OooO00o.zzl().OooO();
        return Oooo00O;
    }

    /**
     * Stores OooOOO, read by OoooOoo.
     */
    @WorkerThread
    public final void OoooOOo(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOOO != value;
        OooOOO = value;
    }

    @WorkerThread
    public final long OoooOo0() {
        OooO00o.zzl().OooO();
        return OooOoo0;
    }

    /**
     * Stores OooOOoo, read by Ooooo0o.
     */
    @WorkerThread
    public final void OoooOoO(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOOoo != value;
        OooOOoo = value;
    }

    @WorkerThread
    public final long OoooOoo() {
        OooO00o.zzl().OooO();
        return OooOOO;
    }

    /**
     * Stores Oooo0OO, read by OooooOO.
     */
    @WorkerThread
    public final void Ooooo00(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= Oooo0OO != value;
        Oooo0OO = value;
    }

    @WorkerThread
    public final long Ooooo0o() {
        OooO00o.zzl().OooO();
        return OooOOoo;
    }

    /**
     * Stores OooOOO0, read by Oooooo0.
     */
    @WorkerThread
    public final void OooooO0(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOOO0 != value;
        OooOOO0 = value;
    }

    @WorkerThread
    public final long OooooOO() {
        OooO00o.zzl().OooO();
        return Oooo0OO;
    }

    /**
     * Stores OooO, read by OoooooO.
     */
    @WorkerThread
    public final void OooooOo(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooO != value;
        OooO = value;
    }

    @WorkerThread
    public final void Oooooo(long value) {
        // The value >= 0 result goes to o0OoOo0_2.OooO00o before the thread call and the store.
        // OooOOOo later counts up from whatever this stores.
        o0OoOo0_2.OooO00o(value >= 0L);
        OooO00o.zzl().OooO();
        Oooo0 |= OooO0oO != value;
        OooO0oO = value;
    }

    @WorkerThread
    public final long Oooooo0() {
        OooO00o.zzl().OooO();
        return OooOOO0;
    }

    @WorkerThread
    public final long OoooooO() {
        OooO00o.zzl().OooO();
        return OooO;
    }

    /**
     * Stores OooO0oo, read by o00O0O.
     */
    @WorkerThread
    public final void Ooooooo(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooO0oo != value;
        OooO0oo = value;
    }

    /**
     * Stores OooOo0, read by OooOOO0.
     */
    @WorkerThread
    public final void o000oOoO(@Nullable String value) {
        OooO00o.zzl().OooO();
        Oooo0 |= !Objects.equals(OooOo0, value);
        OooOo0 = value;
    }

    @WorkerThread
    public final long o00O0O() {
        OooO00o.zzl().OooO();
        return OooO0oo;
    }

    /**
     * Stores OooOo0o, read by o00o0O.
     */
    @WorkerThread
    public final void o00Oo0(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOo0o != value;
        OooOo0o = value;
    }

    @WorkerThread
    public final long o00Ooo() {
        OooO00o.zzl().OooO();
        return OooOo;
    }

    @WorkerThread
    public final long o00o0O() {
        OooO00o.zzl().OooO();
        return OooOo0o;
    }

    /**
     * Returns the app id fixed at construction; no setter changes it.
     */
    @WorkerThread
    public final String o00oO0O() {
        OooO00o.zzl().OooO();
        return OooO0O0;
    }

    // Returns the stored value and clears it.
    @Nullable
    @WorkerThread
    public final String o00oO0o() {
        OooO00o.zzl().OooO();
        // Clearing goes through the setter Oooo, so taking a non-null value raises the change
        // flag. A second call returns null.
        String value = Oooo00o;
        Oooo(null);
        return value;
    }

    @Nullable
    @WorkerThread
    public final Boolean o00ooo() {
        OooO00o.zzl().OooO();
        return OooOOo;
    }

    @WorkerThread
    public final long o0OoOo0() {
        OooO00o.zzl().OooO();
        return OooO0oO;
    }

    @Nullable
    @WorkerThread
    public final String o0ooOO0() {
        OooO00o.zzl().OooO();
        return OooO0OO;
    }

    @Nullable
    @WorkerThread
    public final String o0ooOOo() {
        OooO00o.zzl().OooO();
        return OooOO0o;
    }

    @Nullable
    @WorkerThread
    public final String oo000o() {
        OooO00o.zzl().OooO();
        return OooOOo0;
    }

    /**
     * Stores OooOo, read by o00Ooo.
     */
    @WorkerThread
    public final void ooOO(long value) {
        OooO00o.zzl().OooO();
        Oooo0 |= OooOo != value;
        OooOo = value;
    }
}
