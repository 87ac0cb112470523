// Stand-in for Google Play services' identity API result (play-services-auth): the intent that
// continues the flow.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

public final class SaveAccountLinkingTokenResult {
    @Nullable
    private final PendingIntent pendingIntent;

    public SaveAccountLinkingTokenResult(@Nullable PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
