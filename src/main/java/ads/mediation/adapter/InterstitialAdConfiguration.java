/*
 * Interstitial request configuration with no state of its own. The constructor hands every
 * argument, in the same order, to MediationAdConfiguration.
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
public class InterstitialAdConfiguration extends MediationAdConfiguration {
    /**
     * location and requestAgent are the only nullable parameters. maxAdContentRating and
     * taggedForChildDirectedTreatment are plain ints forwarded with no range check here.
     */
    public InterstitialAdConfiguration(@NonNull Context context, @NonNull String mediationAdUnitId, @NonNull Bundle configuration, @NonNull Bundle extras, boolean isTestRequest, @Nullable Location location, int taggedForChildDirectedTreatment, int maxAdContentRating, @Nullable String requestAgent, @NonNull String mediationId) {
        super(context, mediationAdUnitId, configuration, extras, isTestRequest, location, taggedForChildDirectedTreatment, maxAdContentRating, requestAgent, mediationId);
    }
}
