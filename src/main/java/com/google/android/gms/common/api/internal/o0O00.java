/*
 * Empty final class with no members, so it carries no state or behavior.
 */
package com.google.android.gms.common.api.internal;

public final class o0O00 {
}
