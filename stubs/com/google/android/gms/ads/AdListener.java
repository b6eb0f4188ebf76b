// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// the listener of an ad load; here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
