/*
 * Callbacks for full-screen ad content, where dismissal and impression must be implemented, while
 * failure, display and click default to doing nothing.
 */
package ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Do nothing.
    }

    public void onAdShowedFullScreenContent() {
        // Do nothing.
    }

    public abstract void onAdDismissedFullScreenContent();

    public void onAdClicked() {
        // Do nothing.
    }

    public abstract void onAdImpression();
}
