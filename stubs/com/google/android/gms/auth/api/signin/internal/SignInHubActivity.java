// Stand-in for Google Play services' sign-in screen (play-services-auth). No Google account or
// consent screen is at hand: the account signed in is the e-mail given in the system property
// gms.signin.account (granted the scopes the options ask for); without it the sign-in is cancelled.
// The account is stored like a real sign-in and returned in the result intent.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import auth.signin.internal.SignInCache;

public class SignInHubActivity extends Activity {
    public static final String ACCOUNT_PROPERTY = "gms.signin.account";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getIntent().getBundleExtra("config");
        SignInConfiguration config = extra == null ? null : (SignInConfiguration) extra.getParcelable("config");
        GoogleSignInOptions options = config == null ? null : config.getGoogleConfig();
        String email = System.getProperty(ACCOUNT_PROPERTY);
        Intent data = new Intent();
        if (options == null) {
            data.putExtra("googleSignInStatus", new Status(10, "no sign-in configuration"));
            setResult(RESULT_CANCELED, data);
        } else if (email == null || email.isEmpty()) {
            data.putExtra("googleSignInStatus", new Status(12501, "no account chosen"));
            setResult(RESULT_CANCELED, data);
        } else {
            GoogleSignInAccount account = GoogleSignInAccount.forEmail(email, options.Oooo000());
            SignInCache.getInstance(this).save(options, account);
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.OooOOoo);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
