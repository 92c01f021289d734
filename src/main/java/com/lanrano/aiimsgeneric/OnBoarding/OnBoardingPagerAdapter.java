/*
 * Supplies ViewPager pages from a list of OnBoardingPage objects; pages and context must be set
 * before the adapter is attached. Each page's inflated view is itself the key object, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.lanrano.aiimsgeneric.OnBoarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrano.aiimsjammu.R;

import android.content.Context;

import java.util.ArrayList;

public final class OnBoardingPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public ArrayList<OnBoardingPage> pages;

    public Context context;

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * One slide: its picture, title and text.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnBoardingPage page = pages.get(position);
        // Inflated without attaching so the container's layout params apply, then added by hand
        // because the pager expects instantiateItem to add its view.
        View view = LayoutInflater.from(context).inflate(R.layout.on_boarding_page, container, false);
        ((ImageView) view.findViewById(R.id.on_boarding_image)).setImageResource(page.imageRes);
        ((TextView) view.findViewById(R.id.on_boarding_title)).setText(page.title);
        ((TextView) view.findViewById(R.id.on_boarding_description)).setText(page.description);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
