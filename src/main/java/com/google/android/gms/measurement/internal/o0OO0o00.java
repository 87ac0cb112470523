/*
 * Holds one static, package-visible OooO_2 reference, null until assigned.
 */
package com.google.android.gms.measurement.internal;

final class o0OO0o00 {
   static OooO_2 OooO00o;
}
