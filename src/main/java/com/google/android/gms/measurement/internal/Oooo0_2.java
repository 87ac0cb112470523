/*
 * Plain holder of five package-visible long fields, each zero until assigned.
 */
package com.google.android.gms.measurement.internal;

public final class Oooo0_2 {
   long OooO00o;
   long OooO0O0;
   long OooO0OO;
   long OooO0Oo;
   long OooO0o0;
}
