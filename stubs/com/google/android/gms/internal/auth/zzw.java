// Stand-in for Google Play services' account service callback (play-services-auth-base): answers
// complete the caller's task.
package com.google.android.gms.internal.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

final class zzw {
    final TaskCompletionSource source;

    zzw(zzab owner, TaskCompletionSource source) {
        this.source = source;
    }
}
