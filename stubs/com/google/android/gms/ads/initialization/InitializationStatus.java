// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// the outcome of set-up, in which no ad network is ready.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
