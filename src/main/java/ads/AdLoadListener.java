/*
 * Generic load callbacks whose methods default to no-ops for selective overriding.
 */
package ads;

import androidx.annotation.NonNull;

public abstract class AdLoadListener<AdT> {

    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
