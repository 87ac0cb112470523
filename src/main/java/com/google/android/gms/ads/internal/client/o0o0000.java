/*
 * Turns an IBinder into an o000O0Oo_2 for the IAdManagerCreator interface. A null binder gives
 * null. A binder with a local o000O0Oo_2 is used directly; any other binder is wrapped in a new
 * o000O0Oo_2.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

import ads.internal.util.Transformer;

public final class o0o0000
    implements Transformer
{

    public o0o0000()
    {
    }

    @Override
    public final Object transform(Object obj)
    {
        // The cast throws ClassCastException for any input that is not an IBinder.
        IBinder binder = (IBinder)obj;
        if(binder == null)
        {
            obj = null;
        } else
        {
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
            if(iinterface instanceof o000O0Oo_2)
                obj = (o000O0Oo_2)iinterface;
            else
                obj = new o000O0Oo_2(binder);
        }
        return obj;
    }
}
