/*
 * Adapts a zzbev object to the MediaContentProvider interface by forwarding video and mute queries
 * to it, and exposes an optional zzbfs as the media content.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbev;
import com.google.android.gms.internal.ads.zzbfs;

import ads.MediaContentProvider;
import ads.NativeMediaContent;
import ads.internal.util.AdLog;

public final class o0O0o0 implements MediaContentProvider {
    private final NativeMediaContent OooO0O0 = new NativeMediaContent();
    private final zzbev OooO00o;

    @Nullable
    private final zzbfs OooO0OO;

    @Override
    public final boolean hasVideo() {
        try {
            return this.OooO00o.zzl();
        } catch (RemoteException e) {
            AdLog.errorWithCause("", e);
            return false;
        }
    }

    @Override
    public final boolean isMuted() {
        try {
            return this.OooO00o.zzk();
        } catch (RemoteException e) {
            AdLog.errorWithCause("", e);
            return false;
        }
    }

    /**
     * The zzbev argument backs hasVideo, isMuted and OooO0O0; the zzbfs argument may be null and
     * is returned as is by getMediaContent.
     */
    public o0O0o0(zzbev remoteAd, @Nullable zzbfs extraAd) {
        this.OooO00o = remoteAd;
        this.OooO0OO = extraAd;
    }

    public final zzbev OooO0O0() {
        return this.OooO00o;
    }

    @Override
    @Nullable
    public final zzbfs getMediaContent() {
        return this.OooO0OO;
    }
}
