// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// the listener of a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
