/*
 * Thread-local whose value starts as Boolean.FALSE in every thread.
 */
package com.google.android.gms.common.api.internal;

final class o0O000o0 extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return Boolean.FALSE;
    }
}
