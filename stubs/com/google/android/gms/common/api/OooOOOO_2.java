// Stand-in for Google Play services' Result interface (play-services-basement) under its shrunk name.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public interface OooOOOO_2 {
    @NonNull
    Status getStatus();
}
