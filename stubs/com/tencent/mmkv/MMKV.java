// Compile-time stand-in for Tencent MMKV (served, but not used: its initialize loads a native
// library the JVM cannot). As with the real library here, initialize fails with
// UnsatisfiedLinkError, so app.prefs.AdxPreferences falls back to SharedPreferences (SpUtils).
package com.tencent.mmkv;

import android.content.Context;

import java.util.Set;

public class MMKV {

    private MMKV() {
    }

    public static String initialize(Context context) {
        throw new UnsatisfiedLinkError("no native mmkv library on this platform");
    }

    private static IllegalStateException notInitialized() {
        return new IllegalStateException("MMKV is not initialized");
    }

    public static MMKV mmkvWithID(String id) {
        throw notInitialized();
    }

    public boolean putLong(String key, long value) {
        throw notInitialized();
    }

    public boolean putInt(String key, int value) {
        throw notInitialized();
    }

    public boolean putBoolean(String key, boolean value) {
        throw notInitialized();
    }

    public boolean putString(String key, String value) {
        throw notInitialized();
    }

    public long getLong(String key, long defaultValue) {
        throw notInitialized();
    }

    public int getInt(String key, int defaultValue) {
        throw notInitialized();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        throw notInitialized();
    }

    public String getString(String key, String defaultValue) {
        throw notInitialized();
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        throw notInitialized();
    }

    public void removeValueForKey(String key) {
        throw notInitialized();
    }
}
