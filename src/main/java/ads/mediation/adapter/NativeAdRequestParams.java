/*
 * Deprecated extension of AdTargetingOptions for native requests. It exposes NativeAdOptions from
 * both the formats and the nativead packages, flags for unified and multiple-image requests, and a
 * raw Map of custom assets.
 */
package ads.mediation.adapter;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.Map;

@Deprecated
public interface NativeAdRequestParams extends AdTargetingOptions {
    @Deprecated
    @NonNull
    NativeAdOptions getNativeAdOptions();

    @NonNull
    com.google.android.gms.ads.nativead.NativeAdOptions getNativeAdRequestOptions();

    boolean isUnifiedNativeAdRequested();

    @NonNull
    Map getCustomAssets();

    boolean isMultipleImagesRequested();
}
