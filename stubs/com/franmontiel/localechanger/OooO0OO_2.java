// Stand-in for LocaleChanger (com.franmontiel.localechanger) under the shrunk names the code calls:
// OooO0oO(locale) makes the app use that locale, OooO0o() goes back to the system's. The choice is kept in
// the library's preferences; configureBaseContext applies it to a context (LocaleChangerAppCompatDelegate).
package com.franmontiel.localechanger;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class OooO0OO_2 {

    private static Context appContext;
    private static Locale systemLocale;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        apply(currentLocale());
    }

    public static void OooO0oO(Locale locale) {
        prefs().edit().putString("locale", locale.toLanguageTag()).apply();
        apply(locale);
    }

    public static void OooO0o() {
        prefs().edit().remove("locale").apply();
        apply(systemLocale);
    }

    public static Locale currentLocale() {
        String tag = appContext == null ? null : prefs().getString("locale", null);
        return TextUtils.isEmpty(tag) ? systemLocale : Locale.forLanguageTag(tag);
    }

    public static Context configureBaseContext(Context context) {
        Locale locale = currentLocale();
        if (locale == null) return context;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("localechanger", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Locale locale) {
        if (locale == null) return;
        Locale.setDefault(locale);
        Resources res = appContext.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
