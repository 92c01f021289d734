package com.example.imeddeskchatbot;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public MainActivityClickListener(iMedDeskMainActivity iMedDeskMainActivity) {
        this.activity = iMedDeskMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // startMicrophone runs on micExecutor rather than on the click thread. Any view updates
        // inside it must be posted back to the UI thread.
        this.activity.micExecutor.execute(() -> this.activity.startMicrophone(true));
    }
}
