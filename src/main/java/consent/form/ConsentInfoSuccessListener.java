package consent.form;

/**
 * Listener for consent information updates.
 */
public interface ConsentInfoSuccessListener {

  /**
   * Called when consent information is successfully updated.
   */
  void onConsentInfoUpdateSuccess();
}
