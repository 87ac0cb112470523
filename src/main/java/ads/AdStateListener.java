package ads;

import androidx.annotation.NonNull;

/**
 * Listener for the events of an ad view. Every callback defaults to a no-op, so subclasses override
 * only what they need.
 */
public abstract class AdStateListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
