/*
 * Lets a patient pick an OPD appointment date and slot, then starts the booking with or without
 * online payment. onCreate reads the AppointmentDetails2 from the intent and calls loadCalendar to
 * fetch the holiday list; populateSlots builds a strip of up to seven bookable days and asks for
 * the first day's slots through fetchSlotsForDate, and the date picker's onDateSet does the same
 * for any chosen date. btnConfirm copies the first slot in slotList into appointmentDetails and
 * then shows a confirm dialog or a payment-options sheet, and fetchHospitalSlots posts the booking
 * record. Every Razorpay and PayU callback ends in openPaymentStatus, which passes transactionId
 * to PaymentStatusActivity and closes this screen.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter;
import com.lanrano.aiimsgeneric.Appointment.adapter.RecyclerItemClickListener;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails2;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentSlot;
import com.lanrano.aiimsgeneric.PaymentGateways.PayUGateway.PayUPaymentHandler;
import com.lanrano.aiimsgeneric.PaymentGateways.Razorpay.RazorpayPaymentHandler;
import com.lanrano.aiimsgeneric.Teleconsultency.model.StringPair;
import com.lanrano.aiimsgeneric.util.ActivityCollector;
import com.lanrano.aiimsgeneric.util.ApiConstants;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class OPDAppointmentSlotSelectionActivity extends AppCompatActivity
        implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener, RazorpayPaymentHandler.RazorpayPaymentListener, PayUPaymentHandler.PayUCallbackListener {
    /**
     * Static, so it holds the button from the most recently created instance; btnConfirm hides it
     * while work runs and shows it again on the free-booking path.
     */
    public static Button confirmButton;
    public static TextView confirmLabel;
    public AppointmentDetails2 appointmentDetails;
    /**
     * Holds Calendar objects. btnDate turns them into an array of disabled days for the date
     * picker, so any other element type fails at the toArray cast.
     */
    public ArrayList calendarDates;
    public RecyclerView dateRecyclerView;
    /**
     * Date keys in dd-MMM-yyyy form with US month names. populateSlots compares generated keys
     * against it as strings, so the two formats must match exactly.
     */
    public ArrayList excludedDates;
    public LinearLayout dataLayout;
    public String departmentCode;
    public ImageView imgThumbs;
    public FrameLayout loader;
    /**
     * Stays true unless changed elsewhere. When it is false, a paid booking gets the plain confirm
     * dialog instead of the payment-options sheet.
     */
    public boolean paymentEnabled = true;
    public SecurePreferences paymentHelper;
    /**
     * Android requires registerForActivityResult to be called before the activity reaches STARTED,
     * so registering in the constructor meets that rule.
     */
    public final ActivityResultLauncher resultLauncher;
    public RazorpayPaymentHandler razorpayHandler;
    public AuthService sessionManager;
    /**
     * AppointmentSlot entries for the selected date. fetchSlotsForDate resets it to empty, and
     * btnConfirm and fetchHospitalSlots only ever read element 0.
     */
    public ArrayList slotList;
    /**
     * StringPair entries whose first value is the dd-MMM-yyyy key sent to the slot API and whose
     * second is the label shown in the date strip.
     */
    public ArrayList slots;
    public TextView availableSlotsText;
    public TextView slotDescriptionText;
    public TextView selectedDateText;
    public TextView noSlotsText;
    public CardView progressCard;

    /**
     * Sent as the servicetype extra to PaymentStatusActivity and as serviceFlag in the booking
     * JSON.
     */
    public final String serviceType = "eAppointment".toString();

    /**
     * Set to the current epoch milliseconds in fetchHospitalSlots. Every payment callback reads
     * this field, so it must be set before any gateway reports back.
     */
    public String transactionId = "";
    /**
     * Comma-separated day codes such as "M, W, F", copied from the intent in onCreate and decoded
     * by parseDays.
     */
    public String availableDays = "";

    public OPDAppointmentSlotSelectionActivity() {
        this.resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ErrorActionListener(this, 0));
    }

    /**
     * Static, and it reads excludedDates, availableDays and departmentCode from the given
     * activity. excludedDates must already hold a list; loadCalendar sets it to a new empty one.
     */
    public static void populateSlots(OPDAppointmentSlotSelectionActivity opdAppointmentSlotSelectionActivity) {
        opdAppointmentSlotSelectionActivity.slots = new ArrayList();
        // Without the cutoff rule the strip covers offsets 0 to 6, which is today plus six days.
        int dayCount = ApiConstants.SEVEN.intValue();
        int i = 0;
        // The cutoff rule below applies only to these two hospital codes.
        if (AppConstants.hospitalCode.equalsIgnoreCase("21917") || AppConstants.hospitalCode.equalsIgnoreCase("27916")) {
            // Between 10:01 and 23:59 today can no longer be booked: the list starts tomorrow and gets one extra day
            boolean pastCutoff = true;
            try {
                // Each "HH:mm" parse yields that time on the epoch day in the default time zone.
                // Shifting all three values by one day (field 5 is DAY_OF_MONTH) keeps them on the
                // same day, so only times of day are compared.
                Date cutoffStartTime = new SimpleDateFormat("HH:mm").parse("10:01");
                Calendar cutoffStart = Calendar.getInstance();
                cutoffStart.setTime(cutoffStartTime);
                cutoffStart.add(5, 1);
                Date cutoffEndTime = new SimpleDateFormat("HH:mm").parse("23:59");
                Calendar cutoffEnd = Calendar.getInstance();
                cutoffEnd.setTime(cutoffEndTime);
                cutoffEnd.add(5, 1);
                Date date = new Date();
                DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                // The current time is formatted and parsed again so it loses its date and seconds
                // and becomes comparable with the two cutoffs.
                Date nowTime = new SimpleDateFormat("HH:mm").parse(simpleDateFormat.format(date));
                Calendar now = Calendar.getInstance();
                now.setTime(nowTime);
                now.add(5, 1);
                Date time = now.getTime();
                if (new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()).equalsIgnoreCase("")) {
                    // Both bounds are exclusive. At 14:30 the result is true; at exactly 10:01, at
                    // 09:00 and at 23:59 it is false.
                    pastCutoff = time.after(cutoffStart.getTime()) && time.before(cutoffEnd.getTime());
                } else {
                    pastCutoff = time.after(cutoffStart.getTime()) && time.before(cutoffEnd.getTime());
                }
            } catch (ParseException e) {
                e.fillInStackTrace();
            }
            // For example, at 14:30 dayCount becomes 8 and i becomes 1. Offsets 1 through 7 are
            // generated, so the strip still covers seven days, starting tomorrow.
            if (pastCutoff) {
                dayCount = ApiConstants.SEVEN.intValue() + 1;
                i = 1;
            }
        }
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        for (int offset = i; offset < dayCount; offset++) {
            Locale locale = Locale.US;
            Calendar day = Calendar.getInstance(locale);
            DateFormat keyFormat = new SimpleDateFormat("dd-MMM-yyyy", locale);
            // Field 6 is DAY_OF_YEAR, and adding to it rolls correctly past month and year ends.
            day.add(6, offset);
            Date date = new Date(day.getTimeInMillis());
            String label = "";
            String dateKey = keyFormat.format(date);
            DateFormat parseFormat = new SimpleDateFormat("dd-MMM-yyyy", locale);

            // Sundays get an empty label and are left out below
            StringPair stringPair;
            try {
                int dayOfWeek = day.get(7);
                // Field 7 is DAY_OF_WEEK, where 1 is Sunday.
                if (dayOfWeek == 1) {
                    stringPair = new StringPair(dateKey, "");
                } else {
                    Date parsedDate = parseFormat.parse(dateKey);
                    // The offset, not the calendar, decides the wording. When the cutoff start is
                    // 1, the first entry is labelled "Tomorrow".
                    if (offset == 0) {
                        label = "Today, " + new SimpleDateFormat("dd MMM", locale).format(parsedDate);
                    } else if (offset == 1) {
                        label = "Tomorrow, " + new SimpleDateFormat("dd MMM", locale).format(parsedDate);
                    } else {
                        label = new SimpleDateFormat("EEE, dd MMM", locale).format(parsedDate);
                    }
                    stringPair = new StringPair(dateKey, label);
                }
            } catch (Exception e) {
                e.printStackTrace();
                stringPair = new StringPair(dateKey, label);
            }
            try {
                Date pairDate = dateFormat.parse(stringPair.first);
                Calendar pairCalendar = Calendar.getInstance();
                pairCalendar.setTime(pairDate);
                // The key is parsed again to get the weekday number (Sunday = 1 through Saturday =
                // 7) that parseDays produces.
                int weekDay = pairCalendar.get(7);
                // A day is kept only if it is not a holiday and has a label, which rules out
                // Sundays.
                if (!opdAppointmentSlotSelectionActivity.excludedDates.contains(stringPair.first) && !stringPair.second.equalsIgnoreCase("")) {
                    if (AppConstants.hospitalCode.equalsIgnoreCase("21917")) {
                        // Only for this hospital, the weekday number must also appear in the
                        // decoded availableDays. With "M, W, F" only Mondays, Wednesdays and
                        // Fridays remain. availableDays must not be null here, or split throws.
                        if (parseDays(opdAppointmentSlotSelectionActivity.availableDays).contains(Integer.toString(weekDay))) {
                            opdAppointmentSlotSelectionActivity.slots.add(stringPair);
                        }
                    } else {
                        opdAppointmentSlotSelectionActivity.slots.add(stringPair);
                    }
                }
            } catch (ParseException e) {
                e.fillInStackTrace();
            }
        }
        // The first kept day is shown as selected and its slots are requested at once. If no day
        // is kept, the progress card is hidden (8 is View.GONE) and no slot request is sent.
        if (opdAppointmentSlotSelectionActivity.slots.size() > 0) {
            opdAppointmentSlotSelectionActivity.selectedDateText.setText(((StringPair) opdAppointmentSlotSelectionActivity.slots.get(0)).second);
            opdAppointmentSlotSelectionActivity.fetchSlotsForDate(((StringPair) opdAppointmentSlotSelectionActivity.slots.get(0)).first, opdAppointmentSlotSelectionActivity.departmentCode);
        } else {
            opdAppointmentSlotSelectionActivity.progressCard.setVisibility(8);
        }
        // This call passes 0 as the third argument, where onDateSet passes -1.
        AppointmentAdapter dateAdapter = new AppointmentAdapter(opdAppointmentSlotSelectionActivity.getApplicationContext(), opdAppointmentSlotSelectionActivity.slots, 0, 1);
        opdAppointmentSlotSelectionActivity.dateRecyclerView.setAdapter(dateAdapter);
    }

    /**
     * Maps the one- or two-letter day codes to Calendar DAY_OF_WEEK numbers as strings. For "Su,
     * Tu,Th" the result is ["1","3","5"]. Any unknown token such as "Mon" is kept unchanged and so
     * never matches a weekday number.
     */
    public static ArrayList parseDays(String maxm) {
        Map<String, String> daysMapping = new HashMap<String, String>();
        daysMapping.put("Su", "1");
        daysMapping.put("M", "2");
        daysMapping.put("Tu", "3");
        daysMapping.put("W", "4");
        daysMapping.put("Th", "5");
        daysMapping.put("F", "6");
        daysMapping.put("Sa", "7");

        String[] days = maxm.split(",\\s*"); // splits on commas and optional spaces
        ArrayList<String> gri = new ArrayList<>();

        for (String day : days) {
            gri.add(daysMapping.getOrDefault(day, day)); // use mapped value or keep original if not found
        }

        return gri;
    }

    /**
     * Entry point for the confirm button. The loader shows and the button hides before any branch
     * runs, so only the zero-fee path restores them here.
     */
    public void btnConfirm(View view) {
        this.loader.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.INVISIBLE);
        // With no slot loaded for the date, only a toast is shown and appointmentDetails is left
        // unchanged.
        if (this.slotList.size() != 0) {
            // Only the first slot returned for the date is booked. The user does not pick among
            // several slots here.
            this.appointmentDetails.slotId = ((AppointmentSlot) this.slotList.get(0)).slotId;
            this.appointmentDetails.opdTime = ((AppointmentSlot) this.slotList.get(0)).opdTime;
            this.appointmentDetails.opdDate = ((AppointmentSlot) this.slotList.get(0)).opdDate;
            this.appointmentDetails.shiftId = ((AppointmentSlot) this.slotList.get(0)).shiftId;
            this.appointmentDetails.shiftName = ((AppointmentSlot) this.slotList.get(0)).shiftName;
            this.appointmentDetails.slotTime = ((AppointmentSlot) this.slotList.get(0)).slotTime;


            // A null or empty fee counts as free. Any other value must be numeric, or parseDouble
            // throws NumberFormatException.
            double amount = (this.appointmentDetails.fee == null || this.appointmentDetails.fee.equalsIgnoreCase("") || this.appointmentDetails.fee.isEmpty()) ? 0.0 : Double.parseDouble(this.appointmentDetails.fee);

            if (amount == 0) {
                this.loader.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                try {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setMessage("Do you want to proceed?");
                    alertDialogBuilder.setPositiveButton("Proceed", new SlotDialogClickListener(this, 0));
                    alertDialogBuilder.setNegativeButton("Cancel", null);

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (paymentEnabled) {
                    // Starts as pay at hospital. It is one mutable holder passed to both option
                    // listeners and to the proceed listener, so a toggle's choice is what the
                    // proceed listener reads.
                    final AtomicBoolean payAtHospital = new AtomicBoolean(true);
                    BottomSheetDialog reg =
                            new BottomSheetDialog(OPDAppointmentSlotSelectionActivity.this, R.style.BottomSheetDialog);
                    View mView = getLayoutInflater().inflate(R.layout.payment_options_dialog, null);
                    reg.setContentView(mView);
                    // The sheet is forced to the expanded state so the whole options layout is
                    // visible without dragging.
                    FrameLayout bottomSheet = reg.findViewById(com.lanrano.aiimsjammu.R.id.design_bottom_sheet);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    reg.setCancelable(true);
                    final TextView tvname,tvDetails,tvPay,tvAmount,tvPayAtHospital;

                    tvname=reg.findViewById(R.id.tv_patient_name);
                    tvDetails=reg.findViewById(R.id.tv_appointment_details);
                    tvPay=reg.findViewById(R.id.tv_pay_now);
                    tvAmount = reg.findViewById(R.id.tv_amount);
                    tvPayAtHospital = reg.findViewById(R.id.tv_pay_at_hospital);

                    tvAmount.setText("\u20B9 "+appointmentDetails.fee);
                    tvname.setText(appointmentDetails.firstName+" "+ appointmentDetails.lastName);
                    Integer dayToAdd = ApiConstants.SIX;

                    tvDetails.setText("Appointment request for "+appointmentDetails.firstName+" "+appointmentDetails.middleName+" "+appointmentDetails.lastName +" (" +appointmentDetails.gender+"/"+appointmentDetails.age+" Yr)" +" on "+appointmentDetails.slotTime+" in "+appointmentDetails.departmentName );
                    TextView btnDismiss=  reg.findViewById(R.id.btn_dismiss);
                    TextView btnDialogProceed=reg.findViewById(R.id.btn_dialog_proceed);

                    // The dismiss and proceed handlers both receive the dialog so they can close
                    // it.
                    btnDismiss.setOnClickListener(new ClickRouter(0, this, reg));
                    btnDialogProceed.setOnClickListener(new DispatchClickListener(this, payAtHospital, reg, 0));

                    // Both options share the flag: index 0 selects paying at the hospital, 1 paying now
                    tvPayAtHospital.setOnClickListener(new DateToggleClickListener(this, payAtHospital, tvPayAtHospital, tvPay, 0));

                    tvPay.setOnClickListener(new DateToggleClickListener(this, payAtHospital, tvPayAtHospital, tvPay, 1));

                    reg.show();

                } else {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setMessage("Do you want to proceed?");
                    alertDialogBuilder.setPositiveButton("Proceed", new SlotDialogClickListener(this, 1));
                    alertDialogBuilder.setNegativeButton("Cancel", null);

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();                }
            }
        } else {
            Toast.makeText(this, "No slots_available for selected date.Please select another date.", 0).show();
        }
    }
    

    /**
     * Opens the date picker once calendarDates exists. Otherwise it only starts loadCalendar, and
     * the user must tap again.
     */
    public void btnDate(View v) {
        if (this.calendarDates != null) {
            ArrayList dates = this.calendarDates;
            // Snapshot of the dates loaded so far. They are disabled after the Sunday pass below.
            Calendar[] disabledDates = (Calendar[]) dates.toArray(new Calendar[dates.size()]);
            Calendar today = Calendar.getInstance();
            int year = today.get(1);
            int month = today.get(2);
            int dayOfMonth = today.get(5);
            today.get(11);
            today.get(12);
            // The picker opens on today's date, and months are zero-based as in Calendar.
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePicker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(OPDAppointmentSlotSelectionActivity.this, year, month, dayOfMonth);
            datePicker.setMinDate(today);
            Calendar day = Calendar.getInstance();
            datePicker.setMinDate(day);
            Calendar maxDate = Calendar.getInstance();
            // Field 1 is YEAR, so the last selectable date is the same calendar day two years
            // ahead.
            maxDate.set(1, year + 2);
            datePicker.setMaxDate(maxDate);
            // Sundays up to the last selectable date are disabled, then the loaded dates
            while (day.before(maxDate)) {
                if (day.get(7) == 1) {
                    datePicker.setDisabledDays(new Calendar[]{day});
                }
                day.add(5, 1);
            }
            datePicker.setOnCancelListener(new SlotCancelListener(0));
            datePicker.setDisabledDays(disabledDates);
            datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
            return;
        }
        loadCalendar();
    }

    @Override
    public final void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based. For example, dayOfMonth 5 and month 2 give "05-03-"
        // followed by the year.
        String formattedDate = String.format("%02d-%02d-%d", dayOfMonth, month + 1, year);

        // Parse the picked date
        SimpleDateFormat apiFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date date = null;
        try {
            date = apiFormat.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Now format to dd-MMM-yyyy for API
        String apiDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(date);

        // Set for display
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE, dd MMM", Locale.US);
        String displayDate = null;
        try {
            Date d = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(apiDateFormat);
            displayDate = dayFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedDateText.setText(displayDate);
        // The slot request goes out before the date strip adapter is replaced.
        fetchSlotsForDate(apiDateFormat, departmentCode);

        // Rebuilds the strip from the same slots list with -1 as the third argument, where
        // populateSlots passes 0.
        AppointmentAdapter appointmentAdapter = new AppointmentAdapter(getApplicationContext(), slots, -1, 1);
        dateRecyclerView.setAdapter(appointmentAdapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Registers this screen with ActivityCollector. onDestroy removes it again.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_opdappointment_slot_selection);
        ActionBar supportActionBar2 = getSupportActionBar();
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        this.sessionManager = new AuthService(this);
        this.loader=findViewById(R.id.btnloader);
        confirmLabel=findViewById(R.id.tv_appointment_confirm);

        // Holds the patient record and the bearer token that fetchHospitalSlots reads.
        this.paymentHelper = new SecurePreferences(this, 10);

        // The caller must supply this extra. The department code and availableDays are read from
        // it a few lines below.
        this.appointmentDetails = (AppointmentDetails2) getIntent().getSerializableExtra("appointmentDetails");


        DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy", Locale.US);
        Date date = Calendar.getInstance().getTime();
        dateFormat.format(date);

        GridView griview = (GridView) findViewById(R.id.griview);
        this.noSlotsText = (TextView) findViewById(R.id.tv_no_slots_found);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        this.dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        this.progressCard = (CardView) findViewById(R.id.progressBarCardView);
        this.availableSlotsText = (TextView) findViewById(R.id.tv_available_slots);
        this.slotDescriptionText = (TextView) findViewById(R.id.tv_slot_description);
        this.selectedDateText = (TextView) findViewById(R.id.tv_selected_date);
        this.imgThumbs = (ImageView) findViewById(R.id.img_thumbs);
        this.dateRecyclerView = (RecyclerView) findViewById(R.id.rv_date);
        // Orientation 0 is horizontal, so the date strip scrolls sideways.
        this.dateRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        this.dateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        AppointmentDetails2 appointmentDetails1 = this.appointmentDetails;
        this.departmentCode = appointmentDetails1.deptUnitCode;
        availableDays = appointmentDetails1.availableDays;
        RecyclerView recyclerView = this.dateRecyclerView;
        ErrorActionListener errorActionListener = new ErrorActionListener(this, 2);
        // Taps on the date strip go to ErrorActionListener with index 2.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, errorActionListener));
        // A GET request to baseUrl plus "p", with index 5 handling the response and index 6
        // handling errors.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, AppConstants.baseUrl + "p", new ErrorActionListener(this, 5), new ErrorActionListener(this, 6));
        // 50-second timeout, one retry, and a backoff multiplier of 1.0, so the retry waits just
        // as long.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
        // The holiday list request is queued right after the first request. Volley does not
        // guarantee the order in which the two responses arrive.
        loadCalendar();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the action-bar up arrow is handled here. It closes the screen without going through
        // a payment step.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void onPaymentError(int i, String str, PaymentData paymentData) {
        Toast.makeText(this, "Payment Failed! Error: "+str, Toast.LENGTH_LONG).show();
        new SimpleDateFormat("dd-MM-yyyy");
        paymentData.getOrderId();
        openPaymentStatus(transactionId, serviceType,"failed");
    }

    @Override
    public void onPaymentFailed(String transactionId, String txnId, String errorCode, String transactionStatus, String orderId, String paymentId) {
        openPaymentStatus(this.transactionId, serviceType, transactionStatus);
    }


    @Override
    public void onPaymentSuccess(String str, PaymentData paymentData) {
        Toast.makeText(this, "Payment Successful! ID: "+str, Toast.LENGTH_LONG).show();
        new SimpleDateFormat("dd-MM-yyyy");
        paymentData.getOrderId();
        openPaymentStatus(transactionId, serviceType,"success");
    }

    @Override
    public void onPaymentSuccess(String transactionId, String txnId, String transactionDate, String transactionStatus, String paymentMode, String orderId) {
        openPaymentStatus(this.transactionId, serviceType, transactionStatus);
    }

    @Override
    public void onPaymentError(String str) {
        openPaymentStatus(transactionId, serviceType, "failed");
    }

    /**
     * Shows the progress card and queries the order status for a reference ID. The same
     * OrderStatusResponseListener handles both success and error.
     */
    public final void fetchOrderDetails(String referenceId, String hospCode, String paymentMode, String orderId, String amount) {
        progressCard.setVisibility(View.VISIBLE);
        Request<String> request = new StringRequest(Request.Method.GET, AppConstants.orderDetailsUrl + referenceId + "&hospcode=" + hospCode,
                new OrderStatusResponseListener(this, orderId, paymentMode, amount),
                new OrderStatusResponseListener(this, orderId, paymentMode, amount));
        // The timeout is 500,000 ms, which is 500 seconds, with one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Hands the result of a payment attempt and appointmentDetails to PaymentStatusActivity.
     * finish() removes this screen from the back stack, so Back cannot return to slot selection
     * after a payment.
     */
    public final void openPaymentStatus(String transactionId, String serviceType, String gatewayTransStatus){
        Intent intent = new Intent(this, PaymentStatusActivity.class);
        intent.putExtra("txnid", transactionId);
        intent.putExtra("servicetype", serviceType);
        intent.putExtra("gatewayTransStatus", gatewayTransStatus);
        intent.putExtra("appointmentDetails", appointmentDetails);
        startActivity(intent);
        finish();

    }

    /**
     * Resets calendarDates and excludedDates to empty lists before the request, so each load
     * starts from a clean state. calendarDates stays non-null from then on.
     */
    public final void loadCalendar() {
        progressCard.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Please wait while loading calendar.", Toast.LENGTH_SHORT).show();
        calendarDates = new ArrayList();
        excludedDates = new ArrayList();

        // the hospital code is appended to the holiday list URL
        String url = AppConstants.holidayListUrl + AppConstants.hospitalCode;
        StringRequest allDatesRequest = new StringRequest(
                com.android.volley.Request.Method.GET,
                url,
                new HolidayResponseListener(this),
                new ErrorActionListener(this, 1)
        );

        // Execute the request
        VolleySingleton.getInstance(this).addToRequestQueue(allDatesRequest);
    }

    /**
     * Both callers pass the date as a dd-MMM-yyyy key. It is appended to the URL unencoded,
     * followed by the department unit code.
     */
    public final void fetchSlotsForDate(String date, String deptUnitCode) {
        String slotEnquiryUrl = AppConstants.slotEnquiryUrl; //Get slot Url
        Integer numSix = ApiConstants.SIX;
        // touches are blocked while the slots load
        getWindow().setFlags(16, 16);
        this.progressCard.setVisibility(View.VISIBLE);
        // Emptying the list before the request means btnConfirm shows the no-slots toast until a
        // new list is assigned.
        this.slotList = new ArrayList();
        // 8 is View.GONE. The slot area stays hidden until something makes it visible again, for
        // example showContent.
        this.dataLayout.setVisibility(8);
        // Index 3 handles the response and index 4 handles errors. fetchHospitalSlots also passes
        // index 4 for its errors.
        StringRequest stringRequest = new StringRequest( com.android.volley.Request.Method.GET, slotEnquiryUrl + date + "&deptUnitCode=" + deptUnitCode, new ErrorActionListener(this, 3), new ErrorActionListener(this, 4));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Books the chosen slot: posts the payment/appointment record to the payment initiation
     * service. isPaid "1" with paymentType "Mobile Payment Gateway" pays now, isPaid "0" books to
     * pay at the hospital; flag is sent as transType. The answer goes to p case 13, which opens
     * the gateway or the appointment summary.
     */
    public final void fetchHospitalSlots(String crNo, String hospCode, String isPaid, String paymentType, String flag) {
        AppointmentDetails2 details = this.appointmentDetails;
        // getPatientDetails must return a record, because mobile, email, address and parent or
        // spouse names are read from it directly.
        com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord patient = this.paymentHelper.getPatientDetails();
        String amount = (details.fee == null || details.fee.isEmpty()) ? "0" : details.fee;
        // If no slot is loaded, an empty AppointmentSlot is used, so slot times are sent as
        // whatever its defaults are.
        AppointmentSlot slot = (this.slotList != null && !this.slotList.isEmpty()) ? (AppointmentSlot) this.slotList.get(0) : new AppointmentSlot();
        // One timestamp serves as transactionId, pgTransactionId and clientTransactionId. It is
        // also kept for the payment callbacks.
        this.transactionId = String.valueOf(System.currentTimeMillis());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("transactionId", this.transactionId);
            json.put("amount", amount);
            json.put("responseStatus", "Initiated");
            json.put("paymentMode", paymentType);
            json.put("pgTransactionId", this.transactionId);
            json.put("clientTransactionId", this.transactionId);
            json.put("originalAmount", amount);
            json.put("currency", "");
            // bankResponseStatus is "Initiated" only for pay-now bookings and empty for
            // pay-at-hospital bookings.
            json.put("bankResponseStatus", isPaid.equalsIgnoreCase("1") ? "Initiated" : "");
            json.put("bankcode", "");
            json.put("bank_reference_number", "");
            json.put("transactionDate", today);
            json.put("isValid", "1");
            json.put("isMobile", "1");
            json.put("serviceFlag", this.serviceType);
            json.put("isSchedulerProcessed", "0");
            json.put("episodeCode", "0");
            json.put("reason", "");
            json.put("hospCode", hospCode);
            json.put("deptCode", "");
            json.put("deptName", details.departmentName);
            json.put("deptUnitCode", this.departmentCode);
            json.put("deptUnitName", details.departmentName);
            json.put("tariffId", "");
            json.put("remarks", "NA");
            json.put("other_details", "None");
            json.put("firstName", details.firstName);
            json.put("lastName", details.lastName);
            json.put("mobileNumber", patient.mobileNo);
            json.put("email", patient.email);
            json.put("address", patient.address);
            json.put("gender", details.gender);
            json.put("age", details.age);
            json.put("fatherName", patient.fatherName);
            json.put("spouseName", patient.spouseName);
            json.put("crno", crNo);
            json.put("country", "");
            json.put("cin", "");
            json.put("apptNo", "");
            json.put("apptDate", details.opdDate);
            json.put("apptShift", details.shiftId);
            json.put("shiftName", details.shiftName);
            json.put("shiftSt", details.shiftStartTime);
            json.put("shiftEt", details.shiftEndTime);
            json.put("slostSt", slot.slotStartTime);
            json.put("slotEt", slot.slotEndTime);
            json.put("freeSlotDtl", details.slotId);
            json.put("slotStatus", "");
            json.put("apptStatus", "");
            json.put("paymentType", paymentType);
            json.put("transType", flag);
            json.put("hiddenBillVal", "");
            json.put("evisitApptNo", "");
            json.put("deviceType", "Android");
            json.put("appVersion", "");
            json.put("platform", "Mobile");
            json.put("ipAddress", "");
            json.put("userAgent", "");
            json.put("bill_req_no", "");
            json.put("patient_mid_name", details.middleName);
            json.put("actual_param_ref_id", "");
            json.put("is_paid", isPaid);
            json.put("dept_location", "");
            json.put("estamping_json_data", "");
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            // If the JSON cannot be built, the progress card is hidden and no request is sent.
            this.progressCard.setVisibility(View.GONE);
            return;
        }
        this.progressCard.setVisibility(View.VISIBLE);
        // Copied to a final local so the anonymous request subclass can read it in getHeaders.
        final SecurePreferences session = this.paymentHelper;
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST,
                AppConstants.APPOINTMENT_ENDPOINT_NEW_PAYMENT_URL, json,
                new androidx.camera.camera2.internal.p(13, this, json), new ErrorActionListener(this, 4)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // The token is read when Volley builds the request headers, not when this method
                // runs.
                headers.put("Authorization", "Bearer " + session.getToken());
                return headers;
            }
        };
        // 500 seconds with one retry, like the other payment initiations.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Shows the slot area while keeping the confirm label and button hidden (INVISIBLE, so they
     * still take up layout space).
     */
    public final void showContent() {
        confirmLabel.setVisibility(View.INVISIBLE);
        confirmButton.setVisibility(View.INVISIBLE);
        Integer numSix = ApiConstants.SIX;
        this.dataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the given message in a cancellable dialog titled "Transaction Failed". The OK button
     * goes to SlotDialogClickListener with index 2.
     */
    public final void showTransactionFailure(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setTitle((CharSequence) "Transaction Failed");
        builder.setCancelable(true);
        builder.setPositiveButton((CharSequence) "OK", new SlotDialogClickListener(this, 2));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
