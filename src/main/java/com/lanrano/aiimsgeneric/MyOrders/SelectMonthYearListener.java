/*
 * Applies the month and year chosen in a picker dialog to MyOrdersActivity when the dialog button
 * is clicked, then refilters and reloads the orders.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.NumberPicker;

// Dialog click listener
public final class SelectMonthYearListener implements DialogInterface.OnClickListener {

    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;
    public final String[] monthNames;
    public final MyOrdersActivity activity;

    public SelectMonthYearListener(MyOrdersActivity activity, NumberPicker monthPicker, NumberPicker yearPicker, String[] monthNames) {
        this.activity = activity;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.monthNames = monthNames;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int selectedMonthIndex = monthPicker.getValue();
        int selectedYear = yearPicker.getValue();

        // The month picker value indexes monthNames directly, so the array must cover the picker's
        // whole range, up to 11 when MonthLimitListener sets the maximum.
        activity.selectedMonthName = monthNames[selectedMonthIndex];

        // selectedMonthName must be assigned first, since both the button text and the filter
        // title read it; the year goes only into this text.
        String newText = activity.selectedMonthName + " " + selectedYear;
        ((Button) activity.binding.f).setText(newText);
        activity.initialMonth = selectedMonthIndex;

        String filterTitle = activity.selectedMonthName + " " + activity.filterTitle;
        // Keeps the current statusFilter and replaces only the title, prefixing the month name to
        // filterTitle, before loadOrders fetches fresh data.
        activity.applyFilter(activity.statusFilter, filterTitle);
        activity.loadOrders();
    }
}
