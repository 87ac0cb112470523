/*
 * Options type for the internal sign-in API, the type SignInStubClientBuilder casts its options
 * argument to.
 */
package signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

public final class SignInAccountKey implements Api.ApiOptions.OooO0OO_2 {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
