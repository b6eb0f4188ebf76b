// Stand-in for Google Play Billing (com.android.billingclient.api), which no registry here serves:
// told the details of the products asked for.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult);
}
