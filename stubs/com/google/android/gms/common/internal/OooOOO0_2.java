// Stand-in for Google Play services' logger (play-services-basement, GmsLogger) under its shrunk name;
// TagLogger only builds one for its tag.
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

public final class OooOOO0_2 {
    public OooOOO0_2(@NonNull String tag) {
    }
}
