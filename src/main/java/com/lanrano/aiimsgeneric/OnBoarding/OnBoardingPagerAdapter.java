package com.lanrano.aiimsgeneric.OnBoarding;

import android.content.Context;

import java.util.ArrayList;

/**
 * Supplies the kept slides to the pager; both fields are set by the activity before use.
 */
public final class OnBoardingPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public ArrayList<OnBoardingPage> pages;

    public Context context;
}
