package com.example.aiims_rx_creation.activity;

import android.view.View;

/**
 * Back button of the about screen: closes it.
 */
public final class CloseActivityListener implements View.OnClickListener {

    public final AboutUsActivity activity;

    public CloseActivityListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
