// Stand-in for Google Play services' GoogleSignInClient (play-services-auth) under its shrunk name:
// the sign-in intent, sign-out and OooO0OO (revoke access), the last two through a GoogleApiClient
// on the sign-in API.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.api.Auth;
import auth.signin.internal.SignInCommon;

public class OooO0O0_2 {
    private final Context context;
    private final GoogleSignInOptions options;

    OooO0O0_2(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    public Intent getSignInIntent() {
        return SignInCommon.getSignInIntent2(context, options);
    }

    @NonNull
    public Task<Void> signOut() {
        return toTask(SignInCommon.signOut(connectedClient(), context, false));
    }

    @NonNull
    public Task<Void> OooO0OO() {
        return toTask(SignInCommon.revokeAccess(connectedClient(), context, false));
    }

    private GoogleApiClient connectedClient() {
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Auth.GOOGLE_SIGN_IN_API, options).OooO0O0();
        client.OooO0Oo();
        return client;
    }

    private static Task<Void> toTask(PendingResult<?> pending) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        pending.addStatusListener(status -> {
            if (status.Oooo0o0()) {
                source.setResult(null);
            } else {
                source.setException(new ApiException(status));
            }
        });
        return source.getTask();
    }
}
