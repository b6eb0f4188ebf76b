// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// the error of a load; every load here reports AdRequest.ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
