/*
 * Routes a click to one of eleven unrelated handlers picked by caseId (0 to 10), each casting the
 * three untyped constructor arguments to the types that branch needs. Several branches build a GET
 * URL by string concatenation and queue a Volley StringRequest whose listeners get the adapter and
 * the row's loader view; others confirm a slot choice, fill an AppointmentDetails for the
 * teleconsultation slot screen, submit an eVisit reason, record a bag's weight, open the patient
 * demographic screen, pick a department, or add a test to the investigation selection. The caller
 * must pass arguments in exactly the order and types its case casts to, or a ClassCastException is
 * thrown at click time; a caseId outside 0 to 10 does nothing.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.LabReports.Model.ReportItem;
import com.lanrano.aiimsgeneric.LabReports.ReportDetailsAdapter;
import com.lanrano.aiimsgeneric.LabReports.ReportViewHolder;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters.PrescriptionListAdapter;
import com.lanrano.aiimsgeneric.Teleconsultency.TeleAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.Teleconsultency.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Teleconsultency.model.ChatMessage;
import com.lanrano.aiimsgeneric.Teleconsultency.model.DepartmentInfo;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.eVisit.PaymentGatewayCallback;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.example.BioMedicalWaste.BmwDashboardActivity;
import com.example.aiims_rx_creation.ColorRes;
import com.example.aiims_rx_creation.DrawableRes;
import com.example.aiims_rx_creation.Nurse.VisitBottomSheet;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.example.aiims_rx_creation.activity.TestCodeFilter;
import com.example.aiims_rx_creation.model.TextPair;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;
import com.example.aiims_rx_creation.adaptor.InvestigationAdapter2;
import com.example.aiims_rx_creation.adaptor.InvestigationViewHolder2;
import com.example.aiims_rx_creation.adaptor.ModeResponseListener;
import com.example.aiims_rx_creation.adaptor.MultiViewAdapter;
import com.example.aiims_rx_creation.adaptor.PdfResponseListener;
import com.example.aiims_rx_creation.adaptor.PdfResponseListener2;
import com.example.aiims_rx_creation.adaptor.PrescriptionAdapter;
import com.example.aiims_rx_creation.adaptor.RxListAdapter;
import com.example.aiims_rx_creation.adaptor.RxViewHolder;
import com.example.aiims_rx_creation.adaptor.TickItemViewHolder;
import com.example.aiims_rx_creation.model.AddressRecord;
import com.example.aiims_rx_creation.model.FourTextPair;
import com.example.aiims_rx_creation.model.TextPairRecord;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppConfig;
import com.example.aiims_rx_creation.util.AppHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * The three arguments have no fixed meaning of their own; for case 0, for example, they are
     * the activity, the date selection flag and the bottom sheet.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchClickListener(Object firstArg, Object secondArg, Object thirdArg, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        // caseId selects which screen's click handling runs
        switch (caseId) {
            // Case 0 confirms the date choice: the loader is hidden, the confirm button and
            // progress card are shown, and a token is requested. The flag picks which of two
            // callback objects receives the token; true is what DateToggleClickListener writes
            // when the second date view is chosen.
            case 0: {
                OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) firstArg;
                AtomicBoolean selected = (AtomicBoolean) secondArg;
                BottomSheetDialog bottomSheet = (BottomSheetDialog) thirdArg;
                activity.loader.setVisibility(View.GONE);
                // confirmButton is reached through the class, not the instance, because it is a
                // static field of the activity.
                OPDAppointmentSlotSelectionActivity.confirmButton.setVisibility(View.VISIBLE);
                if (selected.get()) {
                    bottomSheet.dismiss();
                    activity.progressCard.setVisibility(View.VISIBLE);
                    activity.sessionManager.getToken(new com.google.mlkit.vision.common.internal.e(activity, 11));
                } else {
                    activity.progressCard.setVisibility(View.VISIBLE);
                    activity.sessionManager.getToken(new com.airbnb.lottie.network.c(activity, 11));
                    bottomSheet.dismiss();
                }
                break;
            }
            // Case 1 downloads an appointment's prescription. A deptContextVisit of "1", in any
            // letter case, uses the department-visit endpoint keyed by hospital code, uhid and
            // requestId; any other value uses the report endpoint keyed by CR number, episode and
            // visit. The row's progress bar is shown before the request is queued.
            case 1: {
                AppointmentScreen adapter = (AppointmentScreen) firstArg;
                AppointmentHistoryViewHolder holder = (AppointmentHistoryViewHolder) secondArg;
                ChatMessage message = (ChatMessage) thirdArg;
                Context context = adapter.context;
                Toast.makeText(context, "Please wait while downloading prescription.", Toast.LENGTH_SHORT).show();
                holder.progressBar.setVisibility(View.VISIBLE);
                boolean equalsIgnoreCase = message.deptContextVisit.equalsIgnoreCase("1");
                String crNo = message.crNo;
                if (equalsIgnoreCase) {
                    ProgressBar progressBar = holder.progressBar;
                    StringBuilder builder = new StringBuilder();
                    builder.append(AppConstants.deptVisitPrescriptionUrl);
                    builder.append(message.hospitalCode).append("&uhid=").append(crNo).append("&requestId=");
                    // For example, hospital code H, CR number C and request id R give
                    // deptVisitPrescriptionUrl followed by
                    // "H&uhid=C&requestId=R&deptcontextvisit=1".
                    String url = builder.append(message.requestId).append("&deptcontextvisit=1").toString();
                    PrescriptionResponseListener2 responseListener = new PrescriptionResponseListener2(adapter, progressBar);
                    // The success side is a PrescriptionResponseListener2 and the failure side a
                    // PrescriptionResponseListener; the else branch uses two
                    // PrescriptionResponseListener instances, built with 0 for success and 1 for
                    // error.
                    PrescriptionResponseListener errorListener = new PrescriptionResponseListener(adapter, progressBar, 2);
                    Request<String> request = new StringRequest(0, url, responseListener, errorListener);
                    // Method 0 is Volley's GET. The policy sets a 50-second timeout and one retry;
                    // a multiplier of 1.0 grows the timeout by its own size, so the retry waits up
                    // to 100 seconds.
                    request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
                    VolleySingleton.getInstance(context).addToRequestQueue(request);
                } else {
                    ProgressBar progressBar = holder.progressBar;
                    StringBuilder builder = new StringBuilder();
                    builder.append(AppConstants.prescriptionReportUrl).append("&Modval=5&CrNo=").append(crNo).append("&episodeCode=");
                    String url = builder.append(message.episodeCode).append("&visitNo=").append(message.visitNo)
                            .append("&seatId=0&Entrydate=%22%22").toString();
                    PrescriptionResponseListener responseListener = new PrescriptionResponseListener(adapter, progressBar, 0);
                    PrescriptionResponseListener errorListener = new PrescriptionResponseListener(adapter, progressBar, 1);
                    Request<String> request = new StringRequest(0, url, responseListener, errorListener);
                    request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
                    VolleySingleton.getInstance(context).addToRequestQueue(request);
                }
                break;
            }
            // Case 2 fetches a lab report by the item's report id. The adapter's placeholder card
            // is made visible before the request is queued, and both listeners are given the
            // adapter and context.
            case 2: {
                ReportDetailsAdapter adapter = (ReportDetailsAdapter) firstArg;
                ReportItem item = (ReportItem) secondArg;
                ReportViewHolder holder = (ReportViewHolder) thirdArg;
                String reportId = item.reportId;
                Context context = holder.itemView.getContext();
                adapter.placeholderCard.setVisibility(View.VISIBLE);
                // The URL is labReportUrl, then the hospital code, then "&RU=" and the report id;
                // report 123 ends the URL with "&RU=123".
                String url = new StringBuilder().append(AppConstants.labReportUrl).append(AppConstants.hospitalCode)
                        .append("&RU=").append(reportId).toString();
                androidx.camera.core.processing.d responseListener = new androidx.camera.core.processing.d(adapter, context, reportId, 10);
                androidx.camera.camera2.internal.p errorListener = new androidx.camera.camera2.internal.p(21, adapter, context);
                Request<String> request = new StringRequest(0, url, responseListener, errorListener);
                request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
                VolleySingleton.getInstance(context).addToRequestQueue(request);
                break;
            }
            // Case 3 starts a teleconsultation booking. The patient is read by casting
            // adapter.inflater to PatientRecord; its fields, the department's codes and names, and
            // fixed blank or "0" defaults fill an AppointmentDetails. That object is passed as the
            // "teleappointmentDetails" extra, which putExtra accepts only because
            // AppointmentDetails is Serializable or Parcelable.
            case 3: {
                PrescriptionListAdapter adapter = (PrescriptionListAdapter) firstArg;
                DepartmentInfo department = (DepartmentInfo) secondArg;
                String appointmentType = (String) thirdArg;
                AppointmentDetails details = new AppointmentDetails();
                String fullName = ((PatientRecord) adapter.inflater).getFullName();
                // split the full name into first name and last word as last name
                if (fullName.split("\\w+").length > 1) {
                    details.lastName = fullName.substring(fullName.lastIndexOf(" ") + 1);
                    details.firstName = fullName.substring(0, fullName.lastIndexOf(' '));
                } else {
                    details.firstName = fullName;
                    details.lastName = "";
                }
                PatientRecord patient = (PatientRecord) adapter.inflater;
                String crNo = patient.crNo;
                // first non-empty contact number
                String mobileNo = !patient.mobileNo.equalsIgnoreCase("") ? patient.mobileNo
                        : !patient.alternateMobileNo.equalsIgnoreCase("") ? patient.alternateMobileNo
                        : patient.phoneNo;
                details.middleName = "";
                details.gender = patient.gender;
                details.age = patient.age;
                details.ageUnit = patient.ageUnit;
                details.remarks = "";
                details.address = patient.address;
                details.guardianName = patient.guardianName;
                // Department, unit and location codes are joined with "@", so codes 10, 2 and 5
                // give "10@2@5".
                String deptUnitKey = department.deptCode + "@" + department.unitCode + "@" + department.locationCode;
                details.deptCode = department.deptCode;
                details.deptName = department.deptName;
                details.unitName = department.unitName;
                details.appointmentType = appointmentType;
                // phoneNo is the last fallback and is taken even when it is empty, so the mobile
                // number sent can be blank.
                details.mobileNo = mobileNo;
                details.visitReason = "     ";
                details.state = "";
                details.district = "";
                details.city = "";
                details.isFollowUp = "0";
                details.pinCode = "";
                details.country = "";
                details.idProofType = "";
                details.idProofNo = "";
                details.slotDate = "";
                details.slotTime = "";
                details.transactionId = "";
                details.deptUnitKey = deptUnitKey;
                details.amount = "0";
                details.consultantName = department.consultantName;
                details.crNo = crNo;
                details.emailId = patient.emailId;
                // This replaces the empty remarks set earlier, so the value sent is "Need".
                details.remarks = "Need";
                details.roomNo = department.roomNo;
                Context context = adapter.context;
                Intent intent = new Intent(context, TeleAppointmentSlotSelectionActivity.class);
                intent.putExtra("teleappointmentDetails", details);
                adapter.context.startActivity(intent);
                break;
            }
            // Case 4 submits an eVisit. The trimmed reason is stored on deptUnitList in the same
            // step as the empty check, so a blank entry leaves visitReason as "", shows an error
            // on the field and keeps the dialog open.
            case 4: {
                eVisitDeptUnitList deptUnitList = (eVisitDeptUnitList) firstArg;
                EditText reasonInput = (EditText) secondArg;
                Dialog dialog = (AlertDialog) thirdArg;
                if (TextUtils.isEmpty(deptUnitList.visitReason = reasonInput.getText().toString().trim())) {
                    reasonInput.setError("Please Enter Visit Reason");
                } else {
                    if (AppConstants.hospitalCode.equals("22914") && TextUtils.isEmpty(deptUnitList.visitReason)) {
                        deptUnitList.visitReason = " ";
                    }
                    // A fresh random UUID on each click makes every submitted payload distinct,
                    // even for the same patient and reason.
                    String uuid = UUID.randomUUID().toString();
                    StringBuilder builder = new StringBuilder();
                    builder.append(deptUnitList.selectedPatient.crNo);
                    builder.append("@");
                    builder.append(deptUnitList.selectedPatient.episodeCode);
                    builder.append("@");
                    builder.append(deptUnitList.selectedPatient.visitNo).append("@").append(uuid).append("@");
                    // The payload is crNo@episodeCode@visitNo@uuid@reason; for example C1, E1, 2,
                    // a UUID U and the reason "fever" give "C1@E1@2@U@fever".
                    String payload = builder.append(deptUnitList.visitReason).toString();
                    deptUnitList.progressBarCardView.setVisibility(View.VISIBLE);
                    // The payload goes to the token callback, and the dialog is dismissed right
                    // after the token is requested, without waiting for the result.
                    deptUnitList.locationHelper.getToken(new PaymentGatewayCallback(deptUnitList, payload, "1", 1));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
            }
            // Case 5 records a bag for the colour category passed in, using the barcode, weight
            // and remark typed into the activity's form.
            case 5: {
                BmwDashboardActivity activity = (BmwDashboardActivity) firstArg;
                String colorCategory = (String) secondArg;
                AlertDialog dialog = (AlertDialog) thirdArg;
                String barcode = androidx.profileinstaller.c.k((EditText) activity.binding.bagBarcodeInput);
                String kg = androidx.profileinstaller.c.k((EditText) activity.binding.kgInput);
                String grams = androidx.profileinstaller.c.k((EditText) activity.binding.gramInput);
                String remark = androidx.profileinstaller.c.k((EditText) activity.binding.remarkInput);
                // An empty kilogram or gram field counts as "00", which is zero, so only one of
                // the two needs a value.
                String kgValue = kg.isEmpty() ? "00" : kg;
                String gramValue = grams.isEmpty() ? "00" : grams;
                // kilograms plus grams, as kilograms with three decimals
                Object[] args = new Object[1];
                double parseDouble = Double.parseDouble(kgValue);
                args[0] = Double.parseDouble(gramValue) / 1000.0 + parseDouble;
                // Kilograms "2" and grams "350" give 0.350 + 2.0, formatted as "2.350". Locale.US
                // keeps a dot as the decimal separator, so Double.parseDouble can read the string
                // back; a non-numeric entry makes parseDouble throw NumberFormatException.
                String weight = String.format(Locale.US, "%.3f", args);
                // Both fields empty or zero give "0.000" and are refused. A total under 0.0005 kg
                // is refused too, because it rounds to "0.000"; grams "0.4" is one example.
                if (Double.parseDouble(weight) == 0.0) {
                    Toast.makeText(activity, "Weight cannot be zero", Toast.LENGTH_SHORT).show();
                } else if (!barcode.isEmpty() && !remark.isEmpty()) {
                    // The weight is checked first, and both barcode and remark must be non-empty.
                    // After checkBarcode is called, only the barcode field is cleared; the weight
                    // and remark inputs keep their text.
                    activity.setLoading(true);
                    activity.checkBarcode(barcode, weight, remark, colorCategory, dialog);
                    ((EditText) activity.binding.bagBarcodeInput).setText("");
                } else {
                    Toast.makeText(activity, "Please fill all fields", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Case 6 dismisses the dialog and finishes the sheet's activity. It then starts
            // patientDemographic from that same activity with the patient details as an extra;
            // calling finish() first does not stop that launch.
            case 6: {
                VisitBottomSheet sheet = (VisitBottomSheet) firstArg;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) secondArg;
                PatientDetails patientDetails = (PatientDetails) thirdArg;
                alertDialog.dismiss();
                sheet.activity.finish();
                Context context = sheet.context;
                Intent intent = new Intent(context, patientDemographic.class);
                intent.putExtra("patientDetails", patientDetails);
                sheet.activity.startActivity(intent);
                break;
            }
            // Case 7 accepts the typed department only if it equals, case-sensitively, a name
            // (second) in departmentList. The matching code (first) is stored in selectedDeptCode
            // before loadRxList runs, and then the dialog is dismissed.
            case 7: {
                ViewMoreRxActivity activity = (ViewMoreRxActivity) firstArg;
                EditText deptInput = (AutoCompleteTextView) secondArg;
                Dialog dialog = (AlertDialog) thirdArg;
                String deptName = deptInput.getText().toString();
                ArrayList departmentList = activity.departmentList;
                // index of the department whose name matches the input, or -1
                int index = -1;
                // The loop stops at the first match, so duplicate names resolve to the earliest
                // entry.
                for (int i = 0; i < departmentList.size(); i++) {
                    if (((TextPair) departmentList.get(i)).second.equals(deptName)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    activity.selectedDeptCode = ((TextPair) departmentList.get(index)).first;
                    activity.loadRxList();
                    dialog.dismiss();
                } else {
                    // With no match, selectedDeptCode is left as it was and the dialog stays open.
                    Toast.makeText(activity, "Please select a valid department", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Case 8 adds a test to the prescription's investigation selection, where selections
            // holds test codes. If the code is already there, an "Already Added" dialog is shown
            // and nothing changes; otherwise the row turns green with a check icon and a JSON
            // entry is appended to AppConfig's selectedTests.
            case 8: {
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) firstArg;
                TextPairRecord test = (TextPairRecord) secondArg;
                TickItemViewHolder holder = (TickItemViewHolder) thirdArg;
                ModeResponseListener modeListener = (ModeResponseListener) multiViewAdapter.listener;
                View itemView = holder.itemView;
                PrescriptionAdapter controller = modeListener.controller;
                ArrayList selections = controller.investigationSelections;
                selections.toString();
                boolean contains = selections.contains(test.first);
                Context context = controller.context;
                if (!contains) {
                    // The code is added to selections before any JSON work, so if a JSONException
                    // is thrown below, the test still counts as selected and the row stays
                    // coloured.
                    selections.add(test.first);
                    selections.toString();
                    int color = context.getColor(ColorRes.green);
                    holder.rowLayout.setBackgroundColor(color);
                    int baseline_check_circle_outline_24 = DrawableRes.baseline_check_circle_outline_24;
                    holder.tickButton.setImageResource(baseline_check_circle_outline_24);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("test_code", test.first);
                        object.put("test_name", test.second);
                        // The first testList entry that passes TestCodeFilter for this test
                        // supplies the sample and lab fields. orElse(null) lets a test missing
                        // from testList still be added with only its code and name.
                        JSONObject testMaster = (JSONObject) ((List) AppConfig.getInstance().testList)
                                .stream().filter(new TestCodeFilter(test, 1)).findFirst()
                                .orElse(null);
                        if (testMaster != null) {
                            // If any of these keys is absent, getString throws JSONException. The
                            // catch then skips both the put into selectedTests and the adapter
                            // refresh.
                            object.put("sample_short_name", testMaster.getString("sampleshortname"));
                            object.put("sample_code", testMaster.getString("samplecode"));
                            object.put("lab_name", testMaster.getString("labname"));
                            object.put("lab_code", testMaster.getString("labcode"));
                            object.put("req_dno", "");
                            object.put("req_date", "");
                            object.put("advice_no", "");
                            object.put("req_dtl_status_code", "16");
                            object.put("isrequisitionform_needed", testMaster.getString("isrequisitionform_needed"));
                            object.put("is_show", testMaster.getString("is_show"));
                            object.put("is_appointment", testMaster.getString("is_appointment"));
                        }
                        ((JSONArray) AppConfig.getInstance().selectedTests).put(object);
                        controller.investigationAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    new AlertDialog.Builder(context).setTitle("Already Added")
                            .setMessage("The test you are trying to add is already added")
                            .setPositiveButton("OK", null).show();
                    selections.toString();
                }
                break;
            }
            // Case 9 fetches an investigation report for a requisition, using record.third as the
            // reqDNo value. One PdfResponseListener class, built with the same adapter and
            // overlay, handles both success and error.
            case 9: {
                InvestigationAdapter2 adapter = (InvestigationAdapter2) firstArg;
                AddressRecord record = (AddressRecord) secondArg;
                InvestigationViewHolder2 holder = (InvestigationViewHolder2) thirdArg;
                String reqDNo = record.third;
                String hospitalCode = adapter.host.getHospitalCode();
                holder.loaderOverlay.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append(ApiConfig.investigationReportUrl);
                builder.append(adapter.headerText).append("&reqDNo=").append(reqDNo).append("&hosCode=");
                // The URL is investigationReportUrl, then the adapter's headerText, "&reqDNo="
                // with the requisition number, and "&hosCode=" with the host's hospital code.
                String url = builder.append(hospitalCode).toString();
                CardView loaderOverlay = holder.loaderOverlay;
                PdfResponseListener responseListener = new PdfResponseListener(adapter, loaderOverlay);
                PdfResponseListener errorListener = new PdfResponseListener(adapter, loaderOverlay);
                Request<String> request = new StringRequest(0, url, responseListener, errorListener);
                // The timeout is 60 seconds with one retry, which grows to 120 seconds. The
                // request is queued through AppHelper rather than VolleySingleton.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                AppHelper.getInstance(adapter.context).addToRequestQueue(request);
                break;
            }
            // Case 10 fetches a prescription by episode (first) and visit (fourth), filling the
            // CrNo slot from adapter.selectedDrug. No retry policy is set, so Volley's
            // DefaultRetryPolicy defaults apply, and Entrydate is left empty at the end of the
            // URL.
            case 10: {
                RxListAdapter adapter = (RxListAdapter) firstArg;
                FourTextPair rx = (FourTextPair) secondArg;
                RxViewHolder holder = (RxViewHolder) thirdArg;
                String episodeCode = rx.first;
                String hospitalCode = adapter.dialog.getHospitalCode();
                holder.loaderOverlay.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append(ApiConfig.rxPdfUrl).append(hospitalCode).append("&Modval=2&CrNo=");
                builder.append(adapter.selectedDrug).append("&episodeCode=").append(episodeCode).append("&visitNo=");
                String url = builder.append(rx.fourth).append("&seatId=0&Entrydate=").toString();
                CardView loaderOverlay = holder.loaderOverlay;
                PdfResponseListener2 responseListener = new PdfResponseListener2(adapter, loaderOverlay);
                PdfResponseListener2 errorListener = new PdfResponseListener2(adapter, loaderOverlay);
                StringRequest request = new StringRequest(0, url, responseListener, errorListener);
                AppHelper.getInstance(adapter.context).addToRequestQueue(request);
                break;
            }
        }
    }
}
