/*
 * Final class with no members, so it holds no state and has no behavior.
 */
package com.google.android.gms.ads.internal.client;

public final class o0OO000 {
}
