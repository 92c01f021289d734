/*
 * Screen listing a patient's prescriptions, optionally narrowed to one department. loadRxList
 * copies the pending department choice into the code RxListRequest reads, blocks the screen and
 * queues the request on the shared Volley queue; onCreate calls it once with code "0".
 * showDepartmentDialog turns the loaded departments into a dropdown and wires the OK button only
 * after the dialog is shown.
 */
package com.example.aiims_rx_creation.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.databinding.ActivityViewMoreBinding;
import com.example.aiims_rx_creation.model.TextPair;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;
import com.lanrano.aiimsgeneric.Appointment.DispatchClickListener;

import java.util.ArrayList;

/**
 * All visits with a prescription of a patient (extra CRNumber), optionally of one department.
 * The filter button loads the hospital's departments (RxClickListener 1 → DepartmentsListener),
 * which open the department dialog; its OK (DispatchClickListener 7) sets selectedDeptCode and
 * reloads the list. A row opens the prescription PDF (ClickRouter 19).
 */
public class ViewMoreRxActivity extends AppCompatActivity {

    public ActivityViewMoreBinding binding;
    /** Departments as DepartmentsListener parses them (first = DEPT_ID, second = DEPT_NAME). */
    public final ArrayList departments = new ArrayList();
    /** The same list, as the department dialog's OK handler (DispatchClickListener 7) names it. */
    public final ArrayList departmentList = departments;
    /**
     * Nothing in this class fills this list.
     */
    public final ArrayList prescriptions = new ArrayList();
    public RecyclerView.Adapter adapter;
    public String crNumber;
    public z progressDialog;
    /** "0" lists every department. */
    public String selectedDepartmentCode = "0";
    /**
     * This holds the pending choice from the department dialog. Only loadRxList copies it into
     * selectedDepartmentCode, so a change takes effect on the next reload.
     */
    public String selectedDeptCode = "0";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewMoreBinding.inflate(getLayoutInflater(), LayoutIds.activity_view_more_rx);
        setContentView(binding.getRoot());
        ((TextView) binding.titleText).setText("Prescriptions");
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));

        crNumber = getIntent().getStringExtra("CRNumber");
        progressDialog = new z(this);

        ((View) binding.backButton).setOnClickListener(new RxClickListener(this, 0));
        ((View) binding.filterButton).setOnClickListener(new RxClickListener(this, 1));
        // No token step precedes this request; it is queued as soon as the screen is created.
        loadRxList();
    }

    public final void loadRxList() {
        // The copy must come first because the request body is read at send time. For example,
        // after a department with DEPT_ID "12" is chosen, selectedDeptCode "12" becomes the
        // dept_code sent.
        selectedDepartmentCode = selectedDeptCode;
        setProgressVisible(true);
        // The request goes on the app-wide queue from AppHelper, and a new PatientListListener
        // handles both the answer and any failure.
        AppHelper.getInstance(this).addToRequestQueue(
                new RxListRequest(this, ApiConfig.rxListUrl, new PatientListListener(this)));
    }

    /**
     * Static, with the activity passed in explicitly. It reads departments as already loaded, so
     * an empty list gives an empty dropdown.
     */
    public static void showDepartmentDialog(ViewMoreRxActivity activity) {
        ArrayList<String> names = new ArrayList<>();
        for (Object entry : activity.departments) {
            // Only names are shown, and they keep the order of departments: [(12, Medicine), (15,
            // Surgery)] gives [Medicine, Surgery].
            names.add(((TextPair) entry).second);
        }
        AutoCompleteTextView input = new AutoCompleteTextView(activity);
        input.setHint("Department");
        // Threshold 0 together with the click handler below lets a tap on the field open the full
        // list without typing.
        input.setThreshold(0);
        input.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, names));
        input.setOnClickListener(v -> input.showDropDown());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Select Department")
                .setView(input)
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
        // Set after show so that an invalid choice keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DispatchClickListener(activity, input, dialog, 7));
    }

    public final void setProgressVisible(boolean visible) {
        ((CardView) binding.progressCard).setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // While the progress card shows, the window ignores all touches; clearing the flag
            // restores input.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
