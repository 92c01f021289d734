package com.example.aiims_rx_creation.databinding;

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

import com.example.aiims_rx_creation.util.FullLengthListView;



/**
 * Holds views or values under Object-typed fields, so callers must cast to the type that the
 * constructor used actually stored.
 */
public final class PrescriptionFormBinding {

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object backButton;

    @NonNull
    public final Object closeButton;

    @NonNull
    public final Object listView;

    @NonNull
    public final Object frameLayout;

    @NonNull
    public final Object titleText;

    @NonNull
    public final Object subtitleText;

    @NonNull
    public final Object headerText;

    @NonNull
    public final Object labelText;

    @NonNull
    public final Object actionButton;

    @NonNull
    public final Object countText;

    @NonNull
    public final Object nameText;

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
    public final Object submitButton;

    @NonNull
    public final Object imageView;

    /**
     * Stores each given view unchanged; the argument order differs from the field order, so
     * swapping two same-typed arguments compiles but binds the wrong view.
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
    }
}
