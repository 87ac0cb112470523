/*
 * Accumulates ad request options in a shared request builder, with each setter forwarding one
 * option and returning the builder for chaining. The self-typed parameter lets subclasses such as
 * AdConfig.Builder keep their own type through chained calls, and the constructor registers a
 * fixed identifier before any option is set.
 */
package ads;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.o0O00OOO;

public abstract class BaseBuilder<T extends BaseBuilder<T>> {

    protected final o0O00OOO requestBuilder = new o0O00OOO();

    protected BaseBuilder() {
        requestBuilder.OooOOo("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    @NonNull
    public T addKeyword(@NonNull String keyword) {
        requestBuilder.OooOOOo(keyword);
        return self();
    }

    @NonNull
    public T addNetworkExtras(@NonNull Class<Object> networkAdapterClass, @NonNull Bundle networkExtras) {
        requestBuilder.OooOOo0(networkAdapterClass, networkExtras);

        // For the AdMob adapter only, a true "_emulatorLiveAds" flag passes the same fixed
        // identifier to a second request-builder method; Bundle.getBoolean yields false for an
        // absent key, so a missing flag adds nothing.
        if (networkAdapterClass.equals(AdMobAdapter.class)) {
            final Bundle extras = networkExtras;

            if (extras.getBoolean("_emulatorLiveAds")) {
                requestBuilder.OooOOoo("B3EEABB8EE11C2BE770B684D95219ECB");
            }

        }

        return self();
    }

    /**
     * Returns the current instance of T.
     */
    @NonNull
    protected abstract T self();

    @Deprecated
    @NonNull
    public final BaseBuilder setContentUrl(@NonNull String contentUrl) {
        requestBuilder.setContentUrl(contentUrl);
        return self();
    }

    @Deprecated
    @NonNull
    public final BaseBuilder setTagForChildDirected(boolean tagForChildDirectedTreatment) {
        requestBuilder.OooO00o(tagForChildDirectedTreatment);
        return self();
    }

    @Deprecated
    @NonNull
    public final BaseBuilder setTagForUnderAge(boolean tagForUnderAgeOfConsent) {
        requestBuilder.OooOo00(tagForUnderAgeOfConsent);
        return self();
    }
}
