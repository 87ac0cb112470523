/*
 * Rewarded-ad request configuration for mediation with no fields of its own. Its constructor
 * passes all ten values, in order, to MediationAdConfiguration.
 */
package ads.mediation.adapter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class RewardedAdConfiguration extends MediationAdConfiguration {
    /**
     * Only location and requestAgent may be null; the class-level annotation already makes the
     * remaining reference parameters non-null.
     */
    public RewardedAdConfiguration(@NonNull Context context, @NonNull String mediationAdUnitId, @NonNull Bundle configuration, @NonNull Bundle extras, boolean isTestRequest, @Nullable Location location, int taggedForChildDirectedTreatment, int maxAdContentRating, @Nullable String requestAgent, @NonNull String mediationId) {
        super(context, mediationAdUnitId, configuration, extras, isTestRequest, location, taggedForChildDirectedTreatment, maxAdContentRating, requestAgent, mediationId);
    }
}
