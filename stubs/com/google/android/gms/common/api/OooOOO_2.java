// Stand-in for Google Play services' Response (play-services-base) under its shrunk name: a holder of
// a Result; OooO00o is getResult, OooO0O0 setResult.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public class OooOOO_2<T extends OooOOOO_2> {
    private T result;

    public OooOOO_2() {
    }

    @NonNull
    protected T OooO00o() {
        return result;
    }

    public void OooO0O0(@NonNull T result) {
        this.result = result;
    }
}
