// Stand-in for Google Play services' FavaDiagnosticsEntity (play-services-base): a diagnostics
// record of a version, a name and a value, read from a safe parcel.
package com.google.android.gms.common.server;

import androidx.annotation.Nullable;

public class FavaDiagnosticsEntity {
    public final int versionCode;
    @Nullable
    public final String namespace;
    public final int typeNum;

    public FavaDiagnosticsEntity(int versionCode, @Nullable String namespace, int typeNum) {
        this.versionCode = versionCode;
        this.namespace = namespace;
        this.typeNum = typeNum;
    }
}
