// Stand-in for Google Play services' Api descriptor (play-services-base); the shrunk OooO00o_2 is its
// base, and the nested types here extend their shrunk forms.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O> extends OooO00o_2<O> {
    public <C extends Client> Api(@NonNull String name, @NonNull AbstractClientBuilder<C, O> clientBuilder, @NonNull ClientKey<C> clientKey) {
        super(name, clientBuilder, clientKey);
    }

    public interface AnyClient extends OooO0O0_2 {
    }

    public interface Client extends AnyClient, OooOO0_2 {
    }

    public static final class ClientKey<C extends Client> extends OooOO0O_2<C> {
    }

    public interface ApiOptions extends OooO0o_2 {
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> extends OooO00o_3<T, O> {
        @NonNull
        @Override
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull com.google.android.gms.common.internal.OooO_2 settings,
                O options, @NonNull com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 callbacks,
                @NonNull com.google.android.gms.common.api.OooO0o_2.OooO0OO_2 failureListener) {
            return buildClient(context, looper, (ClientSettings) settings, options,
                    (GoogleApiClient.ConnectionCallbacks) callbacks, (GoogleApiClient.OnConnectionFailedListener) failureListener);
        }

        /** The legacy form; the default goes on to the form with the internal callback types. */
        @NonNull
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings settings, O options,
                @NonNull GoogleApiClient.ConnectionCallbacks callbacks, @NonNull GoogleApiClient.OnConnectionFailedListener failureListener) {
            return buildClient(context, looper, settings, options,
                    (com.google.android.gms.common.api.internal.ConnectionCallbacks) callbacks,
                    (com.google.android.gms.common.api.internal.OnConnectionFailedListener) failureListener);
        }

        @NonNull
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings settings, O options,
                @NonNull com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks,
                @NonNull com.google.android.gms.common.api.internal.OnConnectionFailedListener failureListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
}
