/*
 * Receives a matched subscription id, or a numeric state otherwise.
 */
package membership;

public interface PurchaseCallback {
    void onQueryState(int state);
    void onSkuFound(String sku);
}
