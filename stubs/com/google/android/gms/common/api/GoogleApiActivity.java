// Stand-in for Google Play services' GoogleApiActivity (play-services-base): the screen that runs the
// resolution of a failed connection. OooO00o builds the intent that starts it.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class GoogleApiActivity extends Activity {
    @NonNull
    public static Intent OooO00o(@NonNull Context context, @NonNull PendingIntent resolution, int failingClientId, boolean notifyManager) {
        Intent intent = new Intent(context, GoogleApiActivity.class);
        intent.putExtra("pending_intent", resolution);
        intent.putExtra("failing_client_id", failingClientId);
        intent.putExtra("notify_manager", notifyManager);
        return intent;
    }
}
