/*
 * Collects request settings that can be changed. Public setters add keywords and device ids to
 * sets, store extras bundles keyed by adapter class name, set the content URL and set two flags.
 * Package-level static accessors hand the collected state to whatever reads the builder. The
 * accessors return the collections and bundles held in the fields, so changes made later through
 * the builder stay visible to anyone who kept them.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class o0O00OOO {
    /**
     * Sets drop duplicates, so adding the same keyword or device id twice keeps a single entry.
     */
    private final HashSet OooO00o = new HashSet<>();
    private final Bundle OooO0O0 = new Bundle();
    private final HashMap OooO0OO = new HashMap<>();
    private final HashSet OooO0Oo = new HashSet<>();
    private final Bundle OooO0o0 = new Bundle();
    private final HashSet OooO0o = new HashSet<>();
    private final List OooO0oo = new ArrayList<>();
    private String OooO;
    private boolean OooOO0o;
    private String OooOO0;
    private String OooOOO0;
    private String OooO0oO;
    private int OooOOO;
    private int OooOO0O;

    {
        // -1 means the families flag was never set, as distinct from the 0 or 1 that OooO00o
        // writes.
        this.OooOO0O = -1;
        // 60000 is the value OooO0OO returns. Nothing in this class assigns the field again after
        // this.
        this.OooOOO = 60000;
    }

    /**
     * Each static accessor takes the builder as an argument and returns one field as it stands,
     * with no copy.
     */
    static String OooO(o0O00OOO builder) {
        return builder.OooO;
    }

    static boolean OooO0O0(o0O00OOO builder) {
        return builder.OooOO0o;
    }

    static int OooO0OO(o0O00OOO builder) {
        return builder.OooOOO;
    }

    static int OooO0Oo(o0O00OOO builder) {
        return builder.OooOO0O;
    }

    static Bundle OooO0o(o0O00OOO builder) {
        return builder.OooO0O0;
    }

    static Bundle OooO0o0(o0O00OOO builder) {
        return builder.OooO0o0;
    }

    static String OooO0oO(o0O00OOO builder) {
        return builder.OooOOO0;
    }

    static String OooO0oo(o0O00OOO builder) {
        return builder.OooO0oO;
    }

    static String OooOO0(o0O00OOO builder) {
        return builder.OooOO0;
    }

    static HashMap OooOO0O(o0O00OOO builder) {
        return builder.OooO0OO;
    }

    static HashSet OooOO0o(o0O00OOO builder) {
        return builder.OooO0o;
    }

    static HashSet OooOOO(o0O00OOO builder) {
        return builder.OooO0Oo;
    }

    static HashSet OooOOO0(o0O00OOO builder) {
        return builder.OooO00o;
    }

    static List OooOOOO(o0O00OOO builder) {
        return builder.OooO0oo;
    }

    @Deprecated
    public final void OooO00o(boolean isDesignedForFamilies) {

        // true stores 1 and false stores 0.
        this.OooOO0O = isDesignedForFamilies ? 1 : 0;
    }

    public final void OooOOOo(String keyword) {

        this.OooO00o.add(keyword);
    }

    public final void OooOOo(String deviceId) {

        this.OooO0Oo.add(deviceId);
    }

    public final void setContentUrl(String contentUrl) {

        // A later call overwrites the earlier URL.
        this.OooO0oO = contentUrl;
    }

    public final void OooOOo0(Class adapterClass, @Nullable Bundle bundle) {

        // The adapter's class name is the key, so a second call for the same class replaces the
        // earlier bundle. A null bundle is stored under that key as well.
        this.OooO0O0.putBundle(adapterClass.getName(), bundle);
    }

    // Always removes this fixed device id; the argument is not used.
    public final void OooOOoo(String deviceId) {

        this.OooO0Oo.remove("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    @Deprecated
    public final void OooOo00(boolean manualImpressionsEnabled) {

        // Later calls overwrite the flag that OooO0O0 returns.
        this.OooOO0o = manualImpressionsEnabled;
    }
}
