package ads;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.o0O00;

/** Controls the video of a loaded ad; holds the ad manager's video controller once an ad is loaded. */
public final class NativeMediaContent {

    private final Object lock = new Object();
    @Nullable
    private o0O00 videoController;

    public final void setVideoController(@Nullable o0O00 videoController) {
        synchronized (lock) {
            this.videoController = videoController;
        }
    }

    /** Callbacks for the lifecycle of the ad's video; each defaults to a no-op. */
    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }
}
