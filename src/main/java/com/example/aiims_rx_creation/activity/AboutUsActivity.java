/*
 * Shows the about screen and attaches CloseActivityListener to its back button.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;

public class AboutUsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViewById, which otherwise would not find back_button.
        setContentView(LayoutIds.activity_aboutus);
        ((ImageButton) findViewById(ViewIds.back_button)).setOnClickListener(new CloseActivityListener(this));
    }
}
