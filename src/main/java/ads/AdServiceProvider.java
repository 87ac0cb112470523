/*
 * Keeps one process-wide o0O0ooO_2, built from o000OOo_2.OooO00o() and a new zzbnz on the first
 * getInstance call. Every later call returns that same object, whatever Context is passed.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.o000OOo_2;
import com.google.android.gms.ads.internal.client.o0O0ooO_2;
import com.google.android.gms.internal.ads.zzbnz;

public final class AdServiceProvider
{
    // created lazily once, guarded by double-checked locking
    private static volatile o0O0ooO_2 instance;

    public static o0O0ooO_2 getInstance(final Context context)
    {
        if (instance == null) {
            synchronized (AdServiceProvider.class)
            {
                // This second check inside the lock stops two threads that both passed the first
                // check from each building an instance.
                if (instance == null) {
                    instance = o000OOo_2.OooO00o().OooO0oO(context, new zzbnz());
                }
            }
        }
        return instance;
    }
    private AdServiceProvider() {}
}
