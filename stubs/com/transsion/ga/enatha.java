// Stand-in for the analytics SDK's internal error event (com.transsion.ga, not served): a name with
// its details, handed to OooOO0_2 for reporting.
package com.transsion.ga;

import android.os.Bundle;
import android.util.Log;

public class enatha {
    public final String name;
    public final Bundle params;

    public enatha(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    public enatha(String name, Exception e) {
        this(name, new Bundle());
        params.putString("e", e.getClass().getSimpleName());
    }

    /** Reports an exception caught in the SDK under the given name. */
    public static void a(String name, Exception e) {
        OooOO0_2.OooO00o().OooO0OO(new enatha(name, e));
    }

    @Override
    public String toString() {
        return name + " " + params;
    }
}
