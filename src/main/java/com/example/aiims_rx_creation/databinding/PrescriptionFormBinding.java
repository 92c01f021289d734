/*
 * Gives typed access to the views of the patient demographic screen. It is built either from views
 * a caller already holds (the public constructor) or by inflating the layout and finding each view
 * by id (inflate). Many fields are declared as Object, so callers cast them to the concrete view
 * type before use. crNoText is not a separate view: both constructors set it to the same object as
 * subtitleText, so changing one changes what the other shows.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.R;
import com.example.aiims_rx_creation.util.FullLengthListView;



public final class PrescriptionFormBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Holds a FullLengthListView when built through the public constructor; from inflate it holds
     * whatever view carries R.id.listView. Cast it before use.
     */
    @NonNull
    public final Object listView;

    @NonNull
    public final Object frameLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Object headerText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final Object countText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Object leftPanel;

    @NonNull
    public final Object rightPanel;

    @NonNull
    public final Object footerLayout;

    @NonNull
    public final Object cardView;

    @NonNull
    public final Object leftBar;

    @NonNull
    public final Object bottomBar;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Object imageView;
    /** The CR number line (the subtitle). */
    public final Object crNoText;

    /**
     * Stores each argument as given, because the caller has already found the views and no lookup
     * happens here. The arguments arrive in a different order than the fields are declared, so
     * match the parameter list, not the field list, when calling.
     */
    public PrescriptionFormBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageButton backButton,
                                    @NonNull FullLengthListView listView,
                                    @NonNull ImageButton closeButton,
                                    @NonNull FrameLayout frameLayout,
                                    @NonNull TextView titleText,
                                    @NonNull ConstraintLayout leftPanel,
                                    @NonNull ConstraintLayout rightPanel,
                                    @NonNull TextView subtitleText,
                                    @NonNull TextView headerText,
                                    @NonNull CardView cardView,
                                    @NonNull TextView labelText,
                                    @NonNull LinearLayout leftBar,
                                    @NonNull LinearLayout bottomBar,
                                    @NonNull TextView actionButton,
                                    @NonNull Button submitButton,
                                    @NonNull TextView countText,
                                    @NonNull ImageView imageView,
                                    @NonNull TextView nameText,
                                    @NonNull ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.listView = listView;
        this.closeButton = closeButton;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.cardView = cardView;
        this.labelText = labelText;
        this.leftBar = leftBar;
        this.bottomBar = bottomBar;
        this.actionButton = actionButton;
        this.submitButton = submitButton;
        this.countText = countText;
        this.imageView = imageView;
        this.nameText = nameText;
        this.footerLayout = footerLayout;
        // Aliases crNoText to the subtitle view instead of taking it as an argument.
        this.crNoText = subtitleText;
    }

    /**
     * Finds each field by the R.id of the same name inside root. No result is checked, so a field
     * holds whatever findViewById returns for that id, including null when the layout lacks the
     * id.
     */
    private PrescriptionFormBinding(View root) {
        this.rootView = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.listView = root.findViewById(R.id.listView);
        this.frameLayout = root.findViewById(R.id.frameLayout);
        this.titleText = root.findViewById(R.id.titleText);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        this.headerText = root.findViewById(R.id.headerText);
        this.labelText = root.findViewById(R.id.labelText);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.countText = root.findViewById(R.id.countText);
        this.nameText = root.findViewById(R.id.nameText);
        this.leftPanel = root.findViewById(R.id.leftPanel);
        this.rightPanel = root.findViewById(R.id.rightPanel);
        this.footerLayout = root.findViewById(R.id.footerLayout);
        this.cardView = root.findViewById(R.id.cardView);
        this.leftBar = root.findViewById(R.id.leftBar);
        this.bottomBar = root.findViewById(R.id.bottomBar);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.imageView = root.findViewById(R.id.imageView);
        // Placed after subtitleText is assigned, so the alias gets the view that was found.
        this.crNoText = this.subtitleText;
    }

    /** Inflates the patient demographic screen (activity_patient_demographic). */
    public static PrescriptionFormBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the layout's root comes back unattached. The
        // caller must put rootView on screen itself, and the root's XML layout parameters are not
        // resolved against a parent.
        return new PrescriptionFormBinding(inflater.inflate(LayoutIds.activity_patient_demographic, null, false));
    }
}
