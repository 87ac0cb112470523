/*
 * Declares an empty public final class with no fields or methods.
 */
package com.google.android.gms.measurement.internal;

public final class oOO0OoO0 {
}
