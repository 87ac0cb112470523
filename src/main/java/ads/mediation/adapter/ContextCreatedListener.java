/*
 * Single-method callback that hands the implementer a non-null Context through onContextCreated.
 */
package ads.mediation.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextCreatedListener {
    void onContextCreated(@NonNull Context context);
}
