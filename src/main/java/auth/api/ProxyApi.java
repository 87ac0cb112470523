/*
 * Defines the proxy API: a client key and a client builder combined into a named Api, plus a
 * separate implementation object. All four are created once, when the class initializes, and Auth
 * reuses these same instances.
 */
package auth.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.auth.zzbt;

import common.sdk.ExposedApi;

@KeepForSdk
@ShowFirstParty
public final class ProxyApi {
    @NonNull
    @KeepForSdk
    @ShowFirstParty
    public static final Api<ProxyOptions> PROXY_API;
    @NonNull
    @KeepForSdk
    @ShowFirstParty
    public static final ExposedApi PROXY_API_IMPL;
    @NonNull
    public static final Api.ClientKey PROXY_CLIENT_KEY;
    private static final Api.AbstractClientBuilder PROXY_CLIENT_BUILDER;

    static {
        // The key and builder are assigned before the Api that captures them; reversing the order
        // would hand the constructor null.
        PROXY_CLIENT_KEY = new Api.ClientKey<>();
        PROXY_CLIENT_BUILDER = new ProxyClientBuilder();
        PROXY_API = new Api<>("Auth.PROXY_API", PROXY_CLIENT_BUILDER, PROXY_CLIENT_KEY);
        PROXY_API_IMPL = new zzbt();
    }
}
