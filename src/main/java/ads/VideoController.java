package ads;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.o0OoOoOo;

/** Information about the loaded ad, read from the ad manager's response info. */
public final class VideoController {

    private final o0OoOoOo responseInfo;

    private VideoController(o0OoOoOo responseInfo) {
        this.responseInfo = responseInfo;
    }

    /** Null when the ad manager reported no response info. */
    @Nullable
    public static VideoController fromRemote(@Nullable o0OoOoOo responseInfo) {
        return responseInfo == null ? null : new VideoController(responseInfo);
    }
}
