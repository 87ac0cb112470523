package admanager;

import androidx.annotation.NonNull;

import ads.AdConfig;
import ads.BaseBuilder;

/** An ad request for Ad Manager units; built like AdConfig. */
public final class AdManagerConfig extends AdConfig {

    AdManagerConfig(@NonNull Builder builder) {
        super(builder);
    }

    public static final class Builder extends BaseBuilder<Builder> {
        @NonNull
        public AdManagerConfig build() {
            return new AdManagerConfig(this);
        }

        @Override
        @NonNull
        protected Builder self() {
            return this;
        }
    }
}
