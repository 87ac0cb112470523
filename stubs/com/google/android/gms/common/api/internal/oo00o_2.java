// Stand-in for Google Play services' update callback (play-services-base) under its shrunk name:
// OooO00o runs when Play services has been updated.
package com.google.android.gms.common.api.internal;

public abstract class oo00o_2 {
    public abstract void OooO00o();
}
