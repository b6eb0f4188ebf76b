// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// the error of a load; every load here reports that no ad filled the slot.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
