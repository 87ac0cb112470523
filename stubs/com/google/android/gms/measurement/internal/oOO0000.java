// Stand-in for Play services measurement's event name mapping between public and internal names
// (play-services-measurement). This host knows no renamed events, so every lookup finds none.
package com.google.android.gms.measurement.internal;

import java.util.Collections;
import java.util.Map;

final class oOO0000 {
    private static final Map<String, String> OooO00o = Collections.emptyMap();

    private oOO0000() {
    }

    /** The public name of an internal event name, or null. */
    static String OooO00o(String name) {
        for (Map.Entry<String, String> entry : OooO00o.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The internal name of a public event name, or null. */
    static String OooO0O0(String name) {
        return OooO00o.get(name);
    }
}
