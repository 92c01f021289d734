/*
 * Lets the patient pick a day and time slot for the teleconsultation request filled in on the
 * screening form, then raises it. onCreate reads the RegistrationDetails, uses its teleconsultType
 * as the unit code for slot queries and requests the hospital's holiday list. refreshCalendar
 * builds the date strip from the next maxSlots days minus those in dateLabels, and loads the first
 * day through loadSlots. The slot response goes to SlotListResponseListener, after which
 * showSlotChoices lists slotList. Confirm sends the form plus the checked slot as JSON, and on
 * success onRequestRaised offers document upload or finishing.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter;
import com.lanrano.aiimsgeneric.Appointment.adapter.RecyclerItemClickListener;
import com.lanrano.aiimsgeneric.Teleconsultency.model.RegistrationDetails;
import com.lanrano.aiimsgeneric.Teleconsultency.model.SlotDetail;
import com.lanrano.aiimsgeneric.Teleconsultency.model.StringPair;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Slot choice for a teleconsultation request filled in on ScreeningActivity (extra
 * "registeredPatientDetails"): the next working days on a date strip, the free slots of the chosen
 * day, and "Confirm" raises the request; RaiseRequestResponseListener then calls onRequestRaised.
 */
public class SlotSelectionActivity extends AppCompatActivity {
    /** Days offered on the date strip. */
    public static int maxSlots = 30;

    /**
     * Set once in onCreate from the extra. raiseRequest reads it again for every form field of the
     * request body.
     */
    public RegistrationDetails screening;
    public String departmentCode;
    public final ArrayList<Calendar> calendarDates = new ArrayList<>();
    /**
     * Holiday keys in dd-MMM-yyyy form. refreshCalendar leaves any day whose key appears here out
     * of the date strip.
     */
    public final ArrayList<String> dateLabels = new ArrayList<>();
    /**
     * Raw list of StringPair(key, label) entries, one per offered day in date order.
     * refreshCalendar clears and refills it, and the date adapter displays it.
     */
    public final ArrayList dates = new ArrayList();
    /**
     * Raw list of SlotDetail for the selected day. showSlotChoices and raiseRequest both index
     * into it, so its order must match the list view's positions.
     */
    public ArrayList slotList = new ArrayList();

    public TextView summaryText;
    public TextView selectedDateText;
    public TextView messageText;
    public ImageView statusImage;
    public View progressLayout;
    public View contentLayout;
    public View slotsLayout;
    public RecyclerView dateRecyclerView;
    public ListView slotListView;
    public Button confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_reschedule);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        screening = (RegistrationDetails) getIntent().getSerializableExtra("registeredPatientDetails");
        // The form's teleconsultType serves as the department unit code of every slot query made
        // from this screen.
        departmentCode = screening.teleconsultType;

        summaryText = findViewById(R.id.tv_booked_slot);
        selectedDateText = findViewById(R.id.tv_selected_date);
        messageText = findViewById(R.id.tv_slot_description);
        statusImage = findViewById(R.id.img_thumbs);
        progressLayout = findViewById(R.id.progressBarCardView);
        contentLayout = findViewById(R.id.ll_data);
        slotsLayout = findViewById(R.id.lv_reschedule_slots);
        slotListView = findViewById(R.id.lv_reschedule_slots);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setText("Confirm");
        confirmButton.setOnClickListener(v -> raiseRequest());
        dateRecyclerView = findViewById(R.id.rv_date);
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new com.google.firebase.platforminfo.c(this, 0)));
        summaryText.setText(screening.summary);

        progressLayout.setVisibility(View.VISIBLE);
        // The holiday list is fetched first. dates stays empty until refreshCalendar runs, so no
        // slots are requested before then.
        StringRequest request = new StringRequest(Request.Method.GET, AppConstants.HOLIDAY_LIST_URL + AppConstants.HOSP_CODE,
                new HolidayListResponseListener(this), new SlotCalendarErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /** Builds the date strip (the next maxSlots days without the holidays) and loads the first day. */
    public static void refreshCalendar(SlotSelectionActivity activity) {
        activity.progressLayout.setVisibility(View.GONE);
        // Only dates is cleared; dateLabels must keep the holidays for the filter in the loop
        // below.
        activity.dates.clear();
        // Locale.US fixes English month and weekday names, so the keys, and the aptDate sent for
        // slots, do not change with the device language.
        SimpleDateFormat keyFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        SimpleDateFormat labelFormat = new SimpleDateFormat("EEE, dd MMM", Locale.US);
        Calendar day = Calendar.getInstance();
        // maxSlots counts calendar days starting today, not offered days. With 30 days and 4 of
        // them holidays, the strip shows 26 entries.
        for (int i = 0; i < maxSlots; i++) {
            String key = keyFormat.format(day.getTime());
            if (!activity.dateLabels.contains(key)) {
                activity.dates.add(new StringPair(key, labelFormat.format(day.getTime())));
            }
            // Calendar.add carries over month and year ends: the last day of a month plus one
            // gives the first day of the next.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        activity.dateRecyclerView.setAdapter(new AppointmentAdapter(activity, activity.dates, 0, 1));
        // When every day is a holiday, the strip is empty and no slots are requested, so the slot
        // list and Confirm stay as they were.
        if (!activity.dates.isEmpty()) {
            StringPair first = (StringPair) activity.dates.get(0);
            activity.selectedDateText.setText(first.second);
            // The first offered day is preselected: its label is shown, and its dd-MMM-yyyy key
            // becomes the aptDate of the slot query.
            activity.loadSlots(first.first, activity.departmentCode);
        }
    }

    /** Asks for the free slots of the unit on the given date (dd-MMM-yyyy). */
    public void loadSlots(String date, String deptCode) {
        // FLAG_NOT_TOUCHABLE blocks every touch on the window while the slots load. Here only the
        // success lambda below clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        // A fresh empty list means that a failed request leaves no slots of the previous day.
        // raiseRequest then sees size 0 and shows the select message instead of confirming a stale
        // slot.
        slotList = new ArrayList();
        StringRequest request = new StringRequest(Request.Method.GET,
                AppConstants.SLOTS_URL + AppConstants.HOSP_CODE + "&aptDate=" + date + "&deptUnitCode=" + deptCode,
                response -> {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    new SlotListResponseListener(this).onResponse(response);
                    showSlotChoices();
                },
                new SlotSelectionErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Lists the time of each SlotDetail in slotList order, so list position i is slotList index i.
     * The first slot is checked by default, and Confirm is hidden when there are no slots.
     */
    public void showSlotChoices() {
        ArrayList<String> labels = new ArrayList<>();
        for (Object slot : slotList) {
            labels.add(((SlotDetail) slot).time);
        }
        slotListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        if (!labels.isEmpty()) {
            slotListView.setItemChecked(0, true);
        }
        confirmButton.setVisibility(labels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Raises the teleconsultation request for the chosen slot. */
    public void raiseRequest() {
        // getCheckedItemPosition is -1 when nothing is checked. The upper bound also covers a list
        // view that still shows an earlier day's slots after slotList was reset to empty.
        int position = slotListView.getCheckedItemPosition();
        if (position < 0 || position >= slotList.size()) {
            Toast.makeText(this, "Please select a slot.", Toast.LENGTH_SHORT).show();
            return;
        }
        SlotDetail slot = (SlotDetail) slotList.get(position);
        String apptDetails = slot.date + " " + slot.time;
        try {
            // JSONObject.put removes the key when the value is null, so a form field that is null
            // is left out of the body instead of being sent as null.
            JSONObject body = new JSONObject();
            body.put("user", screening.user);
            body.put("crNo", screening.crNo);
            body.put("symptoms", screening.symptoms);
            body.put("teleconsultType", screening.teleconsultType);
            body.put("teleconsultDescription", screening.teleconsultDescription);
            body.put("mobileNo", screening.mobileNo);
            body.put("patientName", screening.patientName);
            body.put("age", screening.age);
            body.put("gender", screening.gender);
            body.put("emailId", screening.emailId);
            body.put("remarks", screening.remarks);
            body.put("weight", screening.weight);
            body.put("height", screening.height);
            body.put("medication", screening.medication);
            body.put("pastDiagnosis", screening.pastDiagnosis);
            body.put("allergies", screening.allergies);
            body.put("stateCode", screening.stateCode);
            body.put("districtCode", screening.districtCode);
            body.put("teleconsultOption", screening.teleconsultOption);
            body.put("relativeName", screening.relativeName);
            body.put("sessionId", screening.sessionId);
            // The form's own hospitalCode is sent as hospCode, while the holiday and slot queries
            // use AppConstants.HOSP_CODE.
            body.put("hospCode", screening.hospitalCode);
            body.put("slotDate", slot.date);
            body.put("slotTime", slot.time);
            body.put("shiftId", slot.shiftId);
            body.put("slotStartTime", slot.startTime);
            body.put("slotEndTime", slot.endTime);
            // The progress view stays visible until onRequestRaised hides it after a successful
            // raise.
            progressLayout.setVisibility(View.VISIBLE);
            RaiseRequestJsonRequest request = new RaiseRequestJsonRequest(AppConstants.TELE_APPOINTMENT_URL,
                    new RaiseRequestResponseListener(this, apptDetails), new SlotErrorDelegateListener(this),
                    body.toString());
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The request is raised: offers uploading the documents now or finishing. */
    public static void onRequestRaised(SlotSelectionActivity activity, String requestId, String crNo, String apptDetails) {
        activity.progressLayout.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Request Raised")
                .setMessage("Your request no " + requestId + " is raised for " + apptDetails
                        + ". Upload your documents now?")
                .setCancelable(false)
                .setPositiveButton("Upload", null)
                .setNegativeButton("Later", null)
                .create();
        // getButton returns null until the dialog is shown, so show() has to come before the
        // listeners are attached below.
        dialog.show();
        // Setting the button view's own click listener replaces AlertDialog's handler, which would
        // otherwise dismiss the dialog on every tap. Each listener is therefore given the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new DocumentUploadClickListener(dialog, activity, requestId, crNo, apptDetails));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new AppointmentSuccessClickListener(dialog, activity, requestId, crNo, apptDetails));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
