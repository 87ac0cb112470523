// Stand-in for Google Play services' GoogleSignIn entry point (play-services-auth): a client for the
// given options, and the account a finished sign-in returned.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import auth.signin.internal.SignInCommon;
import signin2.GoogleSignInResult;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        GoogleSignInResult result = SignInCommon.parseSignInResult(data);
        GoogleSignInAccount account = result.getSignInAccount();
        if (!result.isSuccess() || account == null) {
            return Tasks.forException(new ApiException(result.isSuccess() ? Status.OooOo0 : result.getStatus()));
        }
        return Tasks.forResult(account);
    }
}
