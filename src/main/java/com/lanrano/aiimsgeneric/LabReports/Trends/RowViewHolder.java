/*
 * Holds the child views of one historyview_row; it is stored as the row's tag, so TrendsAdapter's
 * mode 0 getView can reuse them without calling findViewById.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowViewHolder {
    public TextView categoryView;
    public ImageButton graphButton;
    public TextView parameterNameView;
    public LinearLayout nameLayout;
    public TextView valueView;
    public TextView dateView;
}
