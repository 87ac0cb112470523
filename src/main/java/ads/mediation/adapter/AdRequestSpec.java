/*
 * Pairs an ad format with a bundle of custom extras, both fixed at construction. The constructor
 * stores the caller's Bundle reference as given, not a copy.
 */
package ads.mediation.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;

public class AdRequestSpec {
    private final Bundle extras;
    private final AdFormat format;

    public AdRequestSpec(@NonNull AdFormat format, @NonNull Bundle customSpecExtras) {
        this.format = format;
        this.extras = customSpecExtras;
    }
}
