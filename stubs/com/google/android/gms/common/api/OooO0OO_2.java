// Stand-in for Google Play services' GoogleApi (play-services-base) under its shrunk name: the base of
// an API's client. doRead runs a task call on the API's connection client, built on first use.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.oo000o_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class OooO0OO_2<O extends OooO00o_2.OooO0o_2> {
    private final Context context;
    private final OooO00o_2<O> api;
    @Nullable
    private final O options;
    private final com.google.android.gms.common.api.internal.OooO00o_2 exceptionMapper;
    private OooO00o_2.OooOO0_2 client;

    protected OooO0OO_2(@NonNull Context context, @NonNull OooO00o_2<O> api, @Nullable O options,
            @NonNull com.google.android.gms.common.api.internal.OooO00o_2 exceptionMapper) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
        this.exceptionMapper = exceptionMapper;
    }

    /** Runs {@code call} on the connection client; a failing remote call fails the task. */
    @NonNull
    @SuppressWarnings("unchecked")
    protected <TResult, A extends OooO00o_2.OooO0O0_2> Task<TResult> doRead(@NonNull oo000o_2<A, TResult> call) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            call.doExecute((A) getClient(), source);
        } catch (RemoteException e) {
            source.setException(exceptionMapper.getException(new Status(8, e.getMessage())));
        }
        return source.getTask();
    }

    private synchronized OooO00o_2.OooOO0_2 getClient() {
        if (client == null) {
            // This stand-in has no connection events, so no callbacks are handed to the client.
            client = api.getClientBuilder().buildClient(context, Looper.getMainLooper(),
                    new com.google.android.gms.common.internal.OooO_2(), options,
                    (OooO0o_2.OooO0O0_2) null, (OooO0o_2.OooO0OO_2) null);
        }
        return client;
    }
}
