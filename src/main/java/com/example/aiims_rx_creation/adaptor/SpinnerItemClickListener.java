/*
 * Handles item clicks by reading the clicked item's string form from the AdapterView; the mode
 * fixed at construction picks one of three branches: 0, 1, or any other value.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;

    public SpinnerItemClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (mode == 0) {
            parent.getItemAtPosition(position).toString();
        } else if (mode != 1) {
            parent.getItemAtPosition(position).toString();
        } else {
            parent.getItemAtPosition(position).toString();
        }
    }
}
