// Stand-in for Google Play services' Api descriptor (play-services-base) under its shrunk name: an API
// is a name, the builder of its client and the key that client is kept under. Nested shrunk names:
// OooO00o_3 AbstractClientBuilder, OooO0O0_2 AnyClient, OooOO0_2 Client, OooOO0O_2 ClientKey,
// OooO0o_2 ApiOptions (OooO0OO_2 options that are not required, OooO0o_3 no options).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class OooO00o_2<O> {
    private final String name;
    private final OooO00o_3<?, O> clientBuilder;
    private final OooOO0O_2<?> clientKey;

    public <C extends OooOO0_2> OooO00o_2(@NonNull String name, @NonNull OooO00o_3<C, O> clientBuilder, @NonNull OooOO0O_2<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    @NonNull
    public final OooO00o_3<?, O> getClientBuilder() {
        return clientBuilder;
    }

    @NonNull
    public final OooOO0O_2<?> getClientKey() {
        return clientKey;
    }

    public interface OooO0O0_2 {
    }

    public interface OooOO0_2 extends OooO0O0_2 {
    }

    public static class OooOO0O_2<C extends OooO0O0_2> {
    }

    public interface OooO0o_2 {
        interface OooO0OO_2 extends OooO0o_2 {
        }

        final class OooO0o_3 implements OooO0OO_2 {
            private OooO0o_3() {
            }
        }
    }

    public abstract static class OooO00o_3<T extends OooOO0_2, O> {
        /** Called with the callbacks of a GoogleApiClient; the default goes on to the newer form. */
        @NonNull
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull com.google.android.gms.common.internal.OooO_2 settings,
                O options, @NonNull com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 callbacks,
                @NonNull com.google.android.gms.common.api.OooO0o_2.OooO0OO_2 failureListener) {
            return buildClient(context, looper, settings, options,
                    (com.google.android.gms.common.api.internal.OooO_2) callbacks,
                    (com.google.android.gms.common.api.internal.Oooo000_2) failureListener);
        }

        @NonNull
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull com.google.android.gms.common.internal.OooO_2 settings,
                O options, @NonNull com.google.android.gms.common.api.internal.OooO_2 callbacks,
                @NonNull com.google.android.gms.common.api.internal.Oooo000_2 failureListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        @NonNull
        public List getImpliedScopes(O options) {
            return Collections.emptyList();
        }
    }
}
