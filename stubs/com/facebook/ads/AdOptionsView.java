// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// the ad-choices icon of a native ad, which shows nothing here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
