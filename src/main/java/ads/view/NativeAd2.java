package ads.view;

/** A loaded native ad, handed to OnNativeAdListener. */
@Deprecated
public abstract class NativeAd2 {
}
