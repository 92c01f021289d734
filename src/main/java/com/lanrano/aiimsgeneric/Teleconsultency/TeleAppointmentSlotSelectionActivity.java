/*
 * Lets a patient pick a day and a time slot for a teleconsultation, then posts the booking.
 * onCreate reads the AppointmentDetails extra and calls loadCalendar, which requests the
 * hospital's holiday list. loadSlots, a static helper that expects bookedDates to be set, builds
 * up to eight upcoming days into slots for the horizontal date strip and fetches the time slots of
 * the first day through fetchSlotsForDate. A day chosen in the picker opened by btnDate reaches
 * onDateSet, which fetches that day's slots the same way. btnConfirm takes the first entry of
 * selectedDates, applies a same-day evening cut-off and posts the JSON built by
 * buildBookingRequest, while the listeners share state through the public fields.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Appointment.SlotCancelListener;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter;
import com.lanrano.aiimsgeneric.Appointment.adapter.RecyclerItemClickListener;
import com.lanrano.aiimsgeneric.Teleconsultency.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Teleconsultency.model.SlotDetail;
import com.lanrano.aiimsgeneric.Teleconsultency.model.StringPair;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TeleAppointmentSlotSelectionActivity extends AppCompatActivity
        implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    public GridView gridView;
    public RecyclerView dateRecyclerView;
    /**
     * Static, so these two view references hold whatever the most recent onCreate found and can be
     * read without an instance of the activity.
     */
    public static Button confirmButton;
    public static TextView appointmentConfirmText;
    public TextView noSlotsText;
    public AppointmentDetails appointmentDetails;
    public LinearLayout linearLayout;
    public CardView progressBarCardView;
    public TextView tv_available_slots;
    public ImageView img_thumbs;
    public TextView tv_dept_code;
    public TextView tv_selected_date;
    /**
     * Date-strip entries as StringPair values of (dd-MMM-yyyy date, display label), rebuilt by
     * loadSlots; the raw type means every read casts.
     */
    public ArrayList slots;
    /**
     * Holds SlotDetail items; btnConfirm reads it without a null check and books only index 0, so
     * it must be set before a confirm tap.
     */
    public ArrayList selectedDates;
    /**
     * Calendar values handed to the date picker as disabled days; loadCalendar sets it to an empty
     * list, and btnDate treats null as not loaded yet.
     */
    public ArrayList enabledDates;
    /**
     * loadSlots tests membership with equals against dd-MMM-yyyy strings, so only strings in
     * exactly that form exclude a day.
     */
    public ArrayList bookedDates;
    /**
     * Unit code as received; fetchSlotsForDate works on its own copy of this value, so the 27916
     * suffix is not added to this field again on each fetch.
     */
    public String deptCode;
    public String email;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teleappointment_slot_selection);
        // Throws if the theme provides no action bar; the up arrow enabled here is handled in
        // onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        gridView = findViewById(R.id.griview);
        appointmentConfirmText = findViewById(R.id.tv_appointment_confirm);
        noSlotsText = findViewById(R.id.tv_no_slots_found);
        // Required extra: the field reads a few lines below throw if it is missing.
        appointmentDetails = (AppointmentDetails) getIntent().getSerializableExtra("teleappointmentDetails");
        Date today = Calendar.getInstance().getTime();
        String todayString = new SimpleDateFormat("ddMMyyyy", Locale.US).format(today);
        confirmButton = findViewById(R.id.btn_confirm);
        linearLayout = findViewById(R.id.ll_data);
        progressBarCardView = findViewById(R.id.progressBarCardView);
        tv_available_slots = findViewById(R.id.tv_available_slots);
        tv_dept_code = findViewById(R.id.tv_slot_description);
        tv_selected_date = findViewById(R.id.tv_selected_date);
        img_thumbs = findViewById(R.id.img_thumbs);
        dateRecyclerView = findViewById(R.id.rv_date);
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        dateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        deptCode = appointmentDetails.deptUnitCode;
        String deptUnitName = appointmentDetails.deptName;
        email = appointmentDetails.email;
        // Fall back to a default contact address when the patient has none
        if(email == null || email.equalsIgnoreCase("") || email.isEmpty())
        {
            // The fallback depends on the hospital code: 27916 gets one address, every other code
            // gets the other.
            if(AppConstants.HOSP_CODE.equalsIgnoreCase("27916")){
               email = "info@hospital.example";
            }else{
                email = "helpdesk@support.example";
            }
        }
        RecyclerView recyclerView = dateRecyclerView;
        // The click listener is added to the RecyclerView's item touch listeners, so a tap on a
        // date row goes to SlotSelectionListener mode 0.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new SlotSelectionListener(this, 0)));
        // Only the holiday request starts here; the date strip gets an adapter later, in loadSlots
        // or onDateSet.
        loadCalendar();
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow enabled in onCreate closes this screen; every other item goes to the
        // default handling.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Resets enabledDates and bookedDates to empty lists before sending, so btnDate at once sees a
     * non-null list and a reload starts with no blocked days. The GET appends HOSP_CODE to
     * HOLIDAY_LIST_URL, with HolidayListListener for success and SlotSelectionListener mode 1 for
     * errors.
     */
    public final void loadCalendar() {
        progressBarCardView.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Please wait while loading calendar.", Toast.LENGTH_SHORT).show();
        enabledDates = new ArrayList<>();
        bookedDates = new ArrayList<>();
        VolleySingleton requestQueue = VolleySingleton.getInstance(this);
        HolidayListListener listener = new HolidayListListener(this);
        SlotSelectionListener errorListener = new SlotSelectionListener(this, 1);
        String url = AppConstants.HOLIDAY_LIST_URL + AppConstants.HOSP_CODE;
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
        requestQueue.addToRequestQueue(request);
    }

    /**
     * Requests the slots of one day; date must be in dd-MMM-yyyy form, as loadSlots and onDateSet
     * produce. Before the request it sets window flags, shows the progress card and hides the data
     * layout.
     */
    public final void fetchSlotsForDate(String date, String deptCode) {
        getWindow().setFlags(16, 16);
        progressBarCardView.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        // Hospital 27916 expects the unit code with an encoded "#2" suffix
        if(AppConstants.HOSP_CODE.equalsIgnoreCase("27916")){
            // For a unit code ABC this gives ABC#2 and then ABC%232. Storing it in
            // appointmentDetails is what btnConfirm later splits on %23 to get ABC back.
            deptCode = deptCode + "#2";
            deptCode = deptCode.replaceAll("#","%23");
            System.out.println("deptCode:"+deptCode);
            appointmentDetails.deptUnitCode = deptCode;
        }
        System.out.println("deptCode: "+deptCode);
        // The date and unit code go into the query string as they are; only the # above is
        // encoded.
        String url = AppConstants.SLOTS_URL + AppConstants.HOSP_CODE + "&aptDate=" + date + "&deptUnitCode=" + deptCode;
        // Mode 2 is passed as the success listener and mode 3 as the error listener of the same
        // request.
        SlotSelectionListener addRemoveSlotListener = new SlotSelectionListener(this, 2);
        SlotSelectionListener errorListener = new SlotSelectionListener(this, 3);
        StringRequest request = new StringRequest(Request.Method.GET, url, addRemoveSlotListener, errorListener);
        // 50-second timeout, one retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public final void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int month, int day){
        String date = String.format(Locale.US, "%1$02d", day) + "-" +
                String.format(Locale.US, "%1$02d", month + 1) + "-" + (year);
        DateFormat inputDF = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date inpDate = null;
        try {
            inpDate = inputDF.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String apptDateSystemFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(inpDate);
        String formattedDate = null;
        try {
            DateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            Date dt = df.parse(apptDateSystemFormat);
            SimpleDateFormat sdfs = new SimpleDateFormat("EEE, dd MMM", Locale.US);
            formattedDate = sdfs.format(dt);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        tv_selected_date.setText(formattedDate);
        fetchSlotsForDate(apptDateSystemFormat, deptCode);

        // The strip is rebuilt from the current slots with -1 as the third adapter argument, where
        // loadSlots passes 0.
        AppointmentAdapter appointmentAdapter = new AppointmentAdapter(getApplicationContext(), slots, -1, 1);
        dateRecyclerView.setAdapter(appointmentAdapter);
    }

    /**
     * This method is called when dateButton is clicked. It opens calendar.
     */
    public void btnDate(View view) {
        // A null list means loadCalendar has not run, so the tap starts it instead of opening the
        // picker.
        if(enabledDates != null) {
            Calendar[] days = (Calendar[]) enabledDates.toArray(new Calendar[enabledDates.size()]);
            Calendar currentCalendar = Calendar.getInstance();
            int year = currentCalendar.get(Calendar.YEAR);
            int month = currentCalendar.get(Calendar.MONTH);
            int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
            int hours = currentCalendar.get(Calendar.HOUR_OF_DAY);
            int minutes = currentCalendar.get(Calendar.MINUTE);
            // The picker opens on today, and the selectable range runs from now to the same moment
            // two years ahead.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, year, month, day);
            datePickerDialog.setMinDate(currentCalendar);

            Calendar newcurrentCalendar = Calendar.getInstance();
            datePickerDialog.setMinDate(newcurrentCalendar);
            Calendar displayCalendar = Calendar.getInstance();
            displayCalendar.set(Calendar.YEAR, year + 2);
            datePickerDialog.setMaxDate(displayCalendar);

            // Mark every Sunday up to the last selectable date
            Calendar newcalendar = newcurrentCalendar;
            // Steps one day at a time from now up to the max date, passing each Sunday to
            // setDisabledDays as a one-element array.
            while (newcalendar.before(displayCalendar)) {
                if (newcalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                    datePickerDialog.setDisabledDays(new Calendar[]{newcalendar});
                newcalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            datePickerDialog.setOnCancelListener(new SlotCancelListener(1));
            // The dates in enabledDates, turned into an array at the start of this method, are
            // passed as disabled days after the Sunday loop.
            datePickerDialog.setDisabledDays(days);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        }else{
            loadCalendar();
        }
    }

    /**
     * Books the first entry in selectedDates. An empty list only shows a toast, and a slot dated
     * today is refused in the evening window checked below. Otherwise the stored patient details
     * and the slot's times and shift go out as a POST. AppointmentRequestListener receives the
     * start time and unit code and name for the reply, and SlotErrorListener handles failures.
     */
    public  void btnConfirm(View view) {
        if (selectedDates.size() != 0) {
            String date = ((SlotDetail) selectedDates.get(0)).appointmentDate;
            try {
                // The HH:mm strings parse to times on one fixed base day, and each Date is moved
                // forward one day, so only clock times are compared. The format round trip drops
                // the seconds of the current time.
                Date startTime = new SimpleDateFormat("HH:mm").parse("17:00");
                startTime.setDate(startTime.getDate() + 1);
                Date endTime = new SimpleDateFormat("HH:mm").parse("23:59");
                endTime.setDate(endTime.getDate() + 1);
                String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
                Date now = new SimpleDateFormat("HH:mm").parse(currentTime);
                now.setDate(now.getDate() + 1);
                Date currentDate = new Date();
                String currentDateString = new SimpleDateFormat("dd-MMM-yyyy",
                        Locale.US).format(currentDate);
                // The cut-off applies only when the slot's date string equals today's in
                // dd-MMM-yyyy. Both comparisons are strict: at 18:30 the request is refused, while
                // at 17:00 or 23:59 it goes through.
                if (currentDateString.equalsIgnoreCase(date)) {
                    //Check for time
                    if (now.after(startTime)) {
                        if(now.before(endTime)){
                            new AlertDialog.Builder(this)
                                    .setTitle("Information")
                                    .setMessage("You are raising request outside OPD hours. Please note that request will be attended only during OPD hours, please choose date accordingly.")
                                    .setPositiveButton("OK",null)
                                    .show();
                            return ;
                        }
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // A failed parse of the fixed time strings is handled like a refused request: the
                // same dialog and no booking.
                new AlertDialog.Builder(this)
                        .setTitle("Information")
                        .setMessage("You are raising request outside OPD hours. Please note that request will be attended only during OPD hours, please choose date accordingly.")
                        .setPositiveButton("OK",null)
                        .show();
                return ;
            }
            String requestID = appointmentDetails.requestId;
            String CRNo = appointmentDetails.crNo;
            String scrResponse = appointmentDetails.scrResponse;
            String consName = appointmentDetails.consName;
            String deptUnitCode = appointmentDetails.deptUnitCode;
            String deptUnitName = appointmentDetails.deptUnitName;
            String requestStatus = appointmentDetails.requestStatus;
            String patMobileNo = appointmentDetails.patMobileNo;
            String consMobileNo = appointmentDetails.consMobileNo;
            String patDocs = appointmentDetails.patDocs;
            String docMessage = appointmentDetails.docMessage;
            String cnsltntId = appointmentDetails.consultantId;
            String patName = appointmentDetails.patName;
            String patAge = appointmentDetails.patAge;
            String patGender = appointmentDetails.patGender;
            String patEmail = appointmentDetails.email;
            String rmrks = appointmentDetails.remarks;
            String patWeight = appointmentDetails.patWeight;
            String patHeight = appointmentDetails.patHeight;
            String patMedication = appointmentDetails.patMedication;
            String patPastDiagnosis = appointmentDetails.patPastDiagnosis;
            String patAllergies = appointmentDetails.patAllergies;
            String userId = appointmentDetails.userId;
            String stateCode = appointmentDetails.stateCode;
            String districtCode = appointmentDetails.districtCode;
            String appt_dept_unit = appointmentDetails.apptDeptUnit;
            String patGuardian = appointmentDetails.patGuardian;
            String patientToken = appointmentDetails.patientToken;

            // Time data comes only from the first selected entry; any further entries are ignored.
            String start_time = ((SlotDetail) selectedDates.get(0)).startTime;
            String appointmentDate1 = ((SlotDetail) selectedDates.get(0)).appointmentDate;
            String end_time = ((SlotDetail) selectedDates.get(0)).endTime;
            String shiftId = ((SlotDetail) selectedDates.get(0)).shiftId;
            try {
                // Undoes the encoding done in fetchSlotsForDate for the posted unit code, so
                // ABC%232 becomes ABC, and adds the raw #2 to the department unit field instead. A
                // code without %23 passes through split unchanged.
                if(AppConstants.HOSP_CODE.equalsIgnoreCase("27916")){
                    deptUnitCode = deptUnitCode.split("%23")[0];
                    appt_dept_unit = appt_dept_unit + "#2";
                }
                String url = AppConstants.TELE_APPOINTMENT_URL;
                String request = buildBookingRequest(requestID, CRNo, scrResponse, consName, deptUnitCode, deptUnitName,
                        requestStatus, patMobileNo, consMobileNo, patDocs, docMessage, cnsltntId, patName, patAge,
                        patGender, patEmail, rmrks, patWeight, patHeight, patMedication, patPastDiagnosis, patAllergies,
                        userId, stateCode, districtCode, appt_dept_unit, patGuardian, patientToken, start_time,
                        appointmentDate1, end_time, shiftId);
                // The POST body is the JSON string from buildBookingRequest.
                AppointmentPostRequest appointmentPostRequest = new AppointmentPostRequest(url,
                        new AppointmentRequestListener(this, start_time, deptUnitCode, deptUnitName),
                        new SlotErrorListener(this), request);
                VolleySingleton.getInstance(this).addToRequestQueue(appointmentPostRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "No slots_available for selected date.Please select another date.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies each argument into a flat map under the server's field names. It adds hospCode from
     * AppConstants, an empty address and a fixed country_code, and writes appointmentTime under
     * both appointmentTime and start_time. The map becomes the pat_dtls object of the returned
     * JSON string.
     */
    public final String buildBookingRequest(String requestID, String CRNo, String scrResponse,
                                       String consName, String deptUnitCode, String deptUnitName,
                                       String requestStatus, String patMobileNo, String consMobileNo,
                                       String patDocs, String docMessage, String cnsltntId,
                                       String patName, String patAge, String patGender,
                                       String email, String rmrks,
                                       String patWeight, String patHeight, String patMedication,
                                       String patPastDiagnosis, String patAllergies, String userId,
                                       String stateCode, String districtCode, String appt_dept_unit,
                                       String patGuardian, String patientToken,
                                       String appointmentDate, String appointmentTime,
                                       String end_time, String shiftId){
        new SecurePreferences(this, 10);
        HashMap<String, String> hashMap;
        hashMap = new HashMap<>();
        hashMap.put("requestID", requestID);
                    hashMap.put("CRNo", CRNo);
                    hashMap.put("scrResponse", scrResponse);
                    hashMap.put("consName", consName);
                    hashMap.put("deptUnitCode", deptUnitCode);
                    hashMap.put("deptUnitName", deptUnitName);
                    hashMap.put("requestStatus", requestStatus);
                    hashMap.put("consMobileNo", consMobileNo);
                    hashMap.put("patDocs", patDocs);
                    hashMap.put("docMessage", docMessage);
                    hashMap.put("cnsltntId", cnsltntId);
                    hashMap.put("rmrks", rmrks);
                    hashMap.put("email", email);
                    hashMap.put("patWeight", patWeight);
                    hashMap.put("patHeight", patHeight);
                    hashMap.put("patMedication", patMedication);
                    hashMap.put("patPastDiagnosis", patPastDiagnosis);
                    hashMap.put("patAllergies", patAllergies);
                    hashMap.put("userId",userId);
                    hashMap.put("patientToken", patientToken);
                    hashMap.put("address", "");
        hashMap.put("hospCode", AppConstants.HOSP_CODE);
        hashMap.put("patMobileNo", patMobileNo);
                    hashMap.put("patName", patName);
                    hashMap.put("patAge", patAge);
                    hashMap.put("patGender", patGender);
                    hashMap.put("appt_dept_unit", appt_dept_unit);
                    hashMap.put("state_code", stateCode);
                    hashMap.put("district_code", districtCode);
                    hashMap.put("country_code", "IND");
                    hashMap.put("pat_guardian", patGuardian);
                    hashMap.put("appointmentDate", appointmentDate);
                    hashMap.put("appointmentTime", appointmentTime);
                    hashMap.put("start_time", appointmentTime);
                    hashMap.put("end_time", end_time);
                    hashMap.put("shiftId", shiftId);

        // HashMap keeps no key order, so the order of fields in the JSON is unspecified.
        JSONObject jsonPost = new JSONObject(hashMap);
        JSONObject finjsonobj = new JSONObject();
        try {
            finjsonobj.put("pat_dtls",jsonPost);
        }catch (Exception e){
            e.printStackTrace();
        }
        return finjsonobj.toString();
    }
    /**
     * Posts a notification request for the unit to BASE_URL plus the
     * sendDoctorNotificationWithUnitCodePost path, with a title, a body naming deptName and a
     * projectId. It builds a new Volley queue from the activity rather than using VolleySingleton,
     * and sends replies to EmptyResponseListener and errors to ErrorPrintListener.
     */
    public static void sendDoctorNotification(TeleAppointmentSlotSelectionActivity activity, String unitCode, String deptName) {
        String baseurl = AppConstants.BASE_URL;
        baseurl += "HisServicesMobileApp/fcmNotification/sendDoctorNotificationWithUnitCodePost";
        JSONObject obj = new JSONObject();
        try {
            obj.put("unitCode", unitCode);
            obj.put("title", "New Appointment Booking");
            obj.put("body", "A patient has booked an appointment in "+deptName+".");
            obj.put("projectId", "YOUR_FIREBASE_PROJECT_ID");
            String payload=obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonBodyRequest jsonArrayRequest = new JsonBodyRequest(baseurl, new EmptyResponseListener(), new ErrorPrintListener(), obj);
        Volley.newRequestQueue(activity).add(jsonArrayRequest);
    }


    /**
     * Rebuilds slots from up to eight days starting today. A day is skipped when its day-of-week
     * value is 1 or when its dd-MMM-yyyy string is in bookedDates, which must be non-null. Each
     * kept entry pairs that string with a label: Today for offset 0, Tomorrow for offset 1, EEE,
     * dd MMM otherwise. If any entry survives, the first one's label is shown and its slots are
     * fetched; otherwise the progress card is hidden. In both cases the strip gets a new adapter.
     */
    public static void loadSlots(TeleAppointmentSlotSelectionActivity activity) {
        activity.slots = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Calendar calendar = Calendar.getInstance(Locale.US);
            DateFormat inputDF = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            // Offset i is added to a fresh Calendar on each pass, so the offsets do not build on
            // one another; offsets 0 and 1 are the ones labelled Today and Tomorrow.
            calendar.add(6, i);
            String tempDate = inputDF.format(new Date(calendar.getTimeInMillis()));
            StringPair pair;
            DateFormat inputDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            String dateSafe = "";
            try {
                // A day-of-week value of 1 gets an empty label, so the check below drops the
                // entry; if today is such a day, the list starts at Tomorrow.
                if (!(calendar.get(Calendar.DAY_OF_WEEK) == 1)) {
                    Date date = inputDateFormat.parse(tempDate);
                    if (i == 0) {
                        dateSafe = "Today, " + new SimpleDateFormat("dd MMM", Locale.US).format(date);
                    } else if (i == 1) {
                        dateSafe = "Tomorrow, " + new SimpleDateFormat("dd MMM", Locale.US).format(date);
                    } else {
                        dateSafe = new SimpleDateFormat("EEE, dd MMM", Locale.US).format(date);
                    }
                    pair = new StringPair(tempDate, dateSafe);
                }else {
                    pair = new StringPair(tempDate, "");
                }
            } catch (Exception exception) {
                // dateSafe is still empty here, because the parse runs before any label is set, so
                // the entry is dropped.
                exception.printStackTrace();
                pair = new StringPair(tempDate, dateSafe);
            }
            if (!pair.second.equalsIgnoreCase("")) {
                if (!activity.bookedDates.contains(pair.first)) {
                    activity.slots.add(pair);
                }
            }
        }
        // If today and the next day are both kept, slots[0] is the Today entry, and its date
        // string drives the first slot request.
        if (activity.slots.size() > 0) {
            activity.tv_selected_date.setText(((StringPair)activity.slots.get(0)).second);
            activity.fetchSlotsForDate(((StringPair)activity.slots.get((int) 0)).first, activity.deptCode);
        }else{
            activity.progressBarCardView.setVisibility(View.GONE);
        }
        AppointmentAdapter appointmentAdapter = new AppointmentAdapter(activity.getApplicationContext(), activity.slots, 0, 1);
        activity.dateRecyclerView.setAdapter(appointmentAdapter);
    }

}
