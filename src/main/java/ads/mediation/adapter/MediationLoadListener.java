/*
 * Generic callback declaring one method, which reports a failed load by passing a non-null
 * AdError.
 */
package ads.mediation.adapter;

import androidx.annotation.NonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.AdError;

@ParametersAreNonnullByDefault
public interface MediationLoadListener<MediationAdT, MediationAdCallbackT> {
    void onFailure(@NonNull AdError adError);
}
