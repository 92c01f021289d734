/*
 * Shows one help topic. It reads the heading and description strings from the fragment's arguments
 * and renders both as HTML. Images in the description are loaded through FragmentImageGetter, and
 * links in the description can be tapped. The fragment expects its arguments to be set before its
 * view is created.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrano.aiimsjammu.R;

public final class HelpDetailsFragment extends Fragment {

    public TextView textView;
    public TextView titleView;

    public HelpDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_details_view, container, false);
        titleView = view.findViewById(R.id.helptitle);
        // getArguments returns null if no bundle was set, which makes this line throw.
        String title = getArguments().getString("textHeading");
        titleView.setText(Html.fromHtml(title));
        textView = view.findViewById(R.id.helptext);
        String description = getArguments().getString("textDescription");
        textView.setMovementMethod(new ScrollingMovementMethod());
        // This replaces the ScrollingMovementMethod set above. LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls and its links also respond to taps.
        textView.setMovementMethod(new LinkMovementMethod());
        textView.setText(Html.fromHtml(description, new FragmentImageGetter(this), null));
        return view;
    }

    /**
     * The int argument is ignored; this behaves the same as the no-argument constructor.
     */
    public HelpDetailsFragment(int i) {
    }
}
