package com.lanrano.aiimsgeneric.MyOrders;

import android.widget.NumberPicker;

/**
 * Caps the month picker when the year picker reaches selectedYear, so months after selectedMonth
 * cannot be chosen in that year.
 */
public final class MonthLimitListener implements NumberPicker.OnValueChangeListener {
    public final MyOrdersActivity activity;
    public final NumberPicker monthPicker;

    public MonthLimitListener(MyOrdersActivity activity, NumberPicker monthPicker) {
        this.activity = activity;
        this.monthPicker = monthPicker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Access the state variables from MyOrdersActivity via the activity object
        if (newVal == activity.selectedYear) {
            // Limit months to selectedMonth when selectedYear is picked
            monthPicker.setMaxValue(activity.selectedMonth);
        } else {
            // Otherwise allow all months
            monthPicker.setMaxValue(11);
        }
    }
}
