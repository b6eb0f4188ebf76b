// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// told when set-up is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
