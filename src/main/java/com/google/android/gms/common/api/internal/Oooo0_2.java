/*
 * Empty abstract base typed by an OooO0O0_2 bound and a second parameter L.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class Oooo0_2<A extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, L> {
}
