/*
 * Supplies the rows of a help list, inflating help_list_view for each position and filling its
 * title, subtitle and icon views from arrays passed in by the caller. The titles array given to
 * the superclass sets the row count, so subtitles needs at least that many entries or getView
 * throws ArrayIndexOutOfBoundsException.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrano.aiimsjammu.R;

public final class HelpListAdapter extends ArrayAdapter {

    public final Activity activity;
    public final String[] titles;
    public final Integer[] icons;
    public final String[] subtitles;

    public HelpListAdapter(Activity activity, String[] titles, String[] subtitles, Integer[] icons) {
        super(activity, R.layout.help_list_view, titles);
        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each returned view
        // is independent of earlier ones.
        View row = activity.getLayoutInflater().inflate(R.layout.help_list_view, null, true);
        TextView title = row.findViewById(com.lanrano.aiimsjammu.R.id.title);
        ImageView icon = row.findViewById(com.lanrano.aiimsjammu.R.id.icon);
        TextView subtitle = row.findViewById(R.id.subtitle);
        title.setText(titles[position]);
        icon.setImageResource(icons[0]);
        subtitle.setText(subtitles[position]);
        return row;
    }
}
