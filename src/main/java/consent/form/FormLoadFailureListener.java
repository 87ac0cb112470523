package consent.form;

import androidx.annotation.RecentlyNonNull;

import com.google.android.ump.FormError;

/**
 * Implemented by callers to receive the error when loading fails.
 */
public interface FormLoadFailureListener {

  /**
   * Callback invoked when form load fails.
   *
   * @param formError failure reason wrapped in non-null form error object
   */
  void onConsentFormLoadFailure(@RecentlyNonNull FormError formError);
}
