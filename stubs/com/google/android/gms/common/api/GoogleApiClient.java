// Stand-in for Google Play services' GoogleApiClient (play-services-base): on connect it builds the
// client of each added API through the API's client builder and keeps it under the API's key; calls
// run on the client of their API. There is no Play services process to bind to: clients are the
// app's own stand-ins. Builder.OooO0O0 is build.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleApiClient extends OooO0o_2 {
    public interface ConnectionCallbacks extends OooO0O0_2 {
    }

    public interface OnConnectionFailedListener extends OooO0OO_2 {
    }

    private final Context context;
    private final Map<OooO00o_2<?>, Object> apis;
    private final Map<OooO00o_2.OooOO0O_2<?>, OooO00o_2.OooO0O0_2> clients = new HashMap<>();
    @Nullable
    private final OnConnectionFailedListener failureListener;
    private boolean connected;

    GoogleApiClient(Context context, Map<OooO00o_2<?>, Object> apis, @Nullable OnConnectionFailedListener failureListener) {
        this.context = context;
        this.apis = apis;
        this.failureListener = failureListener;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public <C extends OooO00o_2.OooO0O0_2> C getClient(@NonNull OooO00o_2.OooOO0O_2<C> key) {
        C client = (C) clients.get(key);
        if (client == null) {
            throw new IllegalStateException("Appropriate Api was not requested.");
        }
        return client;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public synchronized void OooO0Oo() {
        if (connected) {
            return;
        }
        Callbacks callbacks = new Callbacks();
        for (Map.Entry<OooO00o_2<?>, Object> api : apis.entrySet()) {
            OooO00o_2.OooO00o_3 builder = api.getKey().getClientBuilder();
            clients.put(api.getKey().getClientKey(), builder.buildClient(context, Looper.getMainLooper(), new ClientSettings(),
                    api.getValue(), callbacks, callbacks));
        }
        connected = true;
    }

    @NonNull
    @Override
    public <T extends com.google.android.gms.common.api.internal.OooO0o_2> T OooO0oo(@NonNull T call) {
        OooO00o_2.OooO0O0_2 client;
        synchronized (this) {
            if (!connected) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            client = clients.get(call.getClientKey());
        }
        if (client == null) {
            throw new IllegalArgumentException("GoogleApiClient is not configured to use the API required for this call.");
        }
        try {
            call.run(client);
        } catch (RemoteException e) {
            call.setFailedResult(new Status(8, e.getMessage()));
        }
        return call;
    }

    /** Disconnects the client and ends its tie to the activity given to enableAutoManage. */
    public synchronized void stopAutoManage(@NonNull FragmentActivity lifecycleActivity) {
        clients.clear();
        connected = false;
    }

    private final class Callbacks implements ConnectionCallbacks, OnConnectionFailedListener {
        @Override
        public void onConnected(@Nullable Bundle connectionHint) {
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult result) {
            if (failureListener != null) {
                failureListener.onConnectionFailed(result);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private final Map<OooO00o_2<?>, Object> apis = new LinkedHashMap<>();
        @Nullable
        private Activity autoManageActivity;
        @Nullable
        private OnConnectionFailedListener failureListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder enableAutoManage(@NonNull Activity activity, @Nullable OnConnectionFailedListener listener) {
            this.autoManageActivity = activity;
            this.failureListener = listener;
            return this;
        }

        @NonNull
        public <O> Builder addApi(@NonNull OooO00o_2<O> api, @NonNull O options) {
            apis.put(api, options);
            return this;
        }

        @NonNull
        public GoogleApiClient OooO0O0() {
            GoogleApiClient client = new GoogleApiClient(context.getApplicationContext(), apis, failureListener);
            // An auto-managed client connects with its activity, which is already running.
            if (autoManageActivity != null) {
                client.OooO0Oo();
            }
            return client;
        }
    }
}
