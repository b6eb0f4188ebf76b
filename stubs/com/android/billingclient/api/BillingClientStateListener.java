// Stand-in for Google Play Billing (com.android.billingclient.api), which no registry here serves:
// told when the connection is set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
