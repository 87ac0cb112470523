/*
 * Generic supplier whose zza returns a value of type V.
 */
package com.google.android.gms.measurement.internal;

interface o0OO0<V> {
   V zza();
}
