/*
 * Callback interface whose single method, onAdViewLoaded, receives a non-null AdManagerAdView.
 */
package ads.view;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerViewListener {
    void onAdViewLoaded(@NonNull AdManagerAdView adManagerAdView);
}
