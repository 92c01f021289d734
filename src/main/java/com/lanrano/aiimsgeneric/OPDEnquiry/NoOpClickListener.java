package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.view.View;

/**
 * Consumes clicks on a list row's container without doing anything.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        /* do nothing */
    }
}
