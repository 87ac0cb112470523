/*
 * Central static registry for three APIs: credentials, Google sign-in and proxy. Each Api pairs a
 * name, a client builder and a client key, and each API also gets a separate implementation
 * object. Everything is built once, when the class initializes, and the proxy entries are taken
 * from ProxyApi rather than created here, so both classes hand out the same instances.
 */
package auth.api;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.auth_api.zbd;

import auth.signin.internal.SignInApiImpl;
import common.sdk.ExposedApi;
import signin2.GoogleSignInApi;

public final class Auth {
    @Deprecated
    @NonNull
    @KeepForSdk
    @ShowFirstParty
    public static final ExposedApi PROXY_API_IMPL;
    @NonNull
    public static final GoogleSignInApi GOOGLE_SIGN_IN_API_IMPL;
    @NonNull
    public static final Api.ClientKey CREDENTIALS_CLIENT_KEY;
    private static final Api.AbstractClientBuilder CREDENTIALS_CLIENT_BUILDER;
    @NonNull
    public static final Api CREDENTIALS_API;
    @Deprecated
    @NonNull
    @KeepForSdk
    @ShowFirstParty
    public static final Api<ProxyOptions> PROXY_API;
    public static final zbd CREDENTIALS_API_IMPL;
    @NonNull
    public static final Api.ClientKey GOOGLE_SIGN_IN_CLIENT_KEY;
    private static final Api.AbstractClientBuilder SIGN_IN_CLIENT_BUILDER;
    @NonNull
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API;

    static {
        // Keys and builders are assigned before the Api objects that capture them; moving these
        // lines below the constructors would pass null into them, since the fields are still unset
        // there.
        CREDENTIALS_CLIENT_KEY = new Api.ClientKey<>();
        GOOGLE_SIGN_IN_CLIENT_KEY = new Api.ClientKey<>();
        CREDENTIALS_CLIENT_BUILDER = new CredentialsClientBuilder();
        SIGN_IN_CLIENT_BUILDER = new SignInClientBuilder();
        // Reading ProxyApi's field triggers ProxyApi's own class initialization first, so its Api
        // and implementation are fully built before being shared here.
        PROXY_API = ProxyApi.PROXY_API;
        CREDENTIALS_API = new Api<>("Auth.CREDENTIALS_API", CREDENTIALS_CLIENT_BUILDER, CREDENTIALS_CLIENT_KEY);
        GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", SIGN_IN_CLIENT_BUILDER, GOOGLE_SIGN_IN_CLIENT_KEY);
        PROXY_API_IMPL = ProxyApi.PROXY_API_IMPL;
        CREDENTIALS_API_IMPL = new zbd();
        GOOGLE_SIGN_IN_API_IMPL = new SignInApiImpl();
    }
}
