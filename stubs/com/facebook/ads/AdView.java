// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// a banner that loads no ad, shows nothing and takes no room.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd() {
    }

    public void loadAd(LoadAdConfig config) {
        config.reportNoFill(this);
    }

    /** An unfilled banner takes no room, as a real one does before it has an ad. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
