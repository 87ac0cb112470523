package androidx.window.layout;

import android.content.Context;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class o0OoOo0_2 {
    static {
        // Reading the companion field forces o00O0O_2 to initialize as soon as this class loads.
        o00O0O_2.OooO00o_2 companion = o00O0O_2.OooO00o;
    }

    @NotNull
    @JvmStatic
    @JvmName(name = "getOrCreate")
    public static o00O0O_2 getOrCreate(@NotNull Context context) {
        // Only delegates to the companion's OooO00o, so each call behaves exactly like that
        // method.
        return o00O0O_2.OooO00o.OooO00o(context);
    }
}
