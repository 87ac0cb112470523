/*
 * Single-method callback that hands the implementer a non-null Context through onContextStarted.
 */
package ads.mediation.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextStartListener {
    void onContextStarted(@NonNull Context context);
}
