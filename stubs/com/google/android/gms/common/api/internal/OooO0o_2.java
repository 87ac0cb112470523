// Stand-in for Google Play services' API call (play-services-base, BaseImplementation.ApiMethodImpl)
// under its shrunk name: a pending result that runs on the client of its API.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.OooOOOO_2;

public abstract class OooO0o_2<R extends OooOOOO_2, A extends OooO00o_2.OooO0O0_2> extends BasePendingResult<R>
        implements BaseImplementation.ResultHolder<R> {
    private final OooO00o_2<?> api;

    protected OooO0o_2(@NonNull OooO00o_2<?> api, @NonNull com.google.android.gms.common.api.OooO0o_2 client) {
        super(client);
        this.api = api;
    }

    @NonNull
    public final OooO00o_2.OooOO0O_2<?> getClientKey() {
        return api.getClientKey();
    }

    @SuppressWarnings("unchecked")
    public final void run(@NonNull OooO00o_2.OooO0O0_2 client) throws RemoteException {
        if (client instanceof Api.AnyClient) {
            doExecute((Api.AnyClient) client);
        } else {
            doExecute((A) client);
        }
    }

    protected void doExecute(@NonNull A client) throws RemoteException {
        throw new UnsupportedOperationException("doExecute must be implemented");
    }

    @SuppressWarnings("unchecked")
    protected void doExecute(@NonNull Api.AnyClient client) throws RemoteException {
        doExecute((A) client);
    }
}
