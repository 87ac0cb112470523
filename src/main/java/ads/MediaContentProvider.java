/*
 * Exposes whether ad media has video and is muted, plus nullable media content.
 */
package ads;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbfs;

public interface MediaContentProvider {

    boolean hasVideo();

    boolean isMuted();

    @Nullable
    zzbfs getMediaContent();
}
