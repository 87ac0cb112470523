/*
 * Runnable that passes a name, and either null or a p built from origin, value and timestamp, to
 * OooOoO0 on the owner's context.
 */
package com.google.android.gms.measurement.internal;

final class oO0O000 implements Runnable {
    private final oOo000Oo  OooOOo;
    private final String  OooOOO;
    private final String  OooOOOO;
    private final String  OooOOOo;
    private final long    OooOOo0;

    @Override
    public final void run() {
        String str = this.OooOOO;
        // A null value skips building p and passes null instead, so a p here is never made with a
        // null value.
        if (str == null) {
            oOo000Oo.o0OO00O(this.OooOOo).OooOoO0(this.OooOOOO, null);
            return;
        }
        // p takes origin first and value second, which is not this class's constructor order.
        p property = new p(this.OooOOOo, str, this.OooOOo0);
        oOo000Oo.o0OO00O(this.OooOOo).OooOoO0(this.OooOOOO, property);
    }

    oO0O000(oOo000Oo owner, String value, String name, String origin, long timestamp) {
        this.OooOOo     = owner;
        this.OooOOO     = value;
        this.OooOOOO    = name;
        this.OooOOOo    = origin;
        this.OooOOo0    = timestamp;
    }
}
