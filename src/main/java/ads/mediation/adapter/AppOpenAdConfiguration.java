/*
 * Settings for loading an app-open ad through mediation. All common request values pass unchanged
 * to MediationAdConfiguration, and the class keeps one optional zzben options object of its own.
 */
package ads.mediation.adapter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.internal.ads.zzben;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AppOpenAdConfiguration extends MediationAdConfiguration {
    /**
     * Nothing here supplies a default, so anyone reading this field must handle null.
     */
    @Nullable
    private final zzben appOpenOptions;

    /**
     * Parameters follow the base constructor's order with the zzben appended last. Only location,
     * requestAgent and appOpenOptions may be null, and the class-level annotation makes the rest
     * non-null.
     */
    public AppOpenAdConfiguration(Context context, String mediationAdUnitId, Bundle configuration, Bundle extras, boolean isTestRequest, @Nullable Location location, int taggedForChildDirectedTreatment, int maxAdContentRating, @Nullable String requestAgent, String mediationId, @Nullable zzben appOpenOptions) {
        super(context, mediationAdUnitId, configuration, extras, isTestRequest, location, taggedForChildDirectedTreatment, maxAdContentRating, requestAgent, mediationId);
        this.appOpenOptions = appOpenOptions;
    }
}
