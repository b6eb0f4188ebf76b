// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// the listener of a full-screen ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
