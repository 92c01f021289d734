/*
 * Lets the patient move an OPD appointment to another free slot. onCreate reads the appointment
 * from the intent, wires the views and asks the server for the hospital's holiday list;
 * onHolidaysLoaded then builds the date strip from holidayDates. loadSlots fetches the free slots
 * of one date, and showSlots parses them into slotList and a single-choice list whose rows match
 * slotList's indexes. reschedule sends the checked slot. slotList is the state all three share, so
 * it is cleared before each new request.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails2;
import com.lanrano.aiimsgeneric.Appointment.model.StringPair;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Reschedules one of the patient's OPD appointments: the next working days of the unit (holidays
 * left out) on a date strip, the free slots of the chosen date, and "Reschedule" sends the new slot
 * (RescheduleStringRequest); RescheduleResponseListener opens RescheduleAppointmentSummaryActivity.
 */
public class AppointmentRescheduleActivity extends AppCompatActivity {
    /** Days ahead offered on the date strip. */
    public static final int DAYS_AHEAD = 30;

    /**
     * The appointment being moved, read from the "myAppointmentDetails" extra; its unitCode seeds
     * departmentCode, and its ageUnit is copied into every parsed slot.
     */
    public AppointmentDetails appointment;
    public AppointmentDetails myAppointmentDetails;
    public String departmentCode;
    /**
     * Raw list holding a StringPair of each offered day's dd-MMM-yyyy key and "EEE, dd MMM" label;
     * it backs the date strip's adapter.
     */
    public final ArrayList dates = new ArrayList();
    public final ArrayList<Calendar> holidayCalendars = new ArrayList<>();
    /**
     * Must use the same dd-MMM-yyyy text as the strip's keys, because onHolidaysLoaded matches
     * them with exact-string contains; any other format lets holidays through.
     */
    public final ArrayList<String> holidayDates = new ArrayList<>();
    /**
     * Free slots of the date last loaded; index i is the slot shown at row i of slotListView, and
     * reschedule depends on that match.
     */
    public final ArrayList<AppointmentDetails2> slotList = new ArrayList<>();

    public TextView bookedSlotText;
    public TextView selectedDateText;
    public TextView messageText;
    public ImageView statusIcon;
    public View loadingLayout;
    public View progressBar;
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
        // If the extra is missing, appointment is null and the unitCode read on the next lines
        // throws.
        appointment = (AppointmentDetails) getIntent().getSerializableExtra("myAppointmentDetails");
        myAppointmentDetails = appointment;
        departmentCode = appointment.unitCode;

        bookedSlotText = findViewById(R.id.tv_booked_slot);
        selectedDateText = findViewById(R.id.tv_selected_date);
        messageText = findViewById(R.id.tv_slot_description);
        statusIcon = findViewById(R.id.img_thumbs);
        loadingLayout = findViewById(R.id.progressBarCardView);
        progressBar = findViewById(R.id.reschedule_progress);
        slotsLayout = findViewById(R.id.ll_data);
        slotListView = findViewById(R.id.lv_reschedule_slots);
        confirmButton = findViewById(R.id.btn_confirm);
        dateRecyclerView = findViewById(R.id.rv_date);
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new com.google.firebase.platforminfo.c(this, 13)));
        bookedSlotText.setText("Booked: " + appointment.appointmentDateTime);
        confirmButton.setOnClickListener(v -> reschedule());

        // Shown while the holiday list loads; onHolidaysLoaded hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET, AppConstants.holidayListUrl + AppConstants.hospCode,
                new HolidayListResponseListener(this), new HolidayListErrorListener(this));
        // A 50 000 ms timeout with one retry; a backoff multiplier of 1.0 doubles the retry's
        // timeout to 100 000 ms, so an unanswered request can take about 150 s to fail.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /** Builds the date strip from today on, leaving out the holidays, and loads the first date. */
    public static void onHolidaysLoaded(AppointmentRescheduleActivity activity) {
        activity.loadingLayout.setVisibility(View.GONE);
        // Cleared first so a repeat call does not append a second copy of the days.
        activity.dates.clear();
        SimpleDateFormat keyFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        SimpleDateFormat labelFormat = new SimpleDateFormat("EEE, dd MMM", Locale.US);
        Calendar day = Calendar.getInstance();
        // Counts calendar days, not offered days: 30 days with 4 holidays among them give a strip
        // of 26 dates.
        for (int i = 0; i < DAYS_AHEAD; i++) {
            String key = keyFormat.format(day.getTime());
            if (!activity.holidayDates.contains(key)) {
                activity.dates.add(new StringPair(key, labelFormat.format(day.getTime())));
            }
            // Adding to DAY_OF_MONTH rolls over month and year ends, so the last day of a month is
            // followed by the 1st of the next month.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        activity.dateRecyclerView.setAdapter(new AppointmentAdapter(activity, activity.dates, -1, 1));
    }

    /** Asks for the free slots of the unit on the given date (dd-MMM-yyyy). */
    public void loadSlots(String date, String deptUnitCode) {
        // Both loaders are shown and the slot panel is hidden, so the previous date's slots are
        // off screen while this request runs.
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        slotsLayout.setVisibility(View.GONE);
        // Cleared before the request so reschedule, which bounds the position by slotList's size,
        // cannot pick a slot of the previous date.
        slotList.clear();
        StringRequest request = new StringRequest(Request.Method.GET,
                AppConstants.slotEnquiryUrl + date + "&deptUnitCode=" + deptUnitCode,
                response -> showSlots(date, response),
                new RescheduleErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    public void showSlots(String date, String response) {
        progressBar.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        ArrayList<String> labels = new ArrayList<>();
        try {
            JSONObject all = new JSONObject(response);
            // Only status "0" skips the list; any other status, or none, reads slot_list, and a
            // missing slot_list throws into the catch with no slot added.
            if (!all.optString("status").equalsIgnoreCase("0")) {
                JSONArray list = all.getJSONArray("slot_list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject slotObj = list.getJSONObject(i);
                    AppointmentDetails2 slot = new AppointmentDetails2();
                    slot.appointmentDate = date;
                    slot.shiftId = slotObj.optString("SHIFT");
                    slot.shiftName = slotObj.optString("SHIFTNAME");
                    slot.shiftStartTime = slotObj.optString("SHIFTST");
                    slot.shiftEndTime = slotObj.optString("SHIFTET");
                    slot.slotStartTime = slotObj.optString("SLOTST");
                    slot.slotEndTime = slotObj.optString("SLOTET");
                    slot.slotId = slotObj.optString("FREESLOTDETAIL");
                    slot.ageUnit = appointment.ageUnit;
                    slotList.add(slot);
                    // Each label is added in the same pass as its slot; for example, SLOTST 10:00
                    // and SLOTET 10:15 make the row "10:00 - 10:15".
                    labels.add(slot.slotStartTime + " - " + slot.slotEndTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after a parse failure that added no slot, so a malformed answer shows the
        // no-slot message and no error.
        if (slotList.isEmpty()) {
            slotsLayout.setVisibility(View.GONE);
            messageText.setText("No slot is available for the selected date, Kindly select another date.");
            statusIcon.setBackgroundResource(R.drawable.thumbs_down);
            return;
        }
        statusIcon.setBackgroundResource(R.drawable.slots_available);
        // For example, three parsed slots give "3 Slots Available".
        messageText.setText(slotList.size() + " Slots Available");
        slotListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        // The first row is pre-checked, so reschedule has a position even if the user taps
        // nothing.
        slotListView.setItemChecked(0, true);
        slotsLayout.setVisibility(View.VISIBLE);
    }

    /** Sends the chosen slot as the appointment's new time. */
    public void reschedule() {
        // Gives -1 (ListView.INVALID_POSITION) when no row is checked.
        int position = slotListView.getCheckedItemPosition();
        // The upper bound also catches rows of an earlier date that are still in the list after
        // loadSlots has emptied slotList.
        if (position < 0 || position >= slotList.size()) {
            Toast.makeText(this, "Please select a slot.", Toast.LENGTH_SHORT).show();
            return;
        }
        AppointmentDetails2 details = slotList.get(position);
        // The chosen slot is handed to both the request and its success listener.
        RescheduleStringRequest request = new RescheduleStringRequest(this,
                AppConstants.SERVICE_URL + "appointment/reschedule",
                new RescheduleResponseListener(this, details), new RescheduleVolleyErrorListener(this), details);
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation only finishes, which goes back to the previous screen and sends
            // nothing.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
