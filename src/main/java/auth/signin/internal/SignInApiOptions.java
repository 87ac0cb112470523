package auth.signin.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.StandInSignInService;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The client of Auth.GOOGLE_SIGN_IN_API: keeps the options it was built with and reaches the
 * sign-in service. Without options it uses those of a fresh builder.
 */
public final class SignInApiOptions implements Api.Client {
    private final GoogleSignInOptions options;

    public SignInApiOptions(Context context, Looper looper, ClientSettings clientSettings, @Nullable GoogleSignInOptions options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.options = options != null ? options : new GoogleSignInOptions.Builder().build();
    }

    @NonNull
    public GoogleSignInOptions getOptions() {
        return options;
    }

    @NonNull
    public GoogleSignInOptions getSignInOptions() {
        return options;
    }

    /** The sign-in service of Google Play services, here its in-process stand-in. */
    @NonNull
    public IInterface getService() {
        return new SignInServiceProxy(new StandInSignInService());
    }
}
