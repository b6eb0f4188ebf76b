// Stand-in for Google Play Billing (com.android.billingclient.api), which no registry here serves:
// connects, describes the products asked for, and answers unpaid: a purchase flow ends cancelled,
// unless a test's own call to setPendingTestPurchase gave the purchase that the next flow reports.
// A purchase that a flow reported is owned until it is consumed; only an owned one can be
// acknowledged or consumed.
// Every answer reaches its listener on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    private static final int ITEM_NOT_OWNED = 8;
    private static Purchase pendingTestPurchase;
    private static final Set<String> ownedTokens = new HashSet<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** For tests only: the next purchase flow reports this purchase as bought. */
    public static void setPendingTestPurchase(String orderId, String productId, String purchaseToken) {
        pendingTestPurchase = new Purchase(orderId, productId, purchaseToken);
    }

    /** For tests only: whether the purchase with this token was reported and not consumed. */
    public static boolean ownsTestPurchase(String purchaseToken) {
        return ownedTokens.contains(purchaseToken);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        // Always connects OK and never disconnects, unlike Play Billing.
        onMain(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        onMain(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""),
                new QueryProductDetailsResult(details)));
    }

    /**
     * Opens no purchase screen and ignores params, unlike Play Billing.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase purchase = pendingTestPurchase;
        pendingTestPurchase = null;
        if (purchase == null) {
            onMain(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        } else {
            ownedTokens.add(purchase.getPurchaseToken());
            onMain(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                    Collections.singletonList(purchase)));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        final BillingResult result = ownedResult(params.getPurchaseToken());
        ownedTokens.remove(params.getPurchaseToken());
        onMain(() -> consumeListener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        final BillingResult result = ownedResult(params.getPurchaseToken());
        onMain(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult ownedResult(String purchaseToken) {
        return ownedTokens.contains(purchaseToken)
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(ITEM_NOT_OWNED, "Item not owned");
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores params.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
