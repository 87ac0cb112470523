/*
 * Wraps one MMKV instance with the ID "HisavanaMMKV" behind typed get, put and remove calls that
 * never let an Exception escape. Each failure is logged through AppLogger; a getter then returns
 * the caller's default, while a write or removal is dropped. The singleton is built in a static
 * initializer, and getInstance hands it out only if the MMKV handle was opened, returning null
 * otherwise so callers can choose another backend.
 */
package app.prefs;

import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.Set;

import ads.util.AppLogger;

import app.context.AppContext;

public class MmkvStore {

    /**
     * Stays null if construction failed; getInstance then hands out no store, so AdxPreferences
     * falls back to SharedPreferences.
     */
    private MMKV mmkv;
    private final static MmkvStore instance;

    static {
        instance = new MmkvStore();
    }

    /**
     * MMKV.initialize must run before mmkvWithID opens the named instance; if either throws an
     * Exception, the handle stays null. An Error is not caught here and would leave the static
     * initializer as an ExceptionInInitializerError.
     */
    private MmkvStore() {
        try {
            MMKV.initialize(AppContext.getAppContext());
            mmkv = MMKV.mmkvWithID("HisavanaMMKV");
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "AcmeMMKV init error " + Log.getStackTraceString(e));
        }
    }

    public void putLong(String key, long value) {
        try {
            // A write that throws is logged and lost, and the caller gets no signal that the value
            // was not stored.
            mmkv.putLong(key, value);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "putLong " + Log.getStackTraceString(e));
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            // Any Exception, including a NullPointerException from an unopened handle, yields
            // defaultValue, so a failed read looks the same as an absent key.
            return mmkv.getBoolean(key, defaultValue);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "getBoolean " + Log.getStackTraceString(e));
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        try {
            return mmkv.getInt(key, defaultValue);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "getInt " + Log.getStackTraceString(e));
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            return mmkv.getLong(key, defaultValue);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "getLong " + Log.getStackTraceString(e));
            return defaultValue;
        }
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        try {
            return mmkv.getStringSet(key, defaultValue);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "getStringSet " + Log.getStackTraceString(e));
            return defaultValue;
        }

    }

    public String getString(String key, String defaultValue) {
        try {
            return mmkv.getString(key, defaultValue);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "getString " + Log.getStackTraceString(e));
            return defaultValue;
        }
    }

    public void putBoolean(String key, boolean value) {
        try {
            mmkv.putBoolean(key, value);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "putBoolean " + Log.getStackTraceString(e));
        }
    }

    public void putInt(String key, int value) {
        try {
            mmkv.putInt(key, value);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "putInt " + Log.getStackTraceString(e));
        }
    }

    public void putString(String key, String value) {
        try {
            mmkv.putString(key, value);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "putString " + Log.getStackTraceString(e));
        }
    }

    public void remove(String key) {
        try {
            // removeValueForKey is the MMKV delete call; any Exception it throws is logged and
            // swallowed like the other writes.
            mmkv.removeValueForKey(key);
        } catch (Exception e) {
            AppLogger.getInstance().errorMaskedTagged("AcmeMMKV", "getStringSet " + Log.getStackTraceString(e));
        }
    }

    public static MmkvStore getInstance() {
        // Null when construction failed, so holders such as AdxPreferences must test the result
        // before use rather than rely on the catch blocks.
        return instance.mmkv != null ? instance : null;
    }
}
