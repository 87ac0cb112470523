package consent.form;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.ump.FormError;

/**
 * Consent form displayed to the users to collect their consent.
 */
public interface ConsentForm {

  /**
   * Listener to be invoked when form is dismissed.
   */
  interface DismissCallback {

    /**
     * Callback invoked when user closes the form.
     *
     * @param formError non-null form error object if present
     */
    void onDismissed(@Nullable FormError formError);
  }

  /**
   * Shows the form.
   *
   * @param activity       that is currently visible
   * @param dismissCallback listener to be invoked when the {@link ConsentForm} is dismissed
   */
  void show(@RecentlyNonNull Activity activity, @RecentlyNonNull ConsentForm.DismissCallback dismissCallback);
}
