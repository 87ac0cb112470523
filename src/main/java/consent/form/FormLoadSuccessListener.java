package consent.form;

import androidx.annotation.RecentlyNonNull;

/**
 * Implemented by callers to receive the form once it loads.
 */
public interface FormLoadSuccessListener {

  /**
   * Callback invoked when form load is successful.
   *
   * @param consentForm consent form object
   */
  void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}
