/*
 * Inflates the new department visit layout and looks up its back button, department dropdown,
 * reason field and save button once, in the private constructor. inflate is the only way to get an
 * instance.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.R;

/**
 * Views of the nurse's new department visit screen (activity_new_department_visit).
 */
public final class ActivityNewDepartmentVisitBinding {

    private final View root;
    public final ImageButton backButton;
    public final AutoCompleteTextView departmentDropdown;
    public final EditText reasonEditText;
    public final Button btnSave;

    /**
     * All four fields are final and set here; an id missing from the layout leaves its field null.
     */
    private ActivityNewDepartmentVisitBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.departmentDropdown = root.findViewById(R.id.departmentDropdown);
        this.reasonEditText = root.findViewById(R.id.reasonEditText);
        this.btnSave = root.findViewById(R.id.btnSave);
    }

    public static ActivityNewDepartmentVisitBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller sets getRoot() as its content.
        return new ActivityNewDepartmentVisitBinding(inflater.inflate(LayoutIds.activity_new_department_visit, null, false));
    }

    public View getRoot() {
        return root;
    }
}
