/*
 * Process-wide cache of the signed-in account and options, loaded once from SignInCredentialStore
 * when the singleton is first built. clear and save write through to the store before updating the
 * in-memory copies, and both run under the instance lock.
 */
package auth.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInCache {

    @Nullable
    @VisibleForTesting
    GoogleSignInAccount account;

    @Nullable
    private static SignInCache instance;

    @Nullable
    @VisibleForTesting
    GoogleSignInOptions options;

    @VisibleForTesting
    final SignInCredentialStore storage;

    private SignInCache(Context context) {
        SignInCredentialStore signInCredentialStore = SignInCredentialStore.getInstance(context);
        this.storage = signInCredentialStore;
        this.account = signInCredentialStore.getSavedAccount();
        this.options = signInCredentialStore.getSavedOptions();
    }

    public static synchronized SignInCache getInstance(@NonNull Context context) {
        SignInCache orCreateInstance;
        synchronized (SignInCache.class) {
            // The application context is passed on, so the singleton does not hold an activity or
            // another short-lived context.
            orCreateInstance = getOrCreateInstance(context.getApplicationContext());
        }
        return orCreateInstance;
    }

    private static synchronized SignInCache getOrCreateInstance(Context context) {
        synchronized (SignInCache.class) {
            SignInCache cached = instance;
            // Only the first call constructs the cache; later calls return it even when given a
            // different context.
            if (cached != null) {
                return cached;
            }
            SignInCache created = new SignInCache(context);
            instance = created;
            return created;
        }
    }

    public final synchronized void clear() {
        this.storage.clear();
        this.account = null;
        this.options = null;
    }

    public final synchronized void save(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        // The store takes the account first and the options second, the reverse of this method's
        // parameter order.
        this.storage.saveDefaultAccount(googleSignInAccount, googleSignInOptions);
        this.account = googleSignInAccount;
        this.options = googleSignInOptions;
    }
}
