/*
 * Serves the revocation binder calls. Each call first checks through ImportCountUtils that the
 * caller's UID belongs to Google Play services, and throws SecurityException if it does not.
 * clearAccount empties the shared SignInCache. revokeOrSignOut picks the stored or default sign-in
 * options and acts through a client obtained from OooO00o_2.
 */
package auth.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.OooO00o_2;
import com.google.android.gms.auth.api.signin.OooO0O0_2;

import app.util2.ImportCountUtils;

public final class RevocationServiceImpl extends RevocationServiceStub {
    private final Context context;

    /**
     * Binder.getCallingUid reports the caller only while an incoming transaction is handled, so
     * this check runs at the start of each call.
     */
    private final void enforceGooglePlayCaller() {
        if (!ImportCountUtils.isGooglePlayServicesUid(this.context, Binder.getCallingUid())) {
            throw new SecurityException("Calling UID " + Binder.getCallingUid() + " is not Google Play services.");
        }
    }

    @Override // auth.signin.internal.RevocationService
    public final void clearAccount() {
        enforceGooglePlayCaller();
        SignInCache.getInstance(this.context).clear();
    }

    @Override // auth.signin.internal.RevocationService
    public final void revokeOrSignOut() {
        enforceGooglePlayCaller();
        SignInCredentialStore signInCredentialStore = SignInCredentialStore.getInstance(this.context);
        GoogleSignInAccount savedAccount = signInCredentialStore.getSavedAccount();
        // The options default to OooOoO0 and switch to the saved options only when a saved account
        // exists. The same check then chooses OooO0OO over signOut.
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.OooOoO0;
        if (savedAccount != null) {
            googleSignInOptions = signInCredentialStore.getSavedOptions();
        }
        OooO0O0_2 client = OooO00o_2.OooO0O0(this.context, googleSignInOptions);
        if (savedAccount != null) {
            client.OooO0OO();
        } else {
            client.signOut();
        }
    }

    public RevocationServiceImpl(Context context) {
        this.context = context;
    }
}
