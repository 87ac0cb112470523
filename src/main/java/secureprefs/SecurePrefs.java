/*
 * Stores strings and ints in a private SharedPreferences file named "tcrypto", with an option to
 * keep strings encrypted through KeyStoreRsa and stored as text. A single process-wide instance
 * holds the application context and opens the preferences file lazily the first time an accessor
 * needs it, caching the handle in a field that every method shares. The plain getters and putters
 * swallow failures by logging them and returning defaults. The encrypted pair instead throws, and
 * both methods of that pair ensure a key pair through KeyPairManager before touching the cipher.
 */
package secureprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.KeyStoreRsa;
import app.crypto.KeyPairManager;

import app.deviceinfo.AthenaLog;

public class SecurePrefs
{
    private Context context;
    private SharedPreferences preferences;
    private static SecurePrefs instance;

    /**
     * The first caller's context creates the instance, and later calls return it and ignore their
     * argument. synchronized keeps two threads from building separate instances.
     */
    public static synchronized SecurePrefs getInstance(Context ctx)
    {
        if (instance == null)
            instance = new SecurePrefs(ctx);
        return instance;
    }

    private SecurePrefs(Context context) {
        // Keeping the application context means the singleton does not hold on to a passed
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Below Android N, an already cached handle is returned without reopening the file; from N on,
     * the file is fetched again on every call. In both branches, an exception from
     * getSharedPreferences is logged and the method returns null.
     */
    private SharedPreferences getPreferences(Context context) {
        SharedPreferences sp;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            sp = this.preferences;
            if (sp != null)
                return sp;
            else if (context == null)
                return null;
            try {
                this.preferences = context.getSharedPreferences("tcrypto", Context.MODE_PRIVATE);
            }catch (Exception e){
                AthenaLog.logError(e.getMessage());
            }
            return preferences;
        } else {
            try {
                this.preferences = context.getSharedPreferences("tcrypto", Context.MODE_PRIVATE);
                return preferences;
            }catch (Exception e){
                AthenaLog.logError(e.getMessage());
            }
            return null;
        }
    }

    public String getString(String key) {
        if(context == null) {
            return "";
        }else {
            if (this.preferences == null) {
                this.preferences = getPreferences(context);
            }
            if (this.preferences == null) {
                return "";
            } else {
                try {
                    // A missing key yields an empty string, as do a null context and an
                    // unavailable file, so callers cannot tell these cases apart.
                    return this.preferences.getString(key, "");
                }catch (Exception e) {
                    AthenaLog.logError(Log.getStackTraceString(e));
                    return "";
                }
            }
        }
    }

    public void putInt3(String key, int value) {
        if(context == null) {
            return;
        }else {
            if (this.preferences == null) {
                this.preferences = getPreferences(context);
            }
            if (this.preferences == null) {
                return;
            } else {
                try {
                    // apply() writes to disk asynchronously, so a failed disk write is not
                    // reported here.
                    this.preferences.edit().putInt(key, value).apply();
                }catch (Exception e) {
                    AthenaLog.logError(Log.getStackTraceString(e));
                }
            }
        }
    }

    public void putEncryptedString(String key, String value) throws Exception {
        if(context == null) {
            throw(new Exception("context is null"));
        }else {
            if (this.preferences == null) {
                this.preferences = getPreferences(context);
            }
            if (this.preferences == null) {
                throw(new Exception("sp is null"));
            } else {
                try{
                    // The key pair must exist before encrypting; a false result aborts with an
                    // exception and leaves the stored value unchanged.
                    if(!KeyPairManager.getInstance().ensureKeyPair(this.context)){
                        throw(new Exception("keystore encrypt error"));
                    }

                    KeyStoreRsa rsaCrypter = KeyStoreRsa.getInstance();
                    byte[] encrypted = rsaCrypter.encryptString(value);
                    String base64String = rsaCrypter.toBase64(encrypted);
                    // An empty encoded result is treated as an encryption failure and is not
                    // stored.
                    if(TextUtils.isEmpty(base64String))
                        throw(new Exception("rsaCrypter encrypt error"));

                    SharedPreferences.Editor editor = this.preferences.edit();
                    editor.putString(key, base64String);
                    editor.apply();
                }catch (Exception e){
                    // Exceptions are rethrown unchanged, so callers see the original error.
                    throw e;
                }
            }
        }
    }

    public boolean contains(String key) {
        // Unlike the other accessors, this method does not check context first; a null handle
        // simply reports false.
        if(this.preferences == null)
            this.preferences = getPreferences(context);
        return this.preferences != null && this.preferences.contains(key);
    }

    public int getInt(String key) {
        if(context == null) {
            return -1;
        }else {
            if (this.preferences == null) {
                this.preferences = getPreferences(context);
            }
            if (this.preferences == null) {
                return -1;
            } else {
                try {
                    // A missing key returns 0, while a null context, an unavailable file or an
                    // exception returns -1. For example, a key that was never written gives 0, not
                    // -1.
                    return this.preferences.getInt(key, 0);
                }catch (Exception e){
                    AthenaLog.logError(e.getMessage());
                    return -1;
                }
            }
        }
    }

    public void putString3(String key, String value) {
        if(context == null) {
            return;
        }else {
            if (this.preferences == null) {
                this.preferences = getPreferences(context);
            }
            if (this.preferences == null) {
                return;
            } else {
                try {
                    // A null value passed to putString removes the key in
                    // SharedPreferences.Editor.
                    this.preferences.edit().putString(key, value).apply();
                }catch (Exception e) {
                    AthenaLog.logError(Log.getStackTraceString(e));
                }
            }
        }
    }

    public String getEncryptedString(String key) throws Exception {
        if(context == null) {
            throw(new Exception("context is null"));
        }else {
            if (this.preferences == null) {
                this.preferences = getPreferences(context);
            }
            if (this.preferences == null) {
                throw(new Exception("sp is null"));
            } else {
                try {
                    if(!KeyPairManager.getInstance().ensureKeyPair(this.context)){
                        throw(new Exception("keystore decrypt error"));
                    }
                    // An absent key comes back as an empty string and returns early, before any
                    // decryption.
                    String base64String = this.preferences.getString(key, "");
                    // Values containing '_' are not treated as encrypted data.
                    if(TextUtils.isEmpty(base64String) || base64String.contains("_"))
                        return "";

                    KeyStoreRsa rsaCrypter = KeyStoreRsa.getInstance();
                    byte[] toDecrypt = rsaCrypter.fromBase64(base64String);
                    byte[] decrypted = rsaCrypter.decrypt(toDecrypt);
                    // new String uses the platform default charset, which on Android is UTF-8.
                    String decryptedString = new String(decrypted);
                    // An empty decrypted result is reported as an error, so an encrypted empty
                    // string cannot be read back.
                    if(TextUtils.isEmpty(decryptedString))
                        throw(new Exception("rsaCrypter decrypt error"));
                    return decryptedString;
                }catch (Exception e){
                    throw e;
                }
            }
        }
    }
}
