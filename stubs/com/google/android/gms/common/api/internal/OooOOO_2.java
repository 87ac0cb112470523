// Stand-in for Google Play services' LifecycleFragment (play-services-basement) under its shrunk name:
// a headless fragment that passes its activity's lifecycle to registered callbacks. OooO00o adds a
// callback under a tag, OooO0OO looks one up, OooO0o0 is the activity.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OooOOO_2 {
    void OooO00o(String tag, @NonNull LifecycleCallback callback);

    @Nullable
    <T extends LifecycleCallback> T OooO0OO(String tag, Class<T> type);

    @Nullable
    Activity OooO0o0();

    void startActivityForResult(Intent intent, int requestCode);
}
