// Stand-in for Google Play services' TaskApiCall (play-services-base) under its shrunk name: a remote
// call with its method key. OooO00o() is builder(); the builder's OooO0o0 is setMethodKey, OooO0O0 run,
// OooO00o build.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class oo000o_2<A extends OooO00o_2.OooO0O0_2, ResultT> {
    private final int methodKey;

    protected oo000o_2(int methodKey) {
        this.methodKey = methodKey;
    }

    public final int getMethodKey() {
        return methodKey;
    }

    public abstract void doExecute(@NonNull A client, @NonNull TaskCompletionSource<ResultT> source) throws RemoteException;

    /** A raw builder: the task's result type comes from where the call is used. */
    @NonNull
    @SuppressWarnings("rawtypes")
    public static Builder OooO00o() {
        return new Builder();
    }

    public static final class Builder<A extends OooO00o_2.OooO0O0_2, ResultT> {
        private int methodKey;
        private o0OoOo0_2 remoteCall;

        @NonNull
        public Builder<A, ResultT> OooO0o0(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        @NonNull
        public Builder<A, ResultT> OooO0O0(@NonNull o0OoOo0_2 remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        @NonNull
        public oo000o_2<A, ResultT> OooO00o() {
            final o0OoOo0_2 call = remoteCall;
            return new oo000o_2<A, ResultT>(methodKey) {
                @Override
                public void doExecute(@NonNull A client, @NonNull TaskCompletionSource<ResultT> source) throws RemoteException {
                    call.accept(client, source);
                }
            };
        }
    }
}
