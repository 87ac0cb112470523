/*
 * Mutable holder for a native ad's assets. Callers or subclasses fill in text, images, rating,
 * media content and an arbitrary ad object through final setters, and read them back through final
 * getters. No setter validates or copies its argument, so each getter returns the last value
 * stored. The non-final tracking methods are empty hooks a subclass overrides to react to
 * impressions and to view registration.
 */
package ads.mediation.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import ads.NativeMediaContent;
import ads.view.NativeImage;

public abstract class MappedNativeAdData {
    private String advertiser;
    private View adChoicesContent;
    private String body;
    private String callToAction;
    private boolean customClickEnabled;
    private View mediaView;
    private String price;
    private Double rating;
    private float starRating;
    private String store;
    /**
     * Icon and images start as null and stay null until their setters run. On a fresh instance,
     * getIcon and getImages therefore return null.
     */
    private NativeImage icon = null;
    private List images = null;
    /**
     * Each instance gets its own empty Bundle, and there is no setter. Extras are added by
     * changing the object that getExtras returns.
     */
    private Bundle extras = new Bundle();
    /**
     * Both click-handling overrides default to false until their setters are called.
     */
    private boolean overrideClickHandling = false;
    private boolean overrideImageClickHandling = false;
    private String headline;
    private NativeMediaContent mediaContent;
    private Object adObject;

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

    /**
     * Non-final, unlike most accessors here, so a subclass can supply its own value.
     */
    public boolean isCustomClickEnabled() {
        return this.customClickEnabled;
    }

    /**
     * Empty hook with no effect unless a subclass overrides it.
     */
    public void recordImpression() {
    }

    public void trackView(@NonNull View view) {
    }

    public final void setAdvertiser(@NonNull String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setBody(@NonNull String body) {
        this.body = body;
    }

    public final void setCallToAction(@NonNull String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setHeadline(@NonNull String headline) {
        this.headline = headline;
    }

    public final void setIcon(@NonNull NativeImage icon) {
        this.icon = icon;
    }

    /**
     * Stores the caller's list itself, not a copy. Later edits to that list show up through
     * getImages.
     */
    public final void setImages(@NonNull List<NativeImage> images) {
        this.images = images;
    }

    public final void setPrice(@NonNull String price) {
        this.price = price;
    }

    /**
     * The rating is a boxed Double, separate from starRating, which getStarRating reads from its
     * own float field.
     */
    public final void setRating(@NonNull Double rating) {
        this.rating = rating;
    }

    public final void setStore(@NonNull String store) {
        this.store = store;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final void setOverrideImageClickHandling(boolean overrideImageClickHandling) {
        this.overrideImageClickHandling = overrideImageClickHandling;
    }

    public final void setMediaContent(@NonNull NativeMediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    /**
     * Empty hook that receives the root view plus two string-keyed maps of asset views, one
     * clickable and one not. An overriding subclass decides what to do with them.
     */
    public void trackViews(@NonNull View view, @NonNull Map<String, View> clickableAssetViews, @NonNull Map<String, View> nonClickableAssetViews) {
    }

    /**
     * Accepts any object and stores it untyped. getAdObject returns it as Object, so readers must
     * cast it.
     */
    public final void setAdObject(@NonNull Object adObject) {
        this.adObject = adObject;
    }

    @NonNull
    public final NativeMediaContent getMediaContent() {
        return this.mediaContent;
    }

    @NonNull
    public final Object getAdObject() {
        return this.adObject;
    }

    /**
     * Empty hook with no effect unless overridden, matching trackView and trackViews.
     */
    public void untrackView(@NonNull View view) {
    }

    @NonNull
    public final Bundle getExtras() {
        return this.extras;
    }

    /**
     * Returns 0 unless a subclass overrides it; getCurrentTime below behaves the same way.
     */
    public float getMediaContentAspectRatio() {
        return 0.0f;
    }

    /**
     * Non-final, so a subclass can return its own view in place of the stored field.
     */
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
