/*
 * Single-method callback receiving the monetary value reported for an ad.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;

public interface PaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}
