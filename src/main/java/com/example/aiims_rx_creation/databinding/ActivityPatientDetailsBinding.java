/*
 * Inflates the patient details layout and resolves every view once in the private constructor.
 * These cover the patient's header lines, the copy and create-prescription buttons, and two cards,
 * each with a heading, a view-more link and a recycler list (lastRx and lastInvestigations).
 * inflate is the only way to build it.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.R;

/**
 * Views of the patient details screen (activity_patientdetails).
 */
public final class ActivityPatientDetailsBinding {

    private final View root;
    public final ImageButton backButton;
    public final TextView name;
    public final TextView crNo;
    /** The CR number line, as the copy button reads it. */
    public final TextView crNumberText;
    public final TextView genderAge;
    public final TextView category;
    public final TextView queNo;
    public final TextView status;
    public final ImageButton CopyImageButton;
    public final Button createRxButton;
    public final CardView RxCv;
    public final TextView Rxheading;
    public final TextView viewMore;
    public final RecyclerView lastRxRecyclerView;
    public final CardView InvestCv;
    public final TextView investHeading;
    public final TextView viewMore2;
    public final RecyclerView lastInvestigationsRecyclerView;

    private ActivityPatientDetailsBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.name = root.findViewById(R.id.name);
        this.crNo = root.findViewById(R.id.cr_no);
        // This is the same TextView object as crNo, so text set through either name is what the
        // other reads. The line must stay after crNo's assignment, because reading a blank final
        // field before it is assigned does not compile.
        this.crNumberText = this.crNo;
        this.genderAge = root.findViewById(R.id.gender_age);
        this.category = root.findViewById(R.id.category);
        this.queNo = root.findViewById(R.id.queNo);
        this.status = root.findViewById(R.id.status);
        this.CopyImageButton = root.findViewById(R.id.CopyImageButton);
        this.createRxButton = root.findViewById(R.id.createRxButton);
        this.RxCv = root.findViewById(R.id.RxCv);
        this.Rxheading = root.findViewById(R.id.Rxheading);
        this.viewMore = root.findViewById(R.id.viewMore);
        this.lastRxRecyclerView = root.findViewById(R.id.lastRxRecyclerView);
        this.InvestCv = root.findViewById(R.id.InvestCv);
        this.investHeading = root.findViewById(R.id.investHeading);
        this.viewMore2 = root.findViewById(R.id.viewMore2);
        this.lastInvestigationsRecyclerView = root.findViewById(R.id.lastInvestigationsRecyclerView);
    }

    public static ActivityPatientDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches getRoot().
        return new ActivityPatientDetailsBinding(inflater.inflate(LayoutIds.activity_patientdetails, null, false));
    }

    public View getRoot() {
        return root;
    }
}
