/*
 * Routes clicks from many screens, adapters and dialogs through one View.OnClickListener: each
 * instance stores a case number and two captured objects, and onClick casts those objects to the
 * types that case expects before running its handler. Most cases either open another activity with
 * extras copied from the captured objects, or validate user input and then start a network request
 * through a Volley queue. Some cases write to state held by their owner or by a shared singleton,
 * such as the prescription JSON arrays, the waste-bag lists or a selected tab position. The case
 * number and the kinds of the two objects must match, because every case casts them without
 * checking.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter2;
import com.lanrano.aiimsgeneric.Appointment.adapter.ParamsListAdapter;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Appointment.model.DepartmentUnit;
import com.lanrano.aiimsgeneric.Billings.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.Billings.billingTransactionhistory.Passbook;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginFragment;
import com.lanrano.aiimsgeneric.LabReports.LabReportDetails;
import com.lanrano.aiimsgeneric.LabReports.PdfDownloadListener;
import com.lanrano.aiimsgeneric.LabReports.QueryAdapter;
import com.lanrano.aiimsgeneric.LabReports.ReportListAdapter;
import com.lanrano.aiimsgeneric.MyOrders.MultiViewAdapter;
import com.lanrano.aiimsgeneric.MyOrders.MyOrder;
import com.lanrano.aiimsgeneric.MyOrders.MyOrdersActivity;
import com.lanrano.aiimsgeneric.MyOrders.OrderDetailsActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.teleconsultency.model.PatientProfile;
import com.lanrano.aiimsgeneric.eStamping.QMSSlip.QMSSlipActivity;
import com.lanrano.aiimsgeneric.eVisit.PaymentGatewayCallback;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.eVisit.eVisitRequestList;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.example.BioMedicalWaste.ActivityResponseListener;
import com.example.BioMedicalWaste.BmwDashboardActivity;
import com.example.BioMedicalWaste.Location2;
import com.example.BioMedicalWaste.LocationAdapter;
import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.PdfFetchListener;
import com.example.aiims_rx_creation.Nurse.VisitBottomSheet;
import com.example.aiims_rx_creation.Nurse.VisitSaveResponseListener;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.example.aiims_rx_creation.activity.PatientDetailsActivity;
import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;
import com.example.aiims_rx_creation.adaptor.CreateRxCallback;
import com.example.aiims_rx_creation.adaptor.InvestigationPdfListener;
import com.example.aiims_rx_creation.adaptor.InvestigationAdapter;
import com.example.aiims_rx_creation.adaptor.RxPdfListener;
import com.example.aiims_rx_creation.adaptor.PrescriptionListAdapter;
import com.example.aiims_rx_creation.adaptor.PrescriptionAdapter;
import com.example.aiims_rx_creation.adaptor.PatientListAdapter;
import com.example.aiims_rx_creation.adaptor.CardViewHolder;
import com.example.aiims_rx_creation.adaptor.TabAdapter;
import com.example.aiims_rx_creation.adaptor.TestFormHolder;
import com.example.aiims_rx_creation.model.FiveTextRecord;
import com.example.aiims_rx_creation.model.FourTextRecord;
import com.example.aiims_rx_creation.model.PatientRecord;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppConfig;
import com.example.aiims_rx_creation.util.AppHelper;
import com.example.imeddeskchatbot.BottomSheet.QueryBottomSheet;
import com.example.imeddeskchatbot.BottomSheet.QueryItemClickListener;
import com.example.imeddeskchatbot.BottomSheet.QueryListener;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.example.imeddeskchatbot.ChatAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared click listener; the case number selects which screen's handler runs
 * with the two captured objects.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Picks the branch in onClick; a value with no case makes a click do nothing.
     */
    public final int caseId;
    /**
     * First captured object, usually the activity, fragment or adapter that owns the view; each
     * case casts it to its own expected type.
     */
    public final Object capture0;
    /**
     * Second captured object, such as a dialog, a list item, a view holder or a string; its type
     * also depends on caseId.
     */
    public final Object capture1;
    
    /**
     * Stores the case number and both captures as given, with no checks; a wrong pairing only
     * shows up as a ClassCastException on the first click.
     */
    public ClickRouter(int id, Object c0, Object c1) {
        this.caseId = id;
        this.capture0 = c0;
        this.capture1 = c1;
    }
    
    /**
     * Each case casts its captures, does its work and returns, so no case falls through into the
     * next one.
     */
    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: {
                // Closes the slot bottom sheet, hides the loader and shows the confirm button
                // again, so the user can retry the slot selection.
                OPDAppointmentSlotSelectionActivity owner = (OPDAppointmentSlotSelectionActivity) capture0;
                androidx.appcompat.app.AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) capture1;
                dialog.dismiss();
                owner.loader.setVisibility(View.GONE);
                // confirmButton is reached through the class, not through owner, so it is a static
                // field shared by every instance of that activity.
                OPDAppointmentSlotSelectionActivity.confirmButton.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                PaymentStatusActivity owner = (PaymentStatusActivity) capture0;
                // The payment type is only passed on to the summary screen; it plays no part in
                // choosing the branch.
                String paymentType = (String) capture1;
                // A non-empty serviceId means an appointment was booked and opens its summary;
                // otherwise the user is sent to the orders list.
                if (!owner.serviceId.isEmpty()) {
                    Intent intent = new Intent(owner, AppointmentSummaryActivity.class);
                    intent.putExtra("appointmentDetails", owner.appointmentDetails);
                    intent.putExtra("apptno", owner.serviceId);
                    intent.putExtra("paymentType", paymentType);
                    String txnId = owner.txnId;
                    // Passes an empty string when the transaction id is null or empty, so the
                    // summary screen never gets a null extra.
                    intent.putExtra("transactionId", !TextUtils.isEmpty(txnId) ? txnId : "");
                    owner.startActivity(intent);
                    // finish() drops the payment status screen from the back stack, so Back from
                    // the next screen does not return to it.
                    owner.finish();
                } else {
                    owner.startActivity(new Intent(owner, MyOrdersActivity.class));
                    owner.finish();
                }
                return;
            }
            case 2: {
                ParamsListAdapter owner = (ParamsListAdapter) capture0;
                DepartmentUnit slot = (DepartmentUnit) capture1;
                AppointmentDetails details = new AppointmentDetails();
                // Builds the booking model from the stored patient profile plus the department
                // unit picked in the list.
                String fullName = ((PatientProfile) owner.patientProfile).getFullName();
                String[] nameParts = fullName.split("\\w+");
                if (nameParts.length > 1) {
                    // Takes the text after the last space as the last name and everything before
                    // it as the first name, e.g. "Ravi Kumar Singh" gives first "Ravi Kumar" and
                    // last "Singh".
                    details.lastName = fullName.substring(fullName.lastIndexOf(" ") + 1);
                    details.firstName = fullName.substring(0, fullName.lastIndexOf(' '));
                } else {
                    details.firstName = fullName;
                    details.lastName = "";
                }
                details.middleName = "";
                // Keeps only the first space-separated token of the age text, e.g. " 34 Yr "
                // becomes "34", and ageUnit below is fixed to "Yr".
                details.age = ((PatientProfile) owner.patientProfile).ageText.trim().split(" ")[0];
                PatientProfile profile = (PatientProfile) owner.patientProfile;
                details.gender = profile.gender;
                details.mobileNo = profile.mobileNo;
                details.crNo = profile.crNo;
                details.emailId = profile.emailId;
                details.address = "";
                details.guardianName = profile.guardianName;
                details.dateOfBirth = profile.dateOfBirth;
                details.ageUnit = "Yr";
                details.deptCode = slot.deptCode;
                details.deptName = slot.deptName;
                details.unitCode = slot.unitCode;
                details.unitName = slot.unitName;
                details.locationName = slot.locationName;
                details.unitDays = slot.unitDays;
                details.hospitalCode = slot.hospitalCode;
                // The slot screen reads the unit, its name, days and fee under these names.
                details.deptUnitCode = slot.unitCode;
                // These three fields repeat values already set above (deptName, unitDays), and fee
                // comes from the unit's charge.
                details.departmentName = slot.deptName;
                details.availableDays = slot.unitDays;
                details.fee = slot.charge;
                // Starts through the adapter's stored context rather than the clicked view's
                // context.
                Intent intent = new Intent(owner.context, OPDAppointmentSlotSelectionActivity.class);
                intent.putExtra("appointmentDetails", details);
                owner.context.startActivity(intent);
                return;
            }
            case 3: {
                AppointmentAdapter2 owner = (AppointmentAdapter2) capture0;
                AppointmentDetails obj = (AppointmentDetails) capture1;
                Intent intent = new Intent(owner.context, AppointmentRescheduleActivity.class);
                // Hands the whole appointment object to the reschedule screen under the key it
                // reads.
                intent.putExtra("myAppointmentDetails", obj);
                owner.context.startActivity(intent);
                return;
            }
            case 4: {
                PaymentStatus owner = (PaymentStatus) capture0;
                String paymentStatus = (String) capture1;
                // Only the status string "success", compared ignoring case, leads to a
                // service-specific screen; any other status opens the orders list.
                if (paymentStatus.equalsIgnoreCase("success")) {
                    // serviceType picks the success destination: eVisit opens the request list,
                    // eStamping opens the slip screen, and any other value opens the passbook.
                    if (owner.serviceType.equalsIgnoreCase("eVisit")) {
                        Intent intent = new Intent(owner, eVisitRequestList.class);
                        intent.putExtra("hospcode", AppConstants.hospitalCode);
                        // The mobile number and CR number come from the secure preferences held by
                        // the payment screen, and the hospital code comes from the app-wide
                        // constant.
                        intent.putExtra("mobileno", owner.securePrefs.getMobileNo());
                        intent.putExtra("crno", owner.securePrefs.getCrNo());
                        owner.startActivity(intent);
                        owner.finish();
                    } else if (owner.serviceType.equalsIgnoreCase("eStamping")) {
                        owner.startActivity(new Intent(owner, QMSSlipActivity.class));
                        owner.finish();
                    } else {
                        Intent intent = new Intent(owner, Passbook.class);
                        intent.putExtra("hospcode", AppConstants.hospitalCode);
                        intent.putExtra("mobileno", owner.securePrefs.getMobileNo());
                        intent.putExtra("crno", owner.securePrefs.getCrNo());
                        owner.startActivity(intent);
                        owner.finish();
                    }
                } else {
                    owner.startActivity(new Intent(owner, MyOrdersActivity.class));
                    owner.finish();
                }
                return;
            }
            case 5: {
                DoctorLoginFragment owner = (DoctorLoginFragment) capture0;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) capture1;
                String crNo = (owner.crNoInput).getText().toString();
                // A CR number is accepted only at exactly 15 characters; shorter or longer input
                // only shows a toast and no search runs.
                if (crNo.length() != 15) {
                    Toast.makeText(owner.getActivity(), "Please Enter a Valid CR Number", Toast.LENGTH_SHORT).show();
                } else {
                    // The bottom navigation may be absent, so it is shown only when it was
                    // captured.
                    if (bottomNavigationView != null) {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    }
                    // The search runs before the keyboard is hidden, so an error while hiding the
                    // keyboard cannot stop it.
                    owner.searchByCrNo(crNo);
                    try {
                        // requireActivity() throws when the fragment is detached; the catch keeps
                        // that, or a missing focus view, from crashing the click.
                        InputMethodManager inputMethodManager = (InputMethodManager) owner.requireActivity().getSystemService("input_method");
                        if (owner.requireActivity().getCurrentFocus() != null) {
                            inputMethodManager.hideSoftInputFromWindow(owner.requireActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 6: {
                ReportListAdapter owner = (ReportListAdapter) capture0;
                LabReportDetails reportDetails = (LabReportDetails) capture1;
                String reportNo = reportDetails.requisitionNo;
                // A requisition number can hold several comma-separated values; only the first is
                // used, e.g. "4501,4502" requests "4501".
                if (reportNo.contains(",")) {
                    reportNo = reportNo.split(",")[0];
                }
                // A new SecurePreferences is created on every click and stored back on the adapter
                // before the CR number is read from it.
                owner.helper = new SecurePreferences(owner.context, 10);
                String resId = owner.helper.getCrNo();
                String url = AppConstants.labReportUrl + AppConstants.hospitalCode + "&crNo=" + resId + "&reqDNo=" + reportNo;
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new PdfDownloadListener(owner, reportNo), new androidx.camera.camera2.internal.g(owner, 28));
                // Volley's policy with a 50000 ms timeout, one retry and a backoff multiplier of
                // 1.0, so the retry keeps the same 50 s timeout.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
                VolleySingleton.getInstance(owner.context).addToRequestQueue(stringRequest);
                // The card is shown right after the request is queued, while the download is still
                // running.
                owner.card.setVisibility(View.VISIBLE);
                return;
            }
            case 7: {
                MultiViewAdapter owner = (MultiViewAdapter) capture0;
                MyOrder item = (MyOrder) capture1;
                // Uses the adapter's static appContext, not owner, so this works only once that
                // static field is set.
                Intent intent = new Intent((Context) MultiViewAdapter.appContext, OrderDetailsActivity.class);
                intent.putExtra("txnStatus", item.txnStatus);
                intent.putExtra("clientTnxid", item.clientTxnId);
                intent.putExtra("serviceType", item.serviceType);
                intent.putExtra("bankTransactionId", item.bankTransactionId);
                intent.putExtra("txnAmount", item.txnAmount);
                intent.putExtra("txnDatetime", item.txnDatetime);
                intent.putExtra("CrNo", item.crNo);
                intent.putExtra("HospCode", item.hospCode);
                // Copies each order field under the keys the details screen reads; note the key
                // spellings "clientTnxid", "CrNo" and "HospCode".
                intent.putExtra("isPaid", item.isPaid);
                ((Context) MultiViewAdapter.appContext).startActivity(intent);
                return;
            }
            case 8: {
                SplashScreen owner = (SplashScreen) capture0;
                Dialog dialog = (Dialog) capture1;
                // Opens the store page with ACTION_VIEW, then dismisses the dialog and closes the
                // splash screen, so the app does not go on past it.
                owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=androidx.multidex")));
                dialog.dismiss();
                owner.finish();
                return;
            }
            case 9: {
                eVisitDeptUnitList owner = (eVisitDeptUnitList) capture0;
                EditText reason = (EditText) capture1;
                // The trimmed reason is kept on the activity, where the payment callback built
                // below can also reach it.
                owner.pendingReason = reason.getText().toString().trim();

                // A blank reason is accepted for this hospital code
                if (AppConstants.hospitalCode.equals("22914") && TextUtils.isEmpty(owner.pendingReason)) {
                    // A single space passes the isEmpty check below while adding no visible text
                    // to the request.
                    owner.pendingReason = " ";
                }

                if (TextUtils.isEmpty(owner.pendingReason)) {
                    reason.setError("Please Enter Visit Reason");
                    Toast.makeText(owner, "Please Enter Visit Reason", Toast.LENGTH_LONG).show();
                } else {
                    // Hides the keyboard using the reason field's window token before the request
                    // starts.
                    InputMethodManager inputMethodManager = (InputMethodManager) owner.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(reason.getWindowToken(), 0);
                    }

                    // A random UUID gives each visit request its own reference number.
                    String referenceNumber = UUID.randomUUID().toString();

                    StringBuilder requestBuilder = new StringBuilder();
                    // Fields are joined with "@" in a fixed order: department code, unit code,
                    // unit name, reference number, reason, e.g. "101@5@OPD Unit@<uuid>@fever". A
                    // reason that contains "@" would add an extra field.
                    requestBuilder.append(owner.facilityInfo.departmentCode)
                            .append("@")
                            .append(owner.facilityInfo.unitCode)
                            .append("@")
                            .append(owner.facilityInfo.unitName)
                            .append("@")
                            .append(referenceNumber)
                            .append("@")
                            .append(owner.pendingReason);

                    String request = requestBuilder.toString();

                    // The progress card is shown before the token is requested; the callback
                    // receives the built request string.
                    owner.progressBarCardView.setVisibility(View.VISIBLE);
                    owner.locationHelper.getToken(new PaymentGatewayCallback(owner, request, "0", 0));

                    // The visit dialog is dismissed only if it exists and is still showing.
                    Dialog dialog = owner.evisitDialog;
                    if (dialog != null && dialog.isShowing()) {
                        owner.evisitDialog.dismiss();
                    }
                }
                return;
            }
            case 10: {
                BmwDashboardActivity owner = (BmwDashboardActivity) capture0;
                String bagNo = (String) capture1;
                String barcode = androidx.profileinstaller.c.k((EditText) owner.dialogViews.barcodeInput);
                String kg = androidx.profileinstaller.c.k((EditText) owner.dialogViews.kgInput);
                String gm = androidx.profileinstaller.c.k((EditText) owner.dialogViews.gramInput);
                String wasteType = androidx.profileinstaller.c.k((EditText) owner.dialogViews.wasteTypeInput);
                // Empty kilogram or gram fields count as zero, so a weight of only grams or only
                // kilograms still parses.
                if (kg.isEmpty()) {
                    kg = "00";
                }
                if (gm.isEmpty()) {
                    gm = "00";
                }
                // Weight in kilograms to three decimals, e.g. kg "2" and gm "500" give 2 +
                // 500/1000 = "2.500"; gm "5" gives "2.005".
                String weight = String.format("%.3f", Double.parseDouble(kg) + Double.parseDouble(gm) / 1000.0);
                // The check reads the formatted string, so an amount that rounds to 0.000 at three
                // decimals, such as under half a gram, is rejected too.
                if (Double.parseDouble(weight) == 0.0) {
                    Toast.makeText(owner, "Weight cannot be zero", Toast.LENGTH_SHORT).show();
                } else {
                    if (!barcode.isEmpty() && !wasteType.isEmpty()) {
                        // The barcode, weight and bag lists are appended together so the same
                        // index refers to the same bag in all three.
                        owner.barcodeList.add(barcode);
                        owner.entries.add(weight);
                        owner.bagList.add(bagNo);
                        ((EditText) owner.dialogViews.barcodeInput).setText("");
                        ((EditText) owner.dialogViews.kgInput).setText("");
                        ((EditText) owner.dialogViews.gramInput).setText("");
                        ((EditText) owner.dialogViews.wasteTypeInput).setText("");
                        // The inputs are cleared before the barcode check, so the typed values now
                        // exist only in the lists and the arguments below.
                        owner.setLoading(true);
                        owner.checkBarcode(barcode, weight, wasteType, bagNo, null);
                    } else {
                        Toast.makeText(owner, "Please fill all fields", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 11: {
                LocationAdapter owner = (LocationAdapter) capture0;
                Location2 item = (Location2) capture1;
                ActivityResponseListener listener = owner.clickListener;
                BmwDashboardActivity parent = listener.activity;
                // Only a Location2 item updates the selection; anything else leaves the popup
                // open.
                if (item instanceof Location2) {
                    // The label is "type - name", e.g. a type "Ward" and name "ICU" show "Ward -
                    // ICU".
                    String type = String.format("%s - %s", item.locationType, item.locationName);
                    // The chosen id is stored on the dashboard activity, and the dropdown text is
                    // updated to match.
                    parent.locationId = item.locationId;
                    ((TextView) parent.views.dropdownTextView).setText(type);
                    parent.locationPopup.dismiss();
                }
                return;
            }
            case 12: {
                VisitBottomSheet owner = (VisitBottomSheet) capture0;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) capture1;
                // Cases 12 to 14 run the same steps: close the dialog, finish the current screen
                // and open the demographic screen with the patient; they differ only in where the
                // activity and the patient come from.
                dialog.dismiss();
                // finish() only marks the activity to close, so it can still start the next screen
                // on the following lines.
                owner.activity.finish();
                Intent intent = new Intent(owner.context, patientDemographic.class);
                intent.putExtra("patientDetails", owner.patientDetails);
                owner.activity.startActivity(intent);
                return;
            }
            case 13: {
                newDepartmentVisit owner = (newDepartmentVisit) capture0;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) capture1;
                dialog.dismiss();
                owner.finish();
                Intent intent = new Intent(owner, patientDemographic.class);
                intent.putExtra("patientDetails", owner.patient);
                owner.startActivity(intent);
                return;
            }
            case 14: {
                VisitSaveResponseListener owner = (VisitSaveResponseListener) capture0;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) capture1;
                dialog.dismiss();
                owner.visit.finish();
                Intent intent = new Intent(owner.visit, patientDemographic.class);
                intent.putExtra("patientDetails", owner.visit.patient);
                owner.visit.startActivity(intent);
                return;
            }
            case 15: {
                PrescriptionAdapter owner = (PrescriptionAdapter) capture0;
                TestFormHolder holder = (TestFormHolder) capture1;
                String labInputName = holder.labInput.getText().toString();
                String testNameId = holder.testNameInput.getText().toString();
                String testDurationVal = holder.sampleInput.getText().toString();
                String testRemarks = holder.remarksInput.getText().toString();
                String testField = holder.dateInput.getText().toString();
                // The typed name is looked up in the adapter's map; a name not in the map, or one
                // mapped to "0", is rejected.
                String labInputCode = (String) owner.valueMap.get(labInputName);
                // Empty sample and test-name fields become "0" before they are used as keys into
                // the static duration and side maps.
                String testDurationUnit = testDurationVal.isEmpty() ? "0" : testDurationVal;
                String testNameIdStr = testNameId.isEmpty() ? "0" : testNameId;
                Context context = owner.context;

                if (labInputCode == null || labInputCode.equals("0")) {
                    new AlertDialog.Builder(context).setTitle("Please Enter Valid Chief Complaints").setMessage("The selected complaint could not be found.").setPositiveButton("OK", null).show();
                } else if (owner.chiefSelections.contains(labInputCode)) {
                    new AlertDialog.Builder(context).setTitle("Already Added").setMessage("The test you are trying to add is already added").setPositiveButton("OK", null).show();
                } else {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("cf_Name", labInputName);
                        obj.put("cf_Code", labInputCode);
                        // The side and duration-type values are looked up in shared static maps; a
                        // key with no entry gives null, which JSONObject.put stores as a removed
                        // key.
                        obj.put("cf_SideCode", PrescriptionAdapter.sideCodes.get(testNameIdStr));
                        obj.put("cf_No", testField);
                        obj.put("cf_No_Type", PrescriptionAdapter.durationCodes.get(testDurationUnit));
                        obj.put("cf_Remark", testRemarks);
                        AppConfig config = AppConfig.getInstance();
                        ((JSONArray) config.chiefComplaints).put(obj);
                        ((JSONArray) config.chiefComplaints).toString();
                        // The code is recorded only after every put has succeeded, so a
                        // JSONException leaves the selection set unchanged.
                        owner.chiefSelections.add(labInputCode);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    // The list and the activity's log are refreshed even when the JSON step
                    // failed.
                    owner.chiefAdapter.notifyDataSetChanged();
                    // When callbacks is set it is cast to CreateRxActivity and handed all four
                    // shared prescription arrays.
                    CreateRxCallback callbacks = owner.callbacks;
                    if (callbacks != null) {
                        ((CreateRxActivity) callbacks).logJsonArrays(
                                (JSONArray) AppConfig.getInstance().chiefComplaints,
                                (JSONArray) AppConfig.getInstance().diagnoses,
                                (JSONArray) AppConfig.getInstance().investigations,
                                (JSONArray) AppConfig.getInstance().medicines);
                    }
                    owner.chiefSelections.toString();
                }

                // The five inputs are cleared in every branch, including after a rejected or
                // duplicate entry.
                holder.labInput.setText("");
                holder.testNameInput.setText("");
                holder.sampleInput.setText("");
                holder.remarksInput.setText("");
                holder.dateInput.setText("");
                return;
            }
            case 16: {
                PatientListAdapter owner = (PatientListAdapter) capture0;
                PatientRecord patientDetails = (PatientRecord) capture1;
                Intent intent = new Intent(owner.context, PatientDetailsActivity.class);
                // The whole filtered list is copied into an ArrayList so it can go as a parcelable
                // extra next to the tapped patient's fields.
                intent.putParcelableArrayListExtra("PATIENT_LIST_FULL", new ArrayList<>(owner.filteredItems));
                intent.putExtra("QUEUE_NUMBER", patientDetails.queueNumber);
                intent.putExtra("CR_NO", patientDetails.crNo);
                intent.putExtra("PAT_NAME", patientDetails.patName);
                intent.putExtra("GENDERAGE", patientDetails.genderAge);
                // genderAge is expected as "gender/age", e.g. "M / 34" gives GENDER "M" and AGE
                // "34"; a value without "/" throws on the AGE line.
                intent.putExtra("GENDER", patientDetails.genderAge.split("/")[0].trim());
                intent.putExtra("AGE", patientDetails.genderAge.split("/")[1].trim());
                intent.putExtra("PAT_PRIMARY_CAT", patientDetails.patPrimaryCat);
                intent.putExtra("DEPARTMENT_UNIT_NAME", patientDetails.departmentUnitName);
                intent.putExtra("PAT_GUARDIAN_NAME", patientDetails.patGuardianName);
                intent.putExtra("ROOM_CODE", patientDetails.roomCode);
                intent.putExtra("EPISODE_CODE", patientDetails.episodeCode);
                intent.putExtra("VISIT_NO", patientDetails.visitNo);
                intent.putExtra("EPISODE_TYPE_CODE", patientDetails.episodeTypeCode);
                intent.putExtra("UNIT_CODE", patientDetails.unitCode);
                intent.putExtra("DEPARTMENT_CODE", patientDetails.departmentCode);
                intent.putExtra("VISIT_DATE", patientDetails.visitDate);
                intent.putExtra("LAST_VISIT_DATE", patientDetails.lastVisitDate);
                intent.putExtra("PAT_PRIMARY_CAT_CODE", patientDetails.patPrimaryCatCode);
                intent.putExtra("PAT_SECONDARY_CAT_CODE", patientDetails.patSecondaryCatCode);
                intent.putExtra("PAT_SECONDARY_CAT", patientDetails.patSecondaryCat);
                intent.putExtra("DEPARTMENT", patientDetails.department);
                intent.putExtra("UNIT_NAME", patientDetails.unitName);
                intent.putExtra("VISIT_STATUS", patientDetails.visitStatus);
                intent.putExtra("HOSPITAL_CODE", patientDetails.hospitalCode);
                intent.putExtra("VISIT_TYPE", patientDetails.visitType);
                intent.putExtra("VISIT_REASON", patientDetails.visitReason);
                intent.putExtra("IS_APPOINTMENT", patientDetails.isAppointment);
                intent.putExtra("PREV_CR_EXISTS", patientDetails.prevCrExists);
                intent.putExtra("PAT_ADM_NO", patientDetails.patAdmNo);
                intent.putExtra("IS_REFERRED", patientDetails.isReferred);
                intent.putExtra("BROUGHT_DEAD", patientDetails.broughtDead);
                intent.putExtra("MLC", patientDetails.mlc);
                intent.putExtra("SEAT_ID", patientDetails.seatId);
                intent.putExtra("HGNUM_PAT_STATUS_CODE", patientDetails.hgnumPatStatusCode);
                intent.putExtra("ENTRY_DATE", patientDetails.entryDate);
                intent.putExtra("SYS_DATE", patientDetails.sysDate);
                intent.putExtra("TEMP_CR_NO", patientDetails.tempCrNo);
                intent.putExtra("IS_PRESCRIPTION_PRESENT", patientDetails.isPrescriptionPresent);
                intent.putExtra("IS_SAVED_JSON", patientDetails.isSavedJson);
                intent.putExtra("MOBILE_NO", patientDetails.mobileNo);
                intent.putExtra("IS_VITAL", patientDetails.isVital);
                intent.putExtra("TELECONSULTANCY_FLAG", patientDetails.teleconsultancyFlag);
                intent.putExtra("HRGSTR_TELECONSULTANCY_REQ_ID", patientDetails.hrgstrTeleconsultancyReqId);
                intent.putExtra("CONSULTANT_NAME", patientDetails.consultantName);
                intent.putExtra("PAT_DOB", patientDetails.patDob);
                intent.putExtra("PRESCRIPTION_COUNT", patientDetails.prescriptionCount);
                intent.putExtra("ABHA_ID", patientDetails.abhaId);
                intent.putExtra("ABHA_NUMBER", patientDetails.abhaNumber);
                intent.putExtra("APPOINT_FLAG", patientDetails.appointFlag);
                intent.putExtra("IS_REF", patientDetails.isRef);
                intent.putExtra("OCCUPATION_CODE", patientDetails.occupationCode);
                intent.putExtra("OCCUPATION", patientDetails.occupation);
                intent.putExtra("REFERRED_DETAILS", patientDetails.referredDetails);
                owner.context.startActivity(intent);
                return;
            }
            case 17: {
                TabAdapter owner = (TabAdapter) capture0;
                CardViewHolder holder = (CardViewHolder) capture1;
                // The tapped holder's adapter position becomes the selection, and the whole list
                // redraws to show it.
                owner.selectedPosition = holder.getAdapterPosition();
                owner.notifyDataSetChanged();
                PdfFetchListener listener = (PdfFetchListener) owner.listener;
                int position = owner.selectedPosition;
                CreateRxActivity activity = listener.activity;
                // suppressScrollSync is set before the smooth scroll starts, so it is already true
                // while that scroll runs.
                activity.suppressScrollSync = true;
                ((RecyclerView) activity.binding.rxSectionList).smoothScrollToPosition(position);
                // The activity's own tab adapter gets the same position and is refreshed too.
                activity.tabAdapter.selectedPosition = position;
                activity.tabAdapter.notifyDataSetChanged();
                return;
            }
            case 18: {
                InvestigationAdapter owner = (InvestigationAdapter) capture0;
                FourTextRecord item = (FourTextRecord) capture1;
                String requestNo = item.requisitionNo;
                // The value named visitNo is read from getHospitalCode() and is sent as the
                // hosCode parameter.
                String visitNo = owner.dialog.getHospitalCode();
                Context context = owner.context;
                // The progress view is shown only when the adapter's context is that investigation
                // activity.
                if (context instanceof ViewMoreInvestigationActivity) {
                    ((ViewMoreInvestigationActivity) context).setProgressVisible(true);
                }

                String url = ApiConfig.investigationReportUrl + owner.crNo + "&reqDNo=" + requestNo + "&hosCode=" + visitNo;
                // A single listener class is passed for both success and error, so it handles both
                // outcomes of the report download.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new InvestigationPdfListener(owner), new InvestigationPdfListener(owner));
                AppHelper.getInstance(context).addToRequestQueue(stringRequest);
                return;
            }
            case 19: {
                PrescriptionListAdapter owner = (PrescriptionListAdapter) capture0;
                FiveTextRecord item = (FiveTextRecord) capture1;
                // The value named entryDate holds the episode code, and the Entrydate parameter
                // itself is left empty in the URL.
                String entryDate = item.episodeCode;
                String visitNo = owner.dialog.getHospitalCode();
                Context context = owner.context;
                if (context instanceof ViewMoreRxActivity) {
                    ((ViewMoreRxActivity) context).setProgressVisible(true);
                }

                // The query string puts the hospital code first, then fixed Modval=2 and seatId=0,
                // with the CR number taken from the adapter's header field.
                String url = ApiConfig.prescriptionReportUrl + visitNo + "&Modval=2&CrNo=" + owner.header + "&episodeCode=" + entryDate + "&visitNo=" + item.visitNo + "&seatId=0&Entrydate=";
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new RxPdfListener(owner), new RxPdfListener(owner));
                AppHelper.getInstance(context).addToRequestQueue(stringRequest);
                return;
            }
            case 20: {
                QueryAdapter owner = (QueryAdapter) capture0;
                String query = (String) capture1;
                // Each link of the chain is checked for null, so a missing click listener or save
                // listener turns the tap into a no-op.
                QueryItemClickListener listener = (QueryItemClickListener) owner.extra;
                if (listener != null) {
                    QueryListener saveListener = ((QueryBottomSheet) listener).listener;
                    if (saveListener != null) {
                        iMedDeskMainActivity activity = (iMedDeskMainActivity) saveListener;
                        // The bottom sheet closes before the chosen query is sent as a chat
                        // message.
                        activity.bottomSheet.dismiss();
                        activity.rating.intValue();
                        activity.sendMessage(query);
                    }
                }
                return;
            }
            case 21: {
                iMedDeskMainActivity owner = (iMedDeskMainActivity) capture0;
                Dialog dialog = (AlertDialog) capture1;
                ChatAdapter adapter = owner.chatAdapter;
                if (adapter != null) {
                    // Any playing audio is stopped and the player released before the screen
                    // closes; setting the field to null keeps later checks from touching a
                    // released player.
                    if (adapter.mediaPlayer != null) {
                        if (adapter.mediaPlayer.isPlaying()) {
                            adapter.mediaPlayer.stop();
                        }
                        adapter.mediaPlayer.release();
                        adapter.mediaPlayer = null;
                    }
                }
                // The dialog is dismissed only when still showing, and then the chat screen
                // finishes.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                owner.finish();
                return;
            }
        }
    }
}
