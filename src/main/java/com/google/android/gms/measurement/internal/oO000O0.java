/*
 * Declares an empty public final class with no members.
 */
package com.google.android.gms.measurement.internal;

public final class oO000O0 {}
