/*
 * Receives banner ad lifecycle events and supplies the ViewGroup that hosts the banner.
 */
package ads2;

import android.view.View;
import android.view.ViewGroup;

public interface BannerAdCallback {
    void onAdLoaded();
    void onAdFailedToLoad();
    void onAdClicked();
    void onAdClosed();
    ViewGroup getAdContainer(View adView);
}
