/*
 * Reads and writes simple settings through two private SharedPreferences files. Int values go to
 * the file named fans, while booleans, strings, the language and the login flag go to the file
 * named MYSP. Writes use apply, so they reach disk asynchronously but are visible to later reads
 * in the same process at once.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Stores the login flag under login_google in MYSP; isLoginGoogle reads it back with false as
     * the default.
     */
    public static void setLoginGoogle(Context context, Boolean isGoogle) {
        SharedPreferences settings = context.getSharedPreferences("MYSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("login_google", isGoogle);
        editor.apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        SharedPreferences shared = context.getSharedPreferences("MYSP", Context.MODE_PRIVATE);
        return shared.getBoolean(key, defaultValue);
    }

    /**
     * Reads from fans, not MYSP, so only values written by putInt2 are found here.
     */
    public static int getInt2(Context context, String key, int defaultValue) {
        SharedPreferences shared = context.getSharedPreferences("fans", Context.MODE_PRIVATE);
        return shared.getInt(key, defaultValue);
    }

    /**
     * Returns the value saved by setLanguage, or an empty string when nothing has been saved yet.
     */
    public static String getLanguage(Context context) {
        SharedPreferences settings = context.getSharedPreferences("MYSP", Context.MODE_PRIVATE);
        return settings.getString("select_language", "");
    }

    public static boolean isLoginGoogle(Context context) {
        SharedPreferences settings = context.getSharedPreferences("MYSP", Context.MODE_PRIVATE);
        return settings.getBoolean("login_google", false);
    }

    /**
     * Writes to MYSP, the same file getBoolean2 reads, so a key set here can be read back there.
     */
    public static void putBoolean2(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MYSP", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getString2(Context context, String key,String defaultValue) {
        SharedPreferences shared = context.getSharedPreferences("MYSP", Context.MODE_PRIVATE);
        return shared.getString(key, defaultValue);
    }


    /**
     * Pairs with getInt2 through the fans file; an int under the same key in MYSP would not be
     * touched.
     */
    public static void putInt2(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("fans", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setLanguage(Context context, String language) {
        SharedPreferences settings = context.getSharedPreferences("MYSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("select_language", language);
        editor.apply();
    }


}
