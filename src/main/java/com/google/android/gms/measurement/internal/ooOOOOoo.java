/*
 * Empty public final class with no members or behavior.
 */
package com.google.android.gms.measurement.internal;

public final class ooOOOOoo {
}
