/*
 * Routes key-value reads, writes and removals to an MMKV-backed store when one could be set up,
 * and otherwise to the SpUtils instance named "hisavana_sdk". The choice is made once, in the
 * constructor of the eagerly built singleton; every method then tests the same store field, so the
 * backend stays fixed for the life of the process. The one-argument getters call the two-argument
 * forms with fixed defaults.
 */
package app.prefs;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import ads.util.AppLogger;

import app.util4.SpUtils;

public class AdxPreferences {

    private MmkvStore store;
    /**
     * Built in the static initializer, so the backend probe runs exactly once, before any
     * getInstance call can return.
     */
    private final static AdxPreferences instance;

    static{
        instance= new AdxPreferences();
    }

    private AdxPreferences(){
        // MMKV is optional; without it every call falls back to SharedPreferences
        try {
            Class.forName("com.tencent.mmkv.MMKV");
            // MmkvStore.getInstance returns null when its MMKV handle could not be opened, so
            // store can end up null here even without an exception.
            store = MmkvStore.getInstance();
        } catch (final Throwable e) {
            AppLogger.getInstance().errorMaskedTagged("AdxPreferencesHelper", "init mmkv error " + Log.getStackTraceString(e));
            store = null;
        }
    }

    public String getString(final String key, final String defaultValue) {
        // A null store means the SpUtils fallback; every getter and setter below repeats this
        // test-and-delegate shape.
        return store != null
                ? store.getString(key, defaultValue)
                : SpUtils.getInstance("hisavana_sdk").getString(key, defaultValue);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        return store != null
                ? store.getBoolean(key, defaultValue)
                : SpUtils.getInstance("hisavana_sdk").getBoolean(key, defaultValue);
    }

    public int getInt(final String key, final int defaultValue) {
        return store != null
                ? store.getInt(key, defaultValue)
                : SpUtils.getInstance("hisavana_sdk").getInt(key, defaultValue);
    }

    public long getLong(final String key, final long defaultValue) {
        return store != null
                ? store.getLong(key, defaultValue)
                : SpUtils.getInstance("hisavana_sdk").getLong(key, defaultValue);
    }

    public Set<String> getStringSet(final String key, final Set<String> defaultValue) {
        return store != null
                ? store.getStringSet(key, defaultValue)
                : SpUtils.getInstance("hisavana_sdk").getStringSet(key, defaultValue);
    }

    public void putBoolean(final String key, final boolean value) {
        if (store != null) {
            store.putBoolean(key, value);
        } else {
            SpUtils.getInstance("hisavana_sdk").putBoolean(key, value);
        }
    }

    public void putLong(final String key, final long value) {
        if (store != null) {
            store.putLong(key, value);
        } else {
            SpUtils.getInstance("hisavana_sdk").putLong(key, value);
        }
    }

    public void putInt(final String key, final int value) {
        if (store != null) {
            store.putInt(key, value);
        } else {
            SpUtils.getInstance("hisavana_sdk").putInt(key, value);
        }
    }

    public void putString(final String key, final String value) {
        if (store != null) {
            store.putString(key, value);
        } else {
            SpUtils.getInstance("hisavana_sdk").putString(key, value);
        }
    }

    public void remove(final String key) {
        // TextUtils.isEmpty is true for null or a zero-length key, so such keys are silently
        // ignored; no other method here filters its key.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (store != null) {
            store.remove(key);
        } else {
            SpUtils.getInstance("hisavana_sdk").remove(key);
        }
    }

    /**
     * An absent key reads as false here, as 0 for getInt and getLong, and as an empty string for
     * getString.
     */
    public boolean getBoolean(final String key) {
        return getBoolean(key, false);
    }

    public int getInt(final String key) {
        return getInt(key, 0);
    }

    public long getLong(final String key) {
        return getLong(key, 0L);
    }

    public String getString(final String key) {
        return getString(key, "");
    }

    public Set<String> getStringSet(final String key) {
        // A new empty HashSet is built on each call, so callers never share one default set
        // instance.
        return getStringSet(key, new HashSet<String>());
    }

    public static AdxPreferences getInstance() {
        return instance;
    }

}
