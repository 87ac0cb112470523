/*
 * Empty final class; o0O00oO0's constructor accepts one but ignores it.
 */
package com.google.android.gms.common.api.internal;

public final class o0O00o00 {
}
