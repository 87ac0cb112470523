/*
 * Wraps a Google Play Billing client in a lazily created singleton that connects on construction
 * using the application context. launchPurchase looks up one subscription product and opens the
 * purchase sheet for its first offer. The store then reports to onPurchasesUpdated, which
 * acknowledges the purchase, schedules a consume two seconds later, saves a local expiry time in
 * shared preferences and tells the latest PayCallback. After connecting, past one-time purchases
 * are read back, consumed and acknowledged. queryMembership matches owned subscriptions against
 * three fixed product ids.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.facebook.common.internal.ImmutableList;
import com.valvatec.album.PrivacyApplication;
import com.valvatec.album.R;
import com.valvatec.album.googlepay.base.PayBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import membership.PurchaseCallback;
import payment.PayBase;
import payment.PayCallback;

import org.json.JSONException;

public class BillingManager extends PayBase implements PurchasesUpdatedListener {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static BillingManager instance = null;
    private BillingClient billingClient;
    /**
     * Set only by the connection listener: true on a successful setup, false on failure or
     * disconnect. launchPurchase refuses to start while it is false.
     */
    private boolean connected;
    /**
     * Holds the callback of the most recent launchPurchase call. recordMembershipExpiry reports
     * success to it, so each new launch replaces who hears of later purchases.
     */
    private PayCallback payCallback;
    /**
     * Held weakly. startConnection and recordMembershipExpiry do nothing once the context is gone.
     */
    private WeakReference<Context> contextRef;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the manager. Delayed
     * consumes and history retries run there.
     */
    private Handler handler = new Handler();

    /**
     * Tags a consume started from the purchase history query. onConsumeResult never retries for
     * this value.
     */
    private final int zeroValue = 0;
    /**
     * Tags a consume started after a fresh purchase. Only this value can schedule a retry in
     * onConsumeResult.
     */
    private final int oneValue = 1;

    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Exceptions during setup are printed and swallowed, leaving connected false.
     */
    public BillingManager() {
        try {
            init(PrivacyApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling this again builds a new client and a new connection from the given context.
     */
    public void init(Context context) {
        contextRef = new WeakReference<>(context);
        try {
            startConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchPurchase(final Activity activity, PayBean bean, final PayCallback callback) {
        // The page that asked to pay hears of the purchase the store delivers later, also when
        // this flow could not start.
        payCallback = callback;
        // With no live connection the caller gets the not-connected message at once. payCallback
        // has still been replaced.
        if (!connected) {
            callback.onPayError(activity.getString(R.string.google_not_connected));
            return;
        }
        // Only bean.sku is queried, and always as a subscription product.
        List<String> productIdList = new ArrayList<>();
        productIdList.add(bean.sku);
        List<QueryProductDetailsParams.Product> params = new ArrayList<>();
        for (String id : productIdList) {
            params.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("subs").build());
        }
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(params).build();

        billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // An empty product list ends the flow without calling either callback method.
                    if (!(productDetailsList.size() > 0)) return;
                    ProductDetails productDetails = productDetailsList.get(0);
                    // The device's billing must also report subscription support. Otherwise
                    // neither callback method is called.
                    if (productDetails != null && billingClient.isFeatureSupported("subscriptions").getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The product's first subscription offer is used, and its token decides
                        // which offer the purchase sheet shows.
                        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken()).build()
                        );
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
                        // OK here only means the sheet opened. The purchase itself arrives later
                        // through onPurchasesUpdated.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            callback.onPayResult(billingResult.getDebugMessage());
                        } else {
                            callback.onPayError("");
                        }
                    }
                }
            }
        });
    }

    private void startConnection() {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null) return;
        // This manager is set as the purchases-updated listener, so results from every launched
        // flow come to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Only on success are past one-time purchases read back and processed.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    queryInAppPurchases();
                } else {
                    connected = false;
                }
                Log.d("GooglePay", "onBillingSetupFinished" + connected);
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("GooglePay", "onBillingServiceDisconnected");
                connected = false;
            }
        });
    }


    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Log.d("GooglePay", "onPurchasesUpdated");
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {//购买成功
            for (Purchase purchase : purchases) {
                // A pending purchase is only logged here. Nothing is acknowledged, consumed or
                // recorded for it.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Log.i("GooglePay", "Purchase success");
                    // A purchase that is already acknowledged skips the acknowledge call.
                    if (!purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase);
                    }
                    // The consume runs two seconds later with retryCount 1, so a server-error
                    // reply can trigger the history retry in onConsumeResult.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryConsume(purchase);
                        }
                    }, 2000);

                    // Only the purchase's first product id decides the stored expiry.
                    recordMembershipExpiry(purchase.getProducts().get(0));
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    Log.i("GooglePay", "Purchase pending,need to check");
                }
            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {//购买取消
            Log.i("GooglePay", "Purchase cancel");
        } else {//购买失败
            Log.i("GooglePay", "Pay result error,code=" + result.getResponseCode() + "\nerrorMsg=" + result.getDebugMessage());
        }
    }

    private void retryConsume(final Purchase purchase) {
        consumePurchase(purchase, oneValue);
    }

    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams params =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        // The outcome is only logged, and no callback is told.
        billingClient.acknowledgePurchase(params, result -> {
            onAcknowledgeResult(result);
        });
    }

    private void consumePurchase(final Purchase purchase, final int retryCount) {
        ConsumeParams.Builder params = ConsumeParams.newBuilder();
        params.setPurchaseToken(purchase.getPurchaseToken());
        // Consuming frees the product so it can be bought again. retryCount is carried through to
        // onConsumeResult.
        billingClient.consumeAsync(params.build(), (result, str) -> {//消耗型
            onConsumeResult(retryCount, result, str);
        });
    }

    /**
     * 确认结果回调
     */
    private static void onAcknowledgeResult(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i("GooglePay", "Acknowledge purchase success");
        } else {
            Log.i("GooglePay", "Acknowledge purchase failed,code=" + result.getResponseCode()
                    + ",\nerrorMsg=" + result.getDebugMessage());
        }
    }

    /**
     * Reads the history of one-time products only, not subscriptions.
     */
    private void queryInAppPurchases() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (result, list) -> {
            onPurchaseHistory(result, list);
        });
    }

    private void retryQueryInapp() {
        queryInAppPurchases();
    }

    /**
     * 一次性商品查询回调
     */
    private void onPurchaseHistory(BillingResult result, List<PurchaseHistoryRecord> list) {
        if ((result.getResponseCode() == BillingClient.BillingResponseCode.OK) && list != null) {
            for (PurchaseHistoryRecord record : list) {//可能会有多条一次性商品的数据
                try {
                    // Each history record is rebuilt into a Purchase from its JSON and signature
                    // to get its state and token. A record whose JSON fails to parse is skipped.
                    Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {//购买成功
                        // Consumes with retryCount 0, so a failure here never schedules another
                        // history query. Acknowledging follows if it is still needed.
                        consumePurchase(purchase, zeroValue);
                        if (!purchase.isAcknowledged()) {
                            acknowledgePurchase(purchase);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 消耗型商品的结果回调
     */
    private void onConsumeResult(int retryCount,
                                 BillingResult billingResult,
                                 String purchaseToken) {
        Log.i("GooglePay", "onConsumeResponse, code=" + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i("GooglePay", "onConsumeResponse,code=BillingResponseCode.OK");
        } else {
            Log.i("GooglePay",
                    "onConsumeResponse=getDebugMessage==" + billingResult.getDebugMessage());
            // Retries only for consumes started after a fresh purchase, and only when the debug
            // message holds the server-error text. Five seconds later the history is re-read and
            // consumed with retryCount 0, so at most one retry round follows a failed consume.
            if (retryCount == oneValue && billingResult.getDebugMessage().contains("Server error, please " +
                    "try again")) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryQueryInapp();
                    }
                }, 5000);
            }
        }
    }

    /**
     * Asks the client for owned subscriptions and passes the answer to onMembershipQuery.
     */
    public void queryMembership(final PurchaseCallback callback) {//查询会员，全部的订阅类信息
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, list) -> {
            onMembershipQuery(callback, result, list);
        });
    }

    private void onMembershipQuery(final PurchaseCallback callback,
                                   BillingResult result,
                                   List<Purchase> list) {
        // State 1 means no owned subscription matches a known id, and 2 means the query failed. A
        // match is reported through onSkuFound instead.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<String> productIdList = membershipSkus();// 本地已经创建好的订阅类商品id
            boolean match = false;
            for (Purchase purchase : list) {//查询到的所有订阅类的信息，有多个
                for (String id : productIdList) {//本地已经创建好的订阅类商品id，比如说年度和月度
                    // Compares only each purchase's first product id. Both breaks stop at the
                    // first match, so onSkuFound fires at most once.
                    if (TextUtils.equals(id, purchase.getProducts().get(0))) {
                        match = true;
                        // 判断是不是会员
                        callback.onSkuFound(id);
                    }
                    if (match) break;
                }
                if (match) break;
            }
            if (!match) {
                //说明不是会员
                callback.onQueryState(oneValue);
            }
        } else {
            //说明查询失败
            callback.onQueryState(2);
        }
    }

    /**
     * 本地已经创建好的订阅类商品id
     */
    private List<String> membershipSkus() {
        // A fresh list is built on each call. The same three ids pick the period in
        // recordMembershipExpiry.
        List<String> list = new ArrayList<>();
        list.add("vprivate_monthly_membership");
        list.add("vprivate_half_year_membership");
        list.add("vprivate_annual_membership");
        return list;
    }


    private void recordMembershipExpiry(String productId) {
        Context context = contextRef.get();
        if (context == null) return;
        // An id outside the three known ones leaves monthAdd at 0, so the current time is stored.
        int monthAdd = 0;
        if (TextUtils.equals(productId, "vprivate_monthly_membership")) {
            monthAdd = 1;
        } else if (TextUtils.equals(productId, "vprivate_half_year_membership")) {
            monthAdd = 6;
        } else if (TextUtils.equals(productId, "vprivate_annual_membership")) {
            monthAdd = 12;
        }
        Calendar nowCal = Calendar.getInstance();
        // Calendar rolls month overflow into the year: adding 6 in October gives April of the next
        // year. A day missing in the target month spills forward, so 31 January plus one month
        // lands in early March.
        nowCal.set(Calendar.MONTH, nowCal.get(Calendar.MONTH) + monthAdd);
        // The stored "time" value is in epoch milliseconds, and apply writes it asynchronously.
        SharedPreferences sp = context.getSharedPreferences("googelpay", Context.MODE_PRIVATE);
        sp.edit().putLong("time", nowCal.getTimeInMillis()).apply();
        // The latest launchPurchase callback hears "paySuccess" only after the expiry has been
        // saved.
        if (payCallback != null) {
            payCallback.onPayResult("paySuccess");
        }
    }
}
