/*
 * Final class with no fields or methods; only its type is used.
 */
package com.google.android.gms.measurement.internal;

public final class o0OO0oO0 {
}
