// Stand-in for androidx.window's WindowInfoTracker under its shrunk name o00O0O_2 (the library is
// not used): o00O0O_2.OooO00o is its companion, whose OooO00o(Context) is getOrCreate.
package androidx.window.layout;

import android.content.Context;

import androidx.annotation.NonNull;

public final class o00O0O_2 {
    @NonNull
    public static final OooO00o_2 OooO00o = new OooO00o_2();

    @NonNull
    private final Context context;

    private o00O0O_2(@NonNull Context context) {
        this.context = context;
    }

    /** The application context the tracker reads its windows from. */
    @NonNull
    public Context getContext() {
        return context;
    }

    public static final class OooO00o_2 {
        private OooO00o_2() {
        }

        /** Returns a tracker bound to the application context of {@code context}. */
        @NonNull
        public o00O0O_2 OooO00o(@NonNull Context context) {
            Context app = context.getApplicationContext();
            return new o00O0O_2(app != null ? app : context);
        }
    }
}
