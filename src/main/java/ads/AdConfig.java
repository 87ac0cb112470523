/*
 * Holds an ad request built once from the builder's accumulated settings; Builder passes itself to
 * the constructor, and getAdRequest returns that same instance on each call.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.internal.client.o0oO0Ooo;

public class AdConfig {
    protected final o0oO0Ooo adRequest;

    protected AdConfig(@NonNull BaseBuilder builder) {
        adRequest = new o0oO0Ooo(builder.requestBuilder, null);
    }

    public final o0oO0Ooo getAdRequest() {
        return adRequest;
    }


    public static class Builder extends BaseBuilder<Builder> {
        @NonNull
        public AdConfig build() {
            return new AdConfig(this);
        }

        /**
         * Returning this keeps inherited chained setters typed as Builder.
         */
        @Override
        @NonNull
        public Builder self() {
            return this;
        }
    }
}
