/*
 * Declares callbacks for an ad being shown, timing out, or closed.
 */
package app.ads.banner;

public interface AdEventListener {
    void onShow();
    void onTimeout();
    void onClose();
}
