// Stand-in for Play services measurement's log formatter (play-services-measurement): an event name as
// logged, with its public name where it has one.
package com.google.android.gms.measurement.internal;

public final class o0OOO0 {
    final String OooO0OO(String name) {
        String publicName = oOO0000.OooO00o(name);
        return publicName == null ? name : name + "(" + publicName + ")";
    }
}
