/*
 * Builds the sign-in intents that open SignInHubActivity and turns a returned intent into a
 * GoogleSignInResult. It also runs sign-out and revoke-access, which both start with clearState.
 * clearState empties SignInCache and resets every client listed by OooO0o_2.OooO. Each then either
 * finishes locally or enqueues an operation on the given client, and that operation calls the
 * remote sign-in service.
 */
package auth.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.OooO0o_2;
import com.google.android.gms.common.api.OooOO0O_2;
import com.google.android.gms.common.api.OooOO0_2;
import com.google.android.gms.common.api.Status;

import logging.TagLogger;
import signin2.GoogleSignInResult;

public final class SignInCommon {
    private static final TagLogger logger = new TagLogger("GoogleSignInCommon");

    public static Intent getFallbackSignInIntent2(Context context, GoogleSignInOptions googleSignInOptions) {
        logger.debug("getFallbackSignInIntent()");
        Intent signInIntent2 = getSignInIntent2(context, googleSignInOptions);
        // The fallback and no-implementation intents reuse the standard sign-in intent and only
        // swap its action.
        signInIntent2.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        return signInIntent2;
    }

    public static Intent getNoImplementationSignInIntent2(Context context, GoogleSignInOptions googleSignInOptions) {
        logger.debug("getNoImplementationSignInIntent()");
        Intent signInIntent2 = getSignInIntent2(context, googleSignInOptions);
        signInIntent2.setAction("com.google.android.gms.auth.NO_IMPL");
        return signInIntent2;
    }

    public static Intent getSignInIntent2(Context context, GoogleSignInOptions googleSignInOptions) {
        logger.debug("getSignInIntent()");
        // The configuration carries the calling package's own name, and the intent is explicit to
        // SignInHubActivity within that package.
        SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), googleSignInOptions);
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", signInConfiguration);
        // The configuration sits in a Bundle under "config", and that Bundle is itself stored as
        // the "config" extra, so a reader must unwrap the Bundle first.
        intent.putExtra("config", bundle);
        return intent;
    }

    @Nullable
    public static GoogleSignInResult parseSignInResult(@Nullable Intent intent) {
        if (intent == null) {
            return new GoogleSignInResult(null, Status.OooOo0);
        }
        Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
        // A present account wins: the result gets Status.OooOOoo whatever status extra came back.
        // Without an account, the status extra is used, falling back to OooOo0, as for a null
        // intent.
        if (googleSignInAccount != null) {
            return new GoogleSignInResult(googleSignInAccount, Status.OooOOoo);
        }
        if (status == null) {
            status = Status.OooOo0;
        }
        return new GoogleSignInResult(null, status);
    }

    public static OooOO0_2 revokeAccess(OooO0o_2 client, Context context, boolean localOnly) {
        logger.debug("Revoking access");
        // The refresh token is read before clearState empties the credential store behind
        // SignInCache. The localOnly path hands this token to RevokeAccessTask.
        String refreshToken = SignInCredentialStore.getInstance(context).getRefreshToken();
        clearState(context);
        return localOnly ? RevokeAccessTask.start(refreshToken) : client.OooO0oo(new RevokeAccessOperation(client));
    }

    public static OooOO0_2 signOut(OooO0o_2 client, Context context, boolean localOnly) {
        logger.debug("Signing out");
        clearState(context);
        // With localOnly set, the result is built at once from Status.OooOOoo and no
        // SignOutOperation is queued.
        return localOnly ? OooOO0O_2.OooO0O0(Status.OooOOoo, client) : client.OooO0oo(new SignOutOperation(client));
    }

    // Drops the stored sign-in state and resets every API client.
    private static void clearState(Context context) {
        SignInCache.getInstance(context).clear();
        for (OooO0o_2 client : OooO0o_2.OooO()) {
            client.OooOOO();
        }
        com.google.android.gms.common.api.internal.OooOO0_2.OooO00o();
    }
}
