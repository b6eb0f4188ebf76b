// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// an ad error; the app reads nothing from it.
package com.google.android.gms.ads;

public class AdError {
}
