package com.lanrano.aiimsgeneric.OnBoarding;

import android.view.View;
import android.view.animation.Animation;

/**
 * Type 0 shows the start button as it slides up; any other type hides it once the slide down ends.
 */
public final class OnBoardingAnimationListener implements Animation.AnimationListener {
    public final int animationType;
    public final OnBoardingActivity activity;

    public OnBoardingAnimationListener(final OnBoardingActivity onBoardingActivity, final int type) {
        this.animationType = type;
        this.activity = onBoardingActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The button must be visible when the slide-up starts, or the animation plays on a hidden
        // view.
        switch(animationType){
            /** slide up animation, i.e. the get started button comes up **/
            case 0: activity.getStartedButton.setVisibility(View.VISIBLE); break;
            /** slide down animation, i.e. the get started button goes down **/
            default: break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding waits until the slide-down ends so the motion is seen before the button goes.
        switch(animationType){
            /** slide up animation, i.e. the get started button comes up **/
            case 0: activity.getStartedButton.clearAnimation(); break;
            /** slide down animation, i.e. the get started button goes down **/
            default: activity.getStartedButton.clearAnimation(); activity.getStartedButton.setVisibility(View.GONE); break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }
}
