/*
 * Keeps the indicator dots and the get started button in step with the selected onboarding page.
 * It reads and writes the activity's dots, pageCount, currentPage and getStartedButton, so these
 * must be built before any page is selected.
 */
package com.lanrano.aiimsgeneric.OnBoarding;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanrano.aiimsjammu.R;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final OnBoardingActivity activity;

    public PageChangeListener(final OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) { }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public final void onPageSelected(int position) {
        // Every dot is reset first, so only the selected one shows the selected drawable.
        for (int i = 0; i < activity.pageCount; i++) {
            activity.dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_selected_item_dot));
        }

        activity.dots[position].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.selected_item_dot));

        // slide the get started button up on the last page
        if (position + 1 == activity.pageCount && activity.currentPage == activity.pageCount - 1) {
            // currentPage holds the previous position plus one, so with five pages this runs on
            // moving from position 3 to 4, and the down branch on moving from 4 back to 3.
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up_anim);
            activity.getStartedButton.startAnimation(animation);
            // Type 0 shows the button as the slide-up starts; type 1 below hides it once the
            // slide-down ends.
            animation.setAnimationListener(new OnBoardingAnimationListener(activity, 0));
        }
        // slide the get started button down when leaving the last page
        else if (position + 1 == activity.pageCount - 1 && activity.currentPage == activity.pageCount) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down_anim);
            activity.getStartedButton.startAnimation(animation);
            animation.setAnimationListener(new OnBoardingAnimationListener(activity, 1));
        }
        // Stored one-based for the comparisons above on the next selection.
        activity.currentPage = position + 1;
    }
}
