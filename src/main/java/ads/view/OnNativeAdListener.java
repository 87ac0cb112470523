/*
 * Deprecated callback interface whose single method, onNativeAdLoaded, receives a NativeAd2.
 */
package ads.view;

@Deprecated
public interface OnNativeAdListener {

    void onNativeAdLoaded(NativeAd2 nativeAd);
}
