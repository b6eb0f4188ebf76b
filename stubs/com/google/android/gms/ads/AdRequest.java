// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// a request for an ad, which is never filled.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
