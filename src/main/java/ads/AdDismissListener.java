/*
 * Callback interface with one method, invoked when an ad is dismissed.
 */
package ads;

public interface AdDismissListener {
    void onAdDismissed();
}
