/*
 * Forwards each zze call to the optional listener's onAdMetadataChanged, and ignores the call when
 * no listener was given.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import androidx.annotation.Nullable;

public final class o0OO0o00 extends o00Oo00_2 {
    @Nullable
    private final o00.OooO00o_2 OooOOO;

    public o0OO0o00(@Nullable o00.OooO00o_2 listener) {
        this.OooOOO = listener;
    }

    @Override
    public final void zze() throws RemoteException {
        o00.OooO00o_2 listener = this.OooOOO;
        if (listener != null) {
            listener.onAdMetadataChanged();
        }
    }
}
