/*
 * Read-only holder of native ad assets. Its final getters return private fields, and its non-final
 * hooks for impressions and view tracking do nothing unless a subclass overrides them. No method
 * here assigns a field after construction, so each getter returns the field's initial value. That
 * means null for strings, views, rating, icon and images; a fresh Bundle for extras; false for
 * both click-handling overrides; and 0 for starRating.
 */
package ads.mediation.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import ads.view.NativeImage;

import java.util.List;
import java.util.Map;

public abstract class NativeAdData {
    private String advertiser;
    private View adChoicesContent;
    private String body;
    private String callToAction;
    private View mediaView;
    private String price;
    private Double rating;
    private float starRating;
    private String store;
    private NativeImage icon = null;
    private List images = null;
    /**
     * The Bundle is created per instance, and getExtras returns that same object, so callers add
     * extras by changing it in place.
     */
    private Bundle extras = new Bundle();
    private boolean overrideClickHandling = false;
    private boolean overrideImageClickHandling = false;
    private String headline;

    @NonNull
    public final String getAdvertiser() {
        return this.advertiser;
    }

    @NonNull
    public final String getBody() {
        return this.body;
    }

    @NonNull
    public final String getCallToAction() {
        return this.callToAction;
    }

    @NonNull
    public final String getHeadline() {
        return this.headline;
    }

    @NonNull
    public final NativeImage getIcon() {
        return this.icon;
    }

    @NonNull
    public final List<NativeImage> getImages() {
        return this.images;
    }

    @NonNull
    public final String getPrice() {
        return this.price;
    }

    @NonNull
    public final Double getRating() {
        return this.rating;
    }

    @NonNull
    public final String getStore() {
        return this.store;
    }

    public final boolean getOverrideClickHandling() {
        return this.overrideClickHandling;
    }

    public final boolean getOverrideImageClickHandling() {
        return this.overrideImageClickHandling;
    }

    public void recordImpression() {
    }

    public void trackView(@NonNull View view) {
    }

    /**
     * Empty hook; the clickable and non-clickable asset views arrive in separate string-keyed maps
     * alongside the root view.
     */
    public void trackViews(@NonNull View view, @NonNull Map<String, View> clickableAssetViews, @NonNull Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(@NonNull View view) {
    }

    @NonNull
    public final Bundle getExtras() {
        return this.extras;
    }

    /**
     * Returns 0 unless overridden, as does getCurrentTime.
     */
    public float getMediaContentAspectRatio() {
        return 0.0f;
    }

    @NonNull
    public View getMediaView() {
        return this.mediaView;
    }

    @NonNull
    public final View getAdChoicesContent() {
        return this.adChoicesContent;
    }

    public float getCurrentTime() {
        return 0.0f;
    }

    public float getStarRating() {
        return this.starRating;
    }
}
