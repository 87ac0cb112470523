/*
 * Fluent builder that keeps request values in fields with defaults and turns them into a zzm
 * through OooO00o. Each setter returns this, so calls chain. OooO00o can be called at any time and
 * uses whatever has been set so far. Untouched values keep their defaults: -1 for both integer
 * settings, 60000 for OooOO0O, 0 for the long, false for the flag, and empty bundles and lists.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ooo0Oo0 {
    private Bundle OooO00o = new Bundle();
    private List<String> OooO0O0 = new ArrayList<>();
    private boolean OooO0OO = false;
    private int OooO0Oo = -1;

    private final Bundle OooO0o0 = new Bundle();
    private final Bundle OooO0o = new Bundle();
    private final List<String> OooO0oO = new ArrayList<>();

    private int OooO0oo = -1;

    private String OooO = null;

    private final List<String> OooOO0 = new ArrayList<>();
    /**
     * Defaults to 60000 (60 * 1000) and is replaced through OooO0OO.
     */
    private int OooOO0O = 60 * 1000;
    /**
     * Fixed at the DEFAULT personalization state, since no setter changes it.
     */
    private final int OooOO0o = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT.getValue();
    private long OooOOO0 = 0;

    public final ooo0Oo0 OooO(int value) {
        this.OooO0oo = value;
        return this;
    }

    /**
     * Fields fill the positional slots of the zzm constructor, and the constants and null or false
     * entries cover slots the builder doesn't set. Each call creates a new zzm from the current
     * field values.
     */
    public final zzm OooO00o() {
        return new zzm(
                8,
                -1L,
                OooO00o,
                -1,
                OooO0O0,
                OooO0OO,
                OooO0Oo,
                false,
                null,
                null,
                null,
                null,
                OooO0o0,
                OooO0o,
                OooO0oO,
                null,
                null,
                false,
                null,
                OooO0oo,
                OooO,
                OooOO0,
                OooOO0O,
                null, OooOO0o, OooOOO0);
    }

    public final ooo0Oo0 OooO0O0(Bundle extras) {
        this.OooO00o = extras;
        return this;
    }

    public final ooo0Oo0 OooO0OO(int timeoutMillis) {
        this.OooOO0O = timeoutMillis;
        return this;
    }

    public final ooo0Oo0 OooO0Oo(boolean enabled) {
        this.OooO0OO = enabled;
        return this;
    }

    public final ooo0Oo0 OooO0o(String value) {
        this.OooO = value;
        return this;
    }

    /**
     * The class-level ParametersAreNonnullByDefault annotation marks this list as non-null, and it
     * replaces the default empty list.
     */
    public final ooo0Oo0 OooO0o0(List<String> testDevices) {
        this.OooO0O0 = testDevices;
        return this;
    }

    public final ooo0Oo0 OooO0oO(long timestamp) {
        this.OooOOO0 = timestamp;
        return this;
    }

    public final ooo0Oo0 OooO0oo(int value) {
        this.OooO0Oo = value;
        return this;
    }
}
