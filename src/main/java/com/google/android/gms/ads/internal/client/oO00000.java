/*
 * Orders strings by their position in RequestConfiguration.OooO0o. A string absent from it gets
 * index -1 and sorts before every present one. For indices 2 and 0, compare returns 2.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.Comparator;

public final class oO00000
    implements Comparator
{

    public oO00000()
    {
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        String s = (String)obj;
        String s1 = (String)obj1;
        return RequestConfiguration.OooO0o.indexOf(s) - RequestConfiguration.OooO0o.indexOf(s1);
    }
}
