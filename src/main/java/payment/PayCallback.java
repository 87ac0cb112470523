/*
 * Reports purchase progress or an error message to the paying screen.
 */
package payment;

public interface PayCallback {
    void onPayResult(String msg);
    void onPayError(String error);
}
