/*
 * Bottom sheet that shows a chosen department and unit, collects a visit reason and saves the
 * visit. onCreateView inflates the layout, checks every required child view and builds the
 * binding. onViewCreated then creates loadingBuilder and the save dialog builder, copies the
 * department, unit, tariff, charge and visit values from the fragment arguments, and wires the
 * save and close buttons. VisitDialogClickListener, VisitErrorListener, EVisitRequest and
 * VitalsNavigationListener read these public fields directly, so onViewCreated must have filled
 * them first; binding is null again after onDestroyView.
 */
package com.example.aiims_rx_creation.Nurse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.z;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.example.aiims_rx_creation.DrawableRes;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.ActivityCreateRxBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class VisitBottomSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_CODE = 0;
    public ActivityCreateRxBinding binding;
    public String tariffId;
    public String deptCode;
    public AlertDialog.Builder alertBuilder;
    /**
     * Created in onViewCreated from the context captured in onCreateView. Its accessors supply the
     * patCRNo and hospCode form values in the save requests and the seatId extra in
     * VitalsNavigationListener.
     */
    public z loadingBuilder;
    public String unitCode;
    public String charges;
    public Context context;
    public View dialogView;
    public FragmentActivity activity;
    public CardView progressCard;
    public PatientDetails patientDetails;
    /**
     * visitNo holds the "VisitNo" argument and is forwarded as prevVisitNo; lastVisitDate_ holds
     * the "lastVisitDate" argument and is passed to the save's success listener.
     */
    public String visitNo, unitName, deptName, lastVisitDate_;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout using fragment_bottom_sheet.xml
        View view = inflater.inflate(LayoutIds.fragment_bottom_sheet, container, false);

        // Look up each required child view; the first one missing is reported below
        int id = ViewIds.crossImageView;
        // Each lookup stores its ID in id before the call, so when a view is missing the exception
        // names exactly that resource; if saveButton is absent, for example, the message ends with
        // the saveButton resource name.
        ImageButton crossImageView = (ImageButton) view.findViewById(id);
        if (crossImageView != null) {
            id = ViewIds.departmentTextView;
            TextView departmentTextView = (TextView) view.findViewById(id);
            if (departmentTextView != null) {
                id = ViewIds.loaderOverlay;
                CardView loaderOverlay = (CardView) view.findViewById(id);
                if (loaderOverlay != null) {
                    id = ViewIds.reasonEditText;
                    EditText reasonEditText = (EditText) view.findViewById(id);
                    if (reasonEditText != null) {
                        id = ViewIds.revisitTextView;
                        TextView revisitTextView = (TextView) view.findViewById(id);
                        if (revisitTextView != null) {
                            id = ViewIds.saveButton;
                            AppCompatButton saveButton = (AppCompatButton) view.findViewById(id);
                            if (saveButton != null) {
                                id = ViewIds.tv_department_label;
                                TextView departmentLabel = (TextView) view.findViewById(id);
                                if (departmentLabel != null) {
                                    id = ViewIds.tv_unit_label;
                                    TextView unitLabel = (TextView) view.findViewById(id);
                                    if (unitLabel != null) {
                                        id = ViewIds.unitTextView;
                                        TextView unitTextView = (TextView) view.findViewById(id);
                                        if (unitTextView != null) {
                                            // The cast requires the root of fragment_bottom_sheet
                                            // to be a RelativeLayout; any other root type throws
                                            // ClassCastException here.
                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                            binding = new ActivityCreateRxBinding(rootLayout, crossImageView,
                                                    departmentTextView, loaderOverlay, reasonEditText, revisitTextView,
                                                    saveButton, departmentLabel, unitLabel, unitTextView);

                                            // The progress card is not part of the binding and is
                                            // looked up separately. It starts hidden;
                                            // VisitDialogClickListener shows it when a save starts
                                            // and hideProgress hides it again.
                                            progressCard = rootLayout.findViewById(ViewIds.progressBarCardView);
                                            progressCard.setVisibility(View.GONE);
                                            // context and activity are captured here because
                                            // onViewCreated, which runs next, needs them to create
                                            // loadingBuilder and alertBuilder.
                                            context = getContext();
                                            activity = getActivity();

                                            return (RelativeLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared with the view, so any code that reads binding after this point
        // gets null.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loadingBuilder = new z(this.context);
        this.alertBuilder = new AlertDialog.Builder(this.activity);
        dialogView = getLayoutInflater().inflate(LayoutIds.dialog_save, null);
        alertBuilder.setView(dialogView);
        // Without arguments every department field stays null, and the save button then only shows
        // "No Visit found" because VisitDialogClickListener checks deptCode. With or without
        // arguments, the save button is then wired to submit through action 0 and the close icon
        // to dismiss.
        if (getArguments() != null) {

            this.deptName = getArguments().getString("DEPT_NAME");
            this.unitCode = getArguments().getString("UNIT_CODE");
            this.deptCode = getArguments().getString("DEPT_CODE");
            this.tariffId = getArguments().getString("TARIFF_ID");
            this.charges = getArguments().getString("CHARGES");
            this.unitName = getArguments().getString("UNIT_NAME");
            this.lastVisitDate_ = getArguments().getString("lastVisitDate");
            this.visitNo = getArguments().getString("VisitNo");
            this.patientDetails = (PatientDetails) getArguments().getSerializable("patientDetails");

            // Display the received data
            TextView departmentTextView = (TextView) binding.departmentTextView;
            
            departmentTextView.setText(deptName);

            TextView unitTextView = (TextView) binding.unitTextView;
            unitTextView.setText(unitName);

        }
        ((AppCompatButton) binding.saveButton).setOnClickListener(new VisitDialogClickListener(this, 0));
        ((ImageButton) binding.crossImageView).setOnClickListener(v -> dismiss());
    }

    public final void showAlert(String message, String title) {
        // Nothing is built when the sheet has no host or the host is already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        View dialogView = activity.getLayoutInflater().inflate(LayoutIds.save_alartbox, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();

        ImageView icon = dialogView.findViewById(ViewIds.dialog_icon);
        icon.setImageResource(DrawableRes.cancel);
        TextView alertTitle = dialogView.findViewById(ViewIds.dialog_title);
        TextView alertMessage = dialogView.findViewById(ViewIds.dialog_message);
        alertTitle.setText(title);
        alertMessage.setText(message);

        Button okButton = dialogView.findViewById(ViewIds.dialog_button);
        // Confirming the alert dismisses it and also finishes the host activity, so the user
        // leaves the screen that opened the sheet.
        okButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            activity.finish();
        });

        alertDialog.show();
    }

    public final void hideProgress() {
        progressCard.setVisibility(View.GONE);
        // Clears the not-touchable flag set when the save started, giving touch input back to the
        // window. requireActivity throws IllegalStateException if the sheet is no longer attached.
        requireActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

}
