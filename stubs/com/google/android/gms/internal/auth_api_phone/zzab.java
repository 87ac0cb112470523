// Stand-in for Google Play services' SMS retriever client (play-services-auth-api-phone).
package com.google.android.gms.internal.auth_api_phone;

import android.content.Context;

import androidx.annotation.NonNull;

public final class zzab extends client.Client {
    public zzab(@NonNull Context context) {
        super(context);
    }
}
