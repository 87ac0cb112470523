/*
 * Single-method interface returning the implementer's non-null View; LoadableView extends it with
 * a readiness check.
 */
package ads.mediation.adapter;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewProvider {
    @NonNull
    View getView();
}
