/*
 * Switches the highlight between a pair of date TextViews when one is clicked. The chosen view
 * gets the selected background and a right-arrow drawable at its end, the other goes back to the
 * default background with no drawables, and a shared AtomicBoolean records which of the two is
 * chosen.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrano.aiimsjammu.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DateToggleClickListener implements View.OnClickListener {
    /**
     * Mode 0 selects firstView and every other value selects secondView, so two listeners built
     * with 0 and 1 over the same views and flag make a two-way toggle.
     */
    public final int mode;
    public final OPDAppointmentSlotSelectionActivity activity;
    /**
     * Left false after a mode-0 click and true after any other mode; case 0 of
     * DispatchClickListener reads such a flag to choose its token callback.
     */
    public final AtomicBoolean selected;
    public final TextView firstView;
    public final TextView secondView;

    public DateToggleClickListener(OPDAppointmentSlotSelectionActivity activity, AtomicBoolean selected, TextView firstView, TextView secondView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.selected = selected;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TextView secondView = this.secondView;
        TextView firstView = this.firstView;
        AtomicBoolean selected = this.selected;
        OPDAppointmentSlotSelectionActivity activity = this.activity;
        switch (mode) {
            case 0:
                selected.set(false);
                firstView.setBackgroundResource(R.drawable.selected_date_bacground);
                secondView.setBackgroundResource(R.drawable.default_option);
                // Clearing all four compound drawables on the other view removes its arrow, so the
                // arrow shows on one view at a time.
                firstView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(activity, R.drawable.right), null);
                secondView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            default:
                selected.set(true);
                firstView.setBackgroundResource(R.drawable.default_option);
                secondView.setBackgroundResource(R.drawable.selected_date_bacground);
                secondView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(activity, R.drawable.right), null);
                firstView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }
}
