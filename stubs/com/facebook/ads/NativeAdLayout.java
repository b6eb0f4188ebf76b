// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// the container of a native ad's views.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
