/*
 * Screen listing a patient's investigation reports. onCreate binds the shared view-more layout,
 * takes the CR number from the intent and passes it to progressDialog.H, and wires the back and
 * filter buttons. It then blocks the screen and asks AuthRepository for a token, handing it a
 * platforminfo.c callback built with case 20. Nothing in this class fills investigations or sets
 * adapter; those fields are public for other code to reach.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.databinding.ActivityViewMoreBinding;
import com.example.aiims_rx_creation.util.AuthRepository;

import java.util.ArrayList;

/**
 * All investigation reports of a patient (extra CRNumber), newest or oldest first. After the
 * token, platforminfo.c case 20 posts ReportRequest; ReportsResponseListener fills the list.
 */
public class ViewMoreInvestigationActivity extends AppCompatActivity {

    public ActivityViewMoreBinding binding;
    /**
     * Starts empty; onCreate neither fills it nor attaches an adapter to the list.
     */
    public final ArrayList investigations = new ArrayList();
    public RecyclerView.Adapter adapter;
    public String crNumber;
    public z progressDialog;
    public AuthRepository networkHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewMoreBinding.inflate(getLayoutInflater(), LayoutIds.activity_view_more_investigation);
        setContentView(binding.getRoot());
        ((TextView) binding.titleText).setText("Investigations");
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));

        // This is null if the intent lacks the CRNumber extra; the value is stored and passed on
        // unchanged either way.
        crNumber = getIntent().getStringExtra("CRNumber");
        progressDialog = new z(this);
        // ReportRequest reads the CR number from the session.
        progressDialog.H(crNumber);

        ((View) binding.backButton).setOnClickListener(new InvestigationClickListener(this, 1));
        ((View) binding.filterButton).setOnClickListener(new InvestigationClickListener(this, 0));

        // The card and touch block go up before the token request starts. The window stays
        // untouchable until something calls setProgressVisible(false).
        setProgressVisible(true);
        networkHelper = new AuthRepository(this);
        networkHelper.fetchToken(new com.google.firebase.platforminfo.c(this, 20));
    }

    public final void setProgressVisible(boolean visible) {
        ((CardView) binding.progressCard).setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches, back and filter buttons
            // included, while the card is shown.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
