// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// the icon or media of a native ad, which shows nothing here.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
