/*
 * Static helpers that each start a single property animation on a view for the given duration in
 * milliseconds. None of them cancels an animation already running on the view. Each one sets its
 * own start value, so calling it twice restarts from the beginning.
 */
package in.daltafen.app.daltafen.classes;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class Animations {
    public static void setFlipAnimation(View view,int duration){
        // Starts with the view tilted edge-on about the X axis and turns it flat.
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(view,"rotationX",-90,0);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }
    public static void setFadeInAnimation(View view,int duration){
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(view,"alpha",0f,1f);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }
    public static void setSlideInFromLeftAnimation(View view, int duration){
        // Before layout getWidth is 0, so a 56dp fallback is used, converted to pixels by density;
        // e.g. density 2.0 gives 112 px.
        float viewWidth=view.getWidth();
        if (viewWidth<=0)
            viewWidth=56*view.getResources().getDisplayMetrics().density;
        view.setTranslationX(-viewWidth);
        view.animate().translationX(0).setDuration(duration).start();
    }
    public static void setSlideInFromRightAnimation(View view,int duration){
        float viewWidth=view.getWidth();
        if (viewWidth<=0)
            viewWidth=56*view.getResources().getDisplayMetrics().density;
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(view,"translationX",viewWidth,0f);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }
    public static void setRotationAnimation(View view,int duration){
        ObjectAnimator objectAnimator =ObjectAnimator.ofFloat(view,"rotation",0,360);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }
    public static void setSlideInFromBottomAnimation(View view,int duration){
        // No fallback here: before layout the height is 0, so the view does not move.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view,"translationY",(float)view.getHeight(),0f);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }
    public static void setScaleUpAnimation(View view,int duration){
        view.setScaleX(0f);
        view.setScaleY(0f);
        // With one value the animator runs from the current property value, which is why scale is
        // set to 0 just above.
        ObjectAnimator scaleUpX=ObjectAnimator.ofFloat(view,"scaleX",1f);
        ObjectAnimator scaleUpY=ObjectAnimator.ofFloat(view,"scaleY",1f);
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.playTogether(scaleUpX,scaleUpY);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
    public static void setRotateAnimation(View view,int duration){
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(view,"rotation",0,360);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

}
