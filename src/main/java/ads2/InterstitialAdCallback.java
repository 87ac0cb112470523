/*
 * The single hook the interstitial loader calls when its ad records an impression.
 */
package ads2;

public interface InterstitialAdCallback {
    void onAdShown();
}
