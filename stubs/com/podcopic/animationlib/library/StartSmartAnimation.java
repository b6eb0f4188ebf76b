// Stand-in for the podcopic animation library, which no registry here serves: runs the view
// animation of the type for the duration after the delay, keeping its end state if asked.
package com.podcopic.animationlib.library;

import android.view.View;
import android.view.animation.Animation;

public class StartSmartAnimation {
    public static void startAnimation(View view, AnimationType type, long duration, long delay, boolean keepEndState) {
        Animation animation = type.create();
        animation.setDuration(duration);
        animation.setStartOffset(delay);
        animation.setFillAfter(keepEndState);
        view.startAnimation(animation);
    }
}
