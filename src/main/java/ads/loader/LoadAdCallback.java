package ads.loader;

import androidx.annotation.NonNull;

/**
 * <p>This callback is invoked with the result of a load started by
 * {@link AdLoader}.</p>
 */
public abstract class LoadAdCallback {

  /**
   * Called when the operation is successful
   */
  public void onSuccess(@NonNull AdLoader loader) {}

  /**
   * Called when the operation is unsuccessful
   */
  public void onFailure(@NonNull String error) {}
}
