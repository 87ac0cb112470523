package auth.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * A facade for {@link SharedPreferences} to track the last-known signed-in accounts and scopes.
 * Thread safe.
 */
@KeepForSdk
public class SignInCredentialStore {

  /**
   * Guards creation of the shared instance so that concurrent first calls build only one.
   */
  private static final Lock instanceLock = new ReentrantLock();

  @Nullable
  @GuardedBy("sLk")
  private static SignInCredentialStore instance;

  /**
   * Serializes every read and write on prefs made through this object.
   */
  private final Lock prefsLock = new ReentrantLock();

  @GuardedBy("mLk")
  private final SharedPreferences prefs;

  /** Creates a new instance. */
  @VisibleForTesting
  SignInCredentialStore(Context context) {
    // Mode 0 is MODE_PRIVATE, so only this app can read the file.
    prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }

  /**
   * Gets an instance of this API, and creates one if none is available. Thread-safe.
   *
   * @param context the {@link Context} to access the shared preferences with.
   */
  @NonNull
  @KeepForSdk
  public static SignInCredentialStore getInstance(@NonNull Context context) {
    Preconditions.checkNotNull(context);
    instanceLock.lock();
    try {
      if (instance == null) {
        // Keeping the application context means the static instance does not hold on to an
        // Activity.
        instance = new SignInCredentialStore(context.getApplicationContext());
      }
      return instance;
    } finally {
      instanceLock.unlock();
    }
  }

  /** Clears all current saved credentials. Thread-safe. */
  @KeepForSdk
  public void clear() {
    prefsLock.lock();
    try {
      // apply() commits in memory at once and writes to disk asynchronously.
      prefs.edit().clear().apply();
    } finally {
      prefsLock.unlock();
    }
  }

  /**
   * Returns the {@link GoogleSignInAccount} for the user currently signed into the SDK, or null if
   * no user is signed in. Thread-safe.
   */
  @Nullable
  @KeepForSdk
  public GoogleSignInAccount getSavedAccount() {
    // Returns null when there is no default id, when the entry is missing, or when its JSON cannot
    // be parsed.
    GoogleSignInAccount googleSignInAccount = null;
    String string = getString("defaultGoogleSignInAccount");
    if (!TextUtils.isEmpty(string)) {
      String string2 = getString(keyFor("googleSignInAccount", string));
      if (string2 != null) {
        try {
          googleSignInAccount = GoogleSignInAccount.OooooO0(string2);
        } catch (JSONException unused) {
        }
      }
    }
    return googleSignInAccount;
  }

  /**
   * Returns the {@link GoogleSignInOptions} for the user currently signed into the SDK, or null if
   * no user is signed in. Thread-safe.
   */
  @Nullable
  @KeepForSdk
  public GoogleSignInOptions getSavedOptions() {
    // Returns null when there is no default id, when the entry is missing, or when its JSON cannot
    // be parsed.
    GoogleSignInOptions googleSignInOptions = null;
    String string = getString("defaultGoogleSignInAccount");
    if (!TextUtils.isEmpty(string)) {
      String string2 = getString(keyFor("googleSignInOptions", string));
      if (string2 != null) {
        try {
          googleSignInOptions = GoogleSignInOptions.Ooooo0o(string2);
        } catch (JSONException unused) {
        }
      }
    }
    return googleSignInOptions;
  }

  @KeepForSdk
  public void saveDefaultAccount(@NonNull GoogleSignInAccount googleSignInAccount, @NonNull GoogleSignInOptions googleSignInOptions) {
    Preconditions.checkNotNull(googleSignInAccount);
    Preconditions.checkNotNull(googleSignInOptions);
    // The default id is written first. Readers look up the per-account entries under keys built
    // from it.
    putString("defaultGoogleSignInAccount", googleSignInAccount.OooooOO());
    Preconditions.checkNotNull(googleSignInAccount);
    Preconditions.checkNotNull(googleSignInOptions);
    String id = googleSignInAccount.OooooOO();
    // Each apply() is a separate edit, so a reader between calls can see a default id whose
    // entries are not yet written.
    putString(keyFor("googleSignInAccount", id), googleSignInAccount.OooooOo());
    putString(keyFor("googleSignInOptions", id), googleSignInOptions.Oooooo0());
  }

  /**
   * Retrieves a String from the preferences, or returns null if the value is missing or otherwise
   * not a String. Thread-safe.
   *
   * @param key the key, scoped per-account, to retrieve the data for
   */
  @Nullable
  protected final String getString(@NonNull String key) {
    prefsLock.lock();
    try {
      return prefs.getString(key, null);
    } finally {
      prefsLock.unlock();
    }
  }

  /**
   * Sets a String value in the preferences. Thread-safe.
   *
   * @param key the key to store the data with
   * @param value the data to store
   */
  protected final void putString(@NonNull String key, @NonNull String value) {
    prefsLock.lock();
    try {
      prefs.edit().putString(key, value).apply();
    } finally {
      prefsLock.unlock();
    }
  }

  /**
   * Builds per-account keys, for example ("googleSignInOptions", "42") gives
   * "googleSignInOptions:42".
   */
  private static final String keyFor(String str, String str2) {
    return str + ":" + str2;
  }

  @Nullable
  @KeepForSdk
  public String getRefreshToken() {
    return getString("refreshToken");
  }
}
