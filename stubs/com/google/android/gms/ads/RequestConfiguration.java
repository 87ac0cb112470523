// Stand-in for Play services' RequestConfiguration: the app-wide request settings, all at their
// defaults (nothing here sets them).
package com.google.android.gms.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RequestConfiguration {
    /** Max ad content ratings in the order they are compared (G is the lowest). */
    public static final List<String> OooO0o = Arrays.asList("G", "PG", "T", "MA");

    public enum PublisherPrivacyPersonalizationState {
        DEFAULT(0), ENABLED(1), DISABLED(2);

        private final int value;

        PublisherPrivacyPersonalizationState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final int tagForChildDirectedTreatment = -1;
    private final int tagForUnderAgeOfConsent = -1;
    private final String maxAdContentRating = null;
    private final List<String> testDeviceIds = Collections.emptyList();

    public final String OooO00o() {
        return maxAdContentRating;
    }

    public final PublisherPrivacyPersonalizationState OooO0O0() {
        return PublisherPrivacyPersonalizationState.DEFAULT;
    }

    public final int OooO0OO() {
        return tagForChildDirectedTreatment;
    }

    public final int OooO0Oo() {
        return tagForUnderAgeOfConsent;
    }

    public final List<String> OooO0o0() {
        return testDeviceIds;
    }
}
