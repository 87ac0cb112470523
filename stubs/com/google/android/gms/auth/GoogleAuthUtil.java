// Stand-in for Google Play services' OAuth token source (play-services-auth-base). A token is issued
// for an account that has signed in through the sign-in stand-in and was granted every scope asked
// for ("oauth2:" followed by space-separated scopes); otherwise the user has to sign in (again),
// which UserRecoverableAuthException carries as its intent. A token is fixed per account and scope
// set, so the stand-in Drive server keeps one drive per account.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import auth.signin.internal.SignInCommon;
import auth.signin.internal.SignInCredentialStore;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    @NonNull
    public static String getToken(@NonNull Context context, @NonNull Account account, @NonNull String scope)
            throws IOException, GoogleAuthException {
        if (account == null || account.name == null || account.name.isEmpty()) {
            throw new IllegalArgumentException("Account cannot be null");
        }
        if (!scope.startsWith("oauth2:")) {
            throw new GoogleAuthException("BadRequest: unsupported scope " + scope);
        }
        List<Scope> wanted = new ArrayList<>();
        for (String uri : scope.substring("oauth2:".length()).trim().split("\\s+")) {
            wanted.add(new Scope(uri));
        }
        GoogleSignInAccount signedIn = SignInCredentialStore.getInstance(context).getSavedAccount();
        if (signedIn == null || !account.name.equals(signedIn.OooOo0O()) || !signedIn.getGrantedScopes().containsAll(wanted)) {
            GoogleSignInOptions.Builder options = new GoogleSignInOptions.Builder();
            for (Scope s : wanted) {
                options.requestScopes(s);
            }
            Intent consent = SignInCommon.getSignInIntent2(context, options.build());
            throw new UserRecoverableAuthException("NeedPermission", consent);
        }
        return "standin." + UUID.nameUUIDFromBytes((account.name + " " + scope).getBytes(StandardCharsets.UTF_8));
    }

    public static void clearToken(@NonNull Context context, @NonNull String token) throws GoogleAuthException, IOException {
    }
}
