/*
 * Holds views for two layouts in one type. The private constructor looks up the
 * create-prescription views in an inflated activity_create_rx, while the public ten-view
 * constructor stores views handed over by the revisit sheet. Each constructor fills only its own
 * group, with saveButton shared, and leaves the other group's fields null. Callers must use only
 * the fields that match how the instance was built.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.R;

/**
 * Views of the create-prescription screen (activity_create_rx): the section tabs on top
 * (horizontalRvTop), the section pager (horizontalRv, which the tab click scrolls as
 * rxSectionList) and the navigation buttons. The nurse's revisit sheet (VisitBottomSheet)
 * builds the same type from its own layout through the ten-view constructor; its fields are
 * cast by that sheet.
 */
public final class ActivityCreateRxBinding {

    /**
     * This is either the inflated create screen or the sheet's RelativeLayout. It is typed Object
     * so both paths can set it, and getRoot casts it back.
     */
    public final Object root;

    // Create-prescription screen.
    public ImageButton backButton;
    public RecyclerView horizontalRvTop;
    public RecyclerView horizontalRv;
    public Object rxSectionList;
    public Button previousButton;
    public Button nextButton;
    /**
     * Typed View so it can hold either the create screen's button or the sheet's AppCompatButton.
     */
    public View saveButton;
    public CardView progressBarCardView;

    // Revisit sheet.
    public Object crossImageView;
    public Object departmentTextView;
    public Object loaderOverlay;
    public Object reasonEditText;
    public Object revisitTextView;
    public Object departmentLabel;
    public Object unitLabel;
    public Object unitTextView;

    private ActivityCreateRxBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.horizontalRvTop = root.findViewById(R.id.horizontal_rv_Top);
        this.horizontalRv = root.findViewById(R.id.horizontal_rv);
        // The same RecyclerView object as horizontalRv, under a second name. It is typed Object,
        // so callers must cast it.
        this.rxSectionList = this.horizontalRv;
        this.previousButton = root.findViewById(R.id.previousButton);
        this.nextButton = root.findViewById(R.id.nextButton);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.progressBarCardView = root.findViewById(R.id.progressBarCardView);
    }

    public ActivityCreateRxBinding(RelativeLayout root, ImageButton crossImageView, TextView departmentTextView,
            CardView loaderOverlay, EditText reasonEditText, TextView revisitTextView, AppCompatButton saveButton,
            TextView departmentLabel, TextView unitLabel, TextView unitTextView) {
        this.root = root;
        this.crossImageView = crossImageView;
        this.departmentTextView = departmentTextView;
        this.loaderOverlay = loaderOverlay;
        this.reasonEditText = reasonEditText;
        this.revisitTextView = revisitTextView;
        this.saveButton = saveButton;
        this.departmentLabel = departmentLabel;
        this.unitLabel = unitLabel;
        this.unitTextView = unitTextView;
    }

    public static ActivityCreateRxBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root is not attached to anything; the caller must set
        // it as content, e.g. with setContentView(getRoot()).
        return new ActivityCreateRxBinding(inflater.inflate(LayoutIds.activity_create_rx, null, false));
    }

    public View getRoot() {
        // The cast holds for both constructors, since each stores a View or a RelativeLayout.
        return (View) root;
    }
}
