/*
 * Native-ad mediation configuration that forwards the shared request values to
 * MediationAdConfiguration. It also keeps an AdSize object as its native options.
 */
package ads.mediation.adapter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.AdSize;

@ParametersAreNonnullByDefault
public class NativeAdConfiguration extends MediationAdConfiguration {
    private final AdSize options;

    public NativeAdConfiguration(@NonNull Context context, @NonNull String mediationAdUnitId, @NonNull Bundle configuration, @NonNull Bundle extras, boolean isTestRequest, @Nullable Location location, int taggedForChildDirectedTreatment, int maxAdContentRating, @NonNull String requestAgent, @NonNull AdSize options, @NonNull String mediationId) {
        super(context, mediationAdUnitId, configuration, extras, isTestRequest, location, taggedForChildDirectedTreatment, maxAdContentRating, requestAgent, mediationId);
        this.options = options;
    }
}
