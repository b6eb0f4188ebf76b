// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// the error each load reports: no ad to fill the slot.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
