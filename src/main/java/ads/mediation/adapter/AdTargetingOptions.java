/*
 * Deprecated read-only view of request targeting data. Keywords come as a non-null set, and
 * child-directed treatment is an int tag rather than a boolean.
 */
package ads.mediation.adapter;

import androidx.annotation.NonNull;

import java.util.Set;

@Deprecated
public interface AdTargetingOptions {
    @NonNull
    Set<String> getKeywords();

    @Deprecated
    boolean isDesignedForFamilies();

    boolean isTesting();

    int taggedForChildDirectedTreatment();
}
