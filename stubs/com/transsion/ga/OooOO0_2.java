// Stand-in for the analytics SDK's internal error reporter (com.transsion.ga, not served): keeps the
// last reported SDK errors and writes them to the log.
package com.transsion.ga;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

public class OooOO0_2 {
    private static final OooOO0_2 INSTANCE = new OooOO0_2();
    private final Deque<enatha> recent = new ArrayDeque<>();

    public static OooOO0_2 OooO00o() {
        return INSTANCE;
    }

    public synchronized void OooO0OO(enatha event) {
        if (recent.size() == 20) {
            recent.removeFirst();
        }
        recent.addLast(event);
        Log.w("Athena", "sdk error " + event);
    }
}
