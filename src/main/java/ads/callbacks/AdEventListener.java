/*
 * Callback interface that is handed each ad event as a non-null payload.
 */
package ads.callbacks;

import androidx.annotation.NonNull;

public interface AdEventListener {
  void onAdEvent(@NonNull AdEventPayload payload);
}
