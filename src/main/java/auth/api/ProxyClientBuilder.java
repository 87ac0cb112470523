/*
 * Builds the proxy API client, casting the generic options object to ProxyOptions before passing
 * it on with the callbacks.
 */
package auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

final class ProxyClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // A non-ProxyOptions argument throws ClassCastException here, while null passes through
        // unchanged.
        return new zzbe(context, looper, clientSettings, (ProxyOptions) options, connectionCallbacks, connectionFailedListener);
    }
}
