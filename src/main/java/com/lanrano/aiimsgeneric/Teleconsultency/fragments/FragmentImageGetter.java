/*
 * Resolves image sources in help HTML by looking each source name up as a drawable resource in the
 * app's package. Each drawable found is given fixed 100 by 100 bounds before it is returned.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.fragments;

import android.graphics.drawable.Drawable;
import android.text.Html;

public final class FragmentImageGetter implements Html.ImageGetter {

    public final HelpDetailsFragment fragment;

    public FragmentImageGetter(HelpDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Drawable getDrawable(String s) {
        HelpDetailsFragment f = fragment;
        int id = f.getResources().getIdentifier(s, "drawable", f.getActivity().getPackageName());
        // If no drawable has that name, getIdentifier returns 0 and getDrawable throws
        // Resources.NotFoundException.
        Drawable d = f.getResources().getDrawable(id);
        d.setBounds(0, 0, 100, 100);
        return d;
    }
}
