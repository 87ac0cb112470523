package com.android.billingclient.api;

/**
 * Declares no members and cannot be subclassed.
 */
public final class o000OOo0 {
}
