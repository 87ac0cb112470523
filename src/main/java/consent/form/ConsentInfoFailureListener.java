package consent.form;

import androidx.annotation.RecentlyNonNull;

import com.google.android.ump.FormError;

/**
 * Listener for consent information update failures.
 */
public interface ConsentInfoFailureListener {

  /**
   * Called when the consent failure error occurs during update.
   *
   * @param requestConsentError Consent form error
   */
  void onConsentInfoUpdateFailure(@RecentlyNonNull FormError requestConsentError);
}
