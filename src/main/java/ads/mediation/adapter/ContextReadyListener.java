/*
 * Single-method callback that hands the implementer a non-null Context through onContextReady.
 */
package ads.mediation.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextReadyListener {
    void onContextReady(@NonNull Context context);
}
