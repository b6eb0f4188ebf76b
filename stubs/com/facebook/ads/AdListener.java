// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// the listener of an ad load; here only onError is ever called.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
