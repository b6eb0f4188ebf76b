// Stand-in for the podcopic animation library's animation types, which no registry here serves:
// each is a slide across the view's own width.
package com.podcopic.animationlib.library;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public enum AnimationType {
    SlideInRight(1f, 0f),
    SlideOutLeft(0f, -1f);

    private final float fromX;
    private final float toX;

    AnimationType(float fromX, float toX) {
        this.fromX = fromX;
        this.toX = toX;
    }

    Animation create() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    }
}
