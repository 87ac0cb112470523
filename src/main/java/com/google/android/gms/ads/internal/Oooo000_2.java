/*
 * A callback contract with two methods that take no arguments and return nothing.
 */
package com.google.android.gms.ads.internal;

public
interface Oooo000_2 {
    void zzde();
    void zzdf();
}
