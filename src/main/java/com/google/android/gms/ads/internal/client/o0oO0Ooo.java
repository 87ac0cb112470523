/*
 * Holds the values of one ad request, copied out of an o0O00OOO builder at construction. The sets
 * are wrapped as unmodifiable views of the builder's sets, so callers cannot change them through
 * this class. The Bundles are handed out as the same instances. Only the long OooOOO can change
 * after construction, through OooOOO(long). OooOOOo decides whether the current device is listed
 * by checking its hash against two sets.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.zzflj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import ads.internal.util.MessageRouter;

public final class o0oO0Ooo
{

    private final String OooO00o;
    private final List OooO0O0;
    private final Set OooO0OO;
    private final Bundle OooO0Oo;
    private final String OooO0o0;
    private final String OooO0o;
    private final int OooO0oO;
    private final Set OooO0oo;
    private final Bundle OooO;
    private final Set OooOO0;
    private final boolean OooOO0O;
    private final String OooOO0o;
    private final int OooOOO0;
    /**
     * Starts at 0 and is the only field that is not final.
     */
    private long OooOOO;

    public o0oO0Ooo(o0O00OOO builder, @Nullable zzflj options)
    {
        OooOOO = 0L;
        OooO00o = o0O00OOO.OooO0oo(builder);
        OooO0O0 = o0O00OOO.OooOOOO(builder);
        OooO0OO = Collections.unmodifiableSet(o0O00OOO.OooOOO0(builder));
        OooO0Oo = o0O00OOO.OooO0o(builder);
        Collections.unmodifiableMap(o0O00OOO.OooOO0O(builder));
        OooO0o0 = o0O00OOO.OooO(builder);
        OooO0o = o0O00OOO.OooOO0(builder);
        OooO0oO = o0O00OOO.OooO0Oo(builder);
        OooO0oo = Collections.unmodifiableSet(o0O00OOO.OooOOO(builder));
        OooO = o0O00OOO.OooO0o0(builder);
        OooOO0 = Collections.unmodifiableSet(o0O00OOO.OooOO0o(builder));
        OooOO0O = o0O00OOO.OooO0O0(builder);
        OooOO0o = o0O00OOO.OooO0oO(builder);
        OooOOO0 = o0O00OOO.OooO0OO(builder);
    }

    /**
     * Checks the hash from MessageRouter.getDeviceHash against this request's own set first. It
     * then checks the set from the shared MobileAdsManager's request configuration. It returns
     * true if either set contains the hash.
     */
    public final boolean OooOOOo(Context context)
    {
        MobileAdsManager manager = MobileAdsManager.getInstance();
        RequestConfiguration requestconfiguration = manager.getRequestConfiguration();
        o000OOo_2.OooO0O0();
        Set set = OooO0oo;
        String s = MessageRouter.getDeviceHash(context);
        if(set.contains(s))
            return true;
        else
            return requestconfiguration.OooO0o0().contains(s);
    }

    public final Bundle OooO0Oo()
    {
        return OooO;
    }

    public final String OooO0oo()
    {
        return OooO00o;
    }

    public final Bundle OooO0o()
    {
        return OooO0Oo;
    }

    @Nullable
    public final Bundle OooO0o0(Class class1)
    {
        return OooO0Oo.getBundle(class1.getName());
    }

    public final Set OooOO0o()
    {
        return OooOO0;
    }

    /**
     * Returns a fresh copy on each call, so edits by the caller do not reach the stored list.
     */
    public final List OooOO0O()
    {
        return new ArrayList(OooO0O0);
    }

    public final int OooO0O0()
    {
        return OooO0oO;
    }

    @Nullable
    public final String OooO0oO()
    {
        return OooOO0o;
    }

    public final String OooO()
    {
        return OooO0o0;
    }

    public final int OooO00o()
    {
        return OooOOO0;
    }

    public final String OooOO0()
    {
        return OooO0o;
    }

    public final long OooO0OO()
    {
        return OooOOO;
    }

    public final void OooOOO(long l)
    {
        OooOOO = l;
    }

    public final Set OooOOO0()
    {
        return OooO0OO;
    }

    @Deprecated
    public final boolean OooOOOO()
    {
        return OooOO0O;
    }
}
