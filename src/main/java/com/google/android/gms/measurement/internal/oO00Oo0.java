/*
 * Resolves string resources by name within one package. The constructor keeps the context's
 * Resources and a package name; when the given name is null or empty it uses the package that owns
 * a known resource instead. OooO0O0 then looks names up as "string" identifiers in that package.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.o0OoOo0_2;

public final class oO00Oo0 {
    private final String OooO0O0;
    private final Resources OooO00o;

    public oO00Oo0(Context context, @Nullable String packageName) {
        o0OoOo0_2.OooOOO0(context);
        final Resources resources = context.getResources();
        this.OooO00o = resources;
        if (!TextUtils.isEmpty(packageName)) {
            this.OooO0O0 = packageName;
        } else {
            this.OooO0O0 = OooO00o(context);
        }
    }

    public static String OooO00o(Context context) {
        try {
            return context.getResources().getResourcePackageName(app.errors.OooO0OO_2.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            // The known resource id can't be resolved here, so the context's own package name is
            // used.
            return context.getPackageName();
        }
    }

    @Nullable
    public final String OooO0O0(String name) {
        int i = OooO00o.getIdentifier(name, "string", OooO0O0);
        // getIdentifier yields 0 when no string of that name exists in the package, so a missing
        // name gives null.
        if (i == 0) {
            return null;
        }
        try {
            return OooO00o.getString(i);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
