/*
 * Single-method callback that hands the implementer a non-null Context through onContextResumed.
 */
package ads.mediation.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextResumedListener {
    void onContextResumed(@NonNull Context context);
}
