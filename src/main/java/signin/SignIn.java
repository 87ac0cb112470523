/*
 * Holds the static keys, builders, scopes and Api descriptors for sign-in: api pairs
 * SignInClientBuilder with clientKey, and internalApi pairs SignInStubClientBuilder with
 * internalClientKey.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ShowFirstParty;

public final class SignIn {
    public static final Api.ClientKey clientKey = new Api.ClientKey<>();
    @ShowFirstParty public static final Api.ClientKey internalClientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder clientBuilder = new SignInClientBuilder();
    /**
     * Package-private, so only classes in this package reach the stub builder directly.
     */
    static final Api.AbstractClientBuilder internalClientBuilder = new SignInStubClientBuilder();
    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    public static final Api api = new Api<>("SignIn.API", clientBuilder, clientKey);
    public static final Api internalApi = new Api<>("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);
}
