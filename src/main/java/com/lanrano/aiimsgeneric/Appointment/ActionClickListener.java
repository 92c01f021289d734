/*
 * Handles clicks for several unrelated UI operations and picks one by an integer action code. Each
 * branch reads the four stored objects as different types. Action 0 sends a chat message typed
 * into a dialog. Action 1 submits appointment remarks as a network request. Action 2 closes a
 * department-visit screen and opens the patient vitals screen. Actions 3 and 4 pass a selection to
 * an adapter's listener, and any other code adds a drug to a prescription list. The stored objects
 * must match the casts of the chosen branch, or onClick throws ClassCastException.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter2;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentBookingRequest;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentItemListenerOne;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentItemListenerTwo;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Teleconsultency.model.ChatMessage;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.example.aiims_rx_creation.ColorRes;
import com.example.aiims_rx_creation.DrawableRes;
import com.example.aiims_rx_creation.Nurse.DrugListState;
import com.example.aiims_rx_creation.Nurse.VisitSaveResponseListener;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.Nurse.patient_vitals;
import com.example.aiims_rx_creation.adaptor.DosageFormHolder;
import com.example.aiims_rx_creation.adaptor.DrugListAdapter;
import com.example.aiims_rx_creation.adaptor.ModeResponseListener;
import com.example.aiims_rx_creation.adaptor.MultiViewAdapter;
import com.example.aiims_rx_creation.adaptor.PrescriptionAdapter;
import com.example.aiims_rx_creation.adaptor.RxLayoutViewHolder;
import com.example.aiims_rx_creation.adaptor.TickListViewHolder;
import com.example.aiims_rx_creation.adaptor.TickRowViewHolder;
import com.example.aiims_rx_creation.model.TripleText;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppConfig;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls through to the drug-list
     * branch.
     */
    public final int action;
    /**
     * The payload fields are untyped so one class can serve every action, and each branch casts
     * them itself. For example, target is an AppointmentScreen for action 0 but a DrugListAdapter
     * for the default branch.
     */
    public final Object target;
    public final Object extra;
    /**
     * Held as Serializable, so whatever a branch expects here (a ChatMessage, AppointmentDetails
     * or a String id) has to implement it to be passed to a constructor.
     */
    public final Serializable data;
    public final Object extraTwo;

    // Constructor for the remarks dialog action (action=1)
    public ActionClickListener(AppointmentAdapter2 target, EditText extra, Dialog extraTwo, AppointmentDetails data) {
        this.action = 1;
        this.target = target;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.data = data;
    }

    // Constructor for the other actions
    public ActionClickListener(Object target, Object extra, Serializable data, Object extraTwo, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
        this.data = data;
        this.extraTwo = extraTwo;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: // sendChatMessage
                // Action 0 expects a AppointmentScreen, EditText, ChatMessage and Dialog.
                AppointmentScreen adapter0 = (AppointmentScreen) target;
                EditText editTextMessage = (EditText) extra;
                ChatMessage message = (ChatMessage) data;
                Dialog dialog = (Dialog) extraTwo;

                // An empty message only shows a toast and leaves the dialog open for another try.
                // Otherwise the text is sent with the fixed third argument "0", and only then is
                // the dialog closed.
                String messageText = editTextMessage.getText().toString();
                if (messageText.isEmpty()) {
                    Toast.makeText(adapter0.context, "Please enter a message.", Toast.LENGTH_SHORT).show();
                } else {
                    adapter0.sendMessage(message, messageText, "0");
                    dialog.dismiss();
                }
                break;

            case 1: // remarks dialog submit
                AppointmentAdapter2 adapter1 = (AppointmentAdapter2) target;
                EditText remarksInput = (EditText) extra;
                Dialog dialogObj = (Dialog) extraTwo;
                AppointmentDetails details = (AppointmentDetails) data;

                // Empty remarks keep the dialog open with a toast. Otherwise the dialog is
                // dismissed before the request is queued, so the request's listeners always run
                // after the dialog has gone.
                if (remarksInput.getText().toString().length() == 0) {
                    Toast.makeText(adapter1.context, "Please enter Remarks.", Toast.LENGTH_SHORT).show();
                } else {
                    dialogObj.dismiss();
                    // Every field of the details is copied in order, except that the typed remarks
                    // take the place where details.p would sit between o and q. Both listeners
                    // receive the adapter.
                    AppointmentBookingRequest request = new AppointmentBookingRequest(
                            AppConstants.appointmentActionUrl,
                            new AppointmentItemListenerOne(adapter1),
                            new AppointmentItemListenerTwo(adapter1),
                            details.a, details.b, details.c, details.d, details.e, details.f, details.g,
                            details.h, details.i, details.j, details.k, details.l, details.m,
                            details.n, details.o, remarksInput.getText().toString(), details.q, details.r,
                            details.s, details.t, details.u, details.v, details.w, details.x, details.y,
                            details.z, details.A, details.B, details.C, details.D, details.E, details.F,
                            details.G, details.H, details.I, details.J, details.K, details.L, details.M
                    );
                    // The request goes onto the shared Volley queue for the adapter's context, and
                    // onClick returns without waiting for the response.
                    VolleySingleton.getInstance(adapter1.context).addToRequestQueue(request);
                }
                break;

            case 2: // open patient vitals
                VisitSaveResponseListener visit = (VisitSaveResponseListener) target;
                androidx.appcompat.app.AlertDialog dialogGo = (androidx.appcompat.app.AlertDialog) extra;
                String epicodeCode = (String) data;
                String visitNo = (String) extraTwo;

                // finish() only marks the visit activity for closing, so its patient,
                // selectedDepartment and adapter fields can still be read below to fill the
                // intent.
                dialogGo.dismiss();
                newDepartmentVisit departmentVisit = visit.visit;
                departmentVisit.finish();

                Intent intent = new Intent(departmentVisit, patient_vitals.class);
                // Today's date in the dd-MMM-yyyy pattern; Locale.US keeps the month abbreviation
                // in English whatever the device language.
                String lastVisitDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                intent.putExtra("patientDetails", departmentVisit.patient);
                intent.putExtra("epicodeCode", epicodeCode);
                intent.putExtra("deptCode", departmentVisit.selectedDepartment.deptCode);
                intent.putExtra("unitCode", departmentVisit.selectedDepartment.unitCode);
                intent.putExtra("visitNo", visitNo);
                intent.putExtra("deptName", departmentVisit.selectedDepartment.deptName);
                intent.putExtra("unitName", departmentVisit.selectedDepartment.unitName);
                intent.putExtra("lastVisitDate", lastVisitDate);
                intent.putExtra("patVisitType", "");
                intent.putExtra("seatId", departmentVisit.adapter.getSeatId());
                departmentVisit.startActivity(intent);
                break;

            case 3: // MultiViewAdapter
                MultiViewAdapter adapter3 = (MultiViewAdapter) target;
                String name = (String) extra;
                String id = (String) data;
                RxLayoutViewHolder viewHolder = (RxLayoutViewHolder) extraTwo;
                ((ModeResponseListener) adapter3.listener).addSelection(
                        name, id, viewHolder.crossButton, viewHolder.container);
                break;

            case 4:
                MultiViewAdapter adapter4 = (MultiViewAdapter) target;
                String name4 = (String) extra;
                String id4 = (String) data;
                TickRowViewHolder tickViewHolder = (TickRowViewHolder) extraTwo;
                ((ModeResponseListener) adapter4.listener).addSelection(
                        name4, id4, tickViewHolder.tickButton, tickViewHolder.rowLayout);
                break;

            default: // DrugListAdapter
                DrugListAdapter adapter5 = (DrugListAdapter) target;
                String drugName = (String) extra;
                String drugId = (String) data;
                TickListViewHolder tickListViewHolder = (TickListViewHolder) extraTwo;

                View itemView5 = tickListViewHolder.itemView;
                DrugListState callback = adapter5.callback;
                // The drug list reaches the prescription screen through its callback. The
                // callback's prescription adapter owns drugSelections, the ids already chosen, and
                // its dosage holder supplies the frequency field.
                PrescriptionAdapter prescriptionAdapter = (PrescriptionAdapter) callback.prescriptionAdapter;
                DosageFormHolder holder = (DosageFormHolder) callback.dosageHolder;

                ArrayList harmonizedList = prescriptionAdapter.drugSelections;
                // A drug id already in drugSelections shows the "Already Added" dialog instead of
                // adding it again.
                if (!harmonizedList.contains(drugId)) {
                    // In edit mode nothing is added. The first advice source whose second value
                    // equals the id supplies the name shown in the frequency field, and "Unknown
                    // Drug" is shown when none matches.
                    if (ApiConfig.isEditMode) {
                        TextView dropdown = holder.frequencyInput;
                        String drugNameText = "Unknown Drug";
                        Iterator it = prescriptionAdapter.adviceSources.iterator();

                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            TripleText drug = (TripleText) it.next();
                            if (drug.second.equals(drugId)) {
                                drugNameText = drug.first;
                                break;
                            }
                        }
                        dropdown.setText(drugNameText);
                    } else {
                        // The id is recorded first, so a later tap on the same row takes the
                        // "Already Added" path.
                        harmonizedList.add(drugId);
                        ArrayList arrayList2 = prescriptionAdapter.drugSelections;
                        arrayList2.toString();

                        // The row is marked with a green background and a check icon.
                        int green = prescriptionAdapter.context.getColor(ColorRes.green);
                        tickListViewHolder.rowLayout.setBackgroundColor(green);

                        int check = DrawableRes.baseline_check_circle_outline_24;
                        tickListViewHolder.tickButton.setImageResource(check);

                        JSONObject jsonObject = new JSONObject();
                        // strDate stays null below API 26, where LocalDate is unavailable.
                        // JSONObject.put with a null value removes the key, so on those devices
                        // startDate is left out of the entry.
                        String strDate = null;
                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                strDate = LocalDate.now()
                                        .format(androidx.appcompat.app.e0.C());
                            }

                            if (ApiConfig.isEditMode) {
                                // The regex strips a trailing quantity suffix, e.g. "Drug (Qty:
                                // 10)" becomes "Drug". It only matches when the closing
                                // parenthesis ends the string.
                                jsonObject.put("drugName", drugName.replaceAll("\\(Qty:.*\\)$", "").trim());
                            } else {
                                jsonObject.put("drugName", drugName);
                            }
                            // A new entry starts with zero or blank dose, frequency, days and
                            // quantity, and the schedule "0-0-0-0".
                            jsonObject.put("drugId", drugId);
                            jsonObject.put("doseName", "");
                            jsonObject.put("doseId", "0");
                            jsonObject.put("freqName", "");
                            jsonObject.put("freqId", "0");
                            jsonObject.put("days", "0");
                            jsonObject.put("doesQty", "0");
                            jsonObject.put("startDate", strDate);
                            jsonObject.put("endDate", "");
                            jsonObject.put("remarks", "");
                            jsonObject.put("dosageSchedule", "0-0-0-0");
                            ((JSONArray) AppConfig.getInstance().prescriptionDrugs).put(jsonObject);
                            prescriptionAdapter.drugAdviceAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            arrayList2.toString();
                        }
                    }
                } else {
                    // The OK button has a null listener, so pressing it just closes the dialog.
                    new AlertDialog.Builder(prescriptionAdapter.context)
                            .setTitle("Already Added")
                            .setMessage("The item you are trying to add is already added")
                            .setPositiveButton("OK", null)
                            .show();
                }
                break;
        }
    }
}
