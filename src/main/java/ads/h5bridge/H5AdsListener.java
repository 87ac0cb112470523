/*
 * Callback interface that is handed a non-null event name string.
 */
package ads.h5bridge;

import androidx.annotation.NonNull;

public interface H5AdsListener {
  void onH5AdsEvent(@NonNull String eventName);
}
