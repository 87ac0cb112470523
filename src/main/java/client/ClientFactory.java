/*
 * Static entry point returning a new zzab for the given context, typed as Client.
 */
package client;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.auth_api_phone.zzab;

/** Creates new client instances.  */
public final class ClientFactory {

    @NonNull
    public static Client createClient(@NonNull Context context) {
        // Each call creates a fresh instance; nothing is cached.
        return new zzab(context);
    }
}
