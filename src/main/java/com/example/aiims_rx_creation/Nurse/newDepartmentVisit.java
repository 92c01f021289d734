/*
 * Screen for registering a patient's visit in a new department. onCreate inflates the view
 * binding, reads the PatientDetails passed under "patientDetails" and wires the back and save
 * buttons to NewVisitClickListener. It then shows the progress card, blocks touches and queues a
 * department list request on AppHelper's queue. The save listeners and the save request in this
 * package read the public fields here, such as patient, adapter and selectedDepartment. The save
 * listeners call hideProgress and showMessageDialog when a request finishes.
 */
package com.example.aiims_rx_creation.Nurse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;
import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.example.aiims_rx_creation.DrawableRes;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.ActivityNewDepartmentVisitBinding;
import com.example.aiims_rx_creation.Nurse.Model.DepartmentItem;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

import java.util.ArrayList;

public class newDepartmentVisit extends AppCompatActivity {

    public static final int emptyState = 0;
    public ActivityNewDepartmentVisitBinding binding;
    public z adapter;
    public final ArrayList<DepartmentItem> items = new ArrayList<>();
    public ArrayList visits;
    public PatientDetails patient;
    public CardView progressBarCardView;
    /**
     * Stays null until a department is chosen; VisitSaveRequest dereferences it while building its
     * parameters, so a save must not be queued before then.
     */
    public DepartmentItem selectedDepartment = null;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewDepartmentVisitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View view = binding.getRoot();

        visits = new ArrayList();
        adapter = new z(this);

        patient = (PatientDetails) getIntent().getSerializableExtra("patientDetails");

        // Must be looked up before hideProgress runs, since hideProgress dereferences this field.
        progressBarCardView = view.findViewById(ViewIds.progressBarCardView);
        hideProgress();
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        binding.backButton.setOnClickListener(new NewVisitClickListener(this, 0));
        binding.btnSave.setOnClickListener(new NewVisitClickListener(this, 1));
        // The card is shown together with FLAG_NOT_TOUCHABLE, so the screen cannot be used while
        // the department list loads; hideProgress undoes both.
        progressBarCardView.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        String url =  ApiConfig.departmentUrl;
        DepartmentResponseListener departmentResponseListener =  new DepartmentResponseListener(this, 0);
        DepartmentResponseListener departmentResponseListener2 =  new DepartmentResponseListener(this, 1);
        DepartmentRequest departmentrequest = new DepartmentRequest(this, url, departmentResponseListener, departmentResponseListener2);
        AppHelper.getInstance(this).addToRequestQueue(departmentrequest);
    }

    public final void showMessageDialog(String message, String title1) {
        // Showing a dialog on an activity that is finishing makes the window manager throw, so the
        // dialog is skipped once finish has started.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);

            View dialogView = getLayoutInflater().inflate(LayoutIds.save_alartbox, null);

            builder.setView(dialogView);

            Dialog dialog = builder.create();

            ImageView dialogIcon = dialogView.findViewById(ViewIds.dialog_icon);
            // The icon is always the cancel drawable, since this dialog is used only for failure
            // messages such as "eVisit Unsuccessful" and "Error".
            dialogIcon.setImageResource(DrawableRes.cancel);

            TextView title = dialogView.findViewById(ViewIds.dialog_title);
            TextView dialogMessage = dialogView.findViewById(ViewIds.dialog_message);
            title.setText(title1);
            dialogMessage.setText(message);

            Button dialogButton = dialogView.findViewById(ViewIds.dialog_button);
            dialogButton.setOnClickListener(new ClickRouter(13, this, dialog));
            dialog.show();
        }
    }

    /**
     * Hides the progress card and clears FLAG_NOT_TOUCHABLE so that touches reach the screen
     * again. Calling it while the card is already hidden changes nothing, so onCreate and the save
     * listeners can call it without checking the current state.
     */
    public final void hideProgress(){
        progressBarCardView.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
