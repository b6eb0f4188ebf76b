// Stand-in for Google Play Billing (com.android.billingclient.api), which no registry here serves:
// told that a purchase was consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
