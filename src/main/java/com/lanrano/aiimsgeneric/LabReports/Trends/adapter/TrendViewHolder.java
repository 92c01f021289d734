/*
 * Holds references to the views of one trends row: two layouts, the chart button and four text
 * views, with no behaviour of its own.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TrendViewHolder {

    public LinearLayout detailsLayout;
    public LinearLayout rowLayout;
    public Button chartButton;

    public TextView testNameView;
    public TextView valueView;
    public TextView rangeView;
    public TextView flagView;
}
