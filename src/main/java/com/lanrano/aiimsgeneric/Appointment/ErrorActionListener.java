/*
 * Serves the OPD slot screen's network and UI callbacks from one class. type picks the branch in
 * onResponse and onErrorResponse; onActivityResult and onItemSelected ignore it. All state lives
 * on the activity. A date tap writes the chosen label and asks for that date's slots, and the
 * answer is parsed here into activity.slotList and decides whether confirm is shown. The
 * payment-setting answer only sets activity.paymentEnabled.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentSlot;
import com.lanrano.aiimsjammu.R;
import com.lanrano.aiimsgeneric.Teleconsultency.adapter.OnItemSelectedListener;
import com.lanrano.aiimsgeneric.Teleconsultency.model.StringPair;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callbacks of OPDAppointmentSlotSelectionActivity, chosen by type:
 * 0 the result of a launched payment screen, 1 the holiday list failed, 2 a tap on the date
 * strip, 3 and 4 the slot enquiry's answer and failure, 5 and 6 the payment setting's answer and
 * failure.
 */
public final class ErrorActionListener implements ActivityResultCallback<ActivityResult>, OnItemSelectedListener,
        Response.Listener<String>, Response.ErrorListener {
    public final OPDAppointmentSlotSelectionActivity activity;
    public final int type;

    public ErrorActionListener(OPDAppointmentSlotSelectionActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only logs the result code; nothing on the screen changes.
        Log.d("OPDSlots", "returned with result " + result.getResultCode());
    }

    @Override
    public void onItemSelected(int index) {
        // An index outside activity.slots is ignored, so an empty strip or a stale position does
        // nothing.
        if (index < 0 || index >= this.activity.slots.size()) {
            return;
        }
        StringPair date = (StringPair) this.activity.slots.get(index);
        this.activity.selectedDateText.setText(date.second);
        // StringPair.first is the key sent to the slot enquiry and second is the label shown. The
        // new adapter gets the tapped index over the same list.
        this.activity.fetchSlotsForDate(date.first, this.activity.departmentCode);
        this.activity.dateRecyclerView.setAdapter(
                new AppointmentAdapter(this.activity.getApplicationContext(), this.activity.slots, index, 1));
    }

    @Override
    public void onResponse(String response) {
        OPDAppointmentSlotSelectionActivity screen = this.activity;
        // Because of trimming and case-folding, " 0 " also disables payment, while any other text,
        // including an empty body, enables it.
        if (this.type == 5) {
            // The payment setting: "0" books without online payment.
            screen.paymentEnabled = !response.trim().equalsIgnoreCase("0");
            return;
        }
        // Flag 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE. Clearing it and hiding the
        // progress card happen before parsing, so the screen takes touches again even when the
        // body can't be read.
        screen.getWindow().clearFlags(16);
        screen.progressCard.setVisibility(View.GONE);
        try {
            JSONObject all = new JSONObject(response);
            if (all.optString("status").equalsIgnoreCase("0")) {
                screen.noSlotsText.setVisibility(View.VISIBLE);
                screen.slotDescriptionText.setText("No slot is available for the selected date, Kindly select another date.");
                screen.imgThumbs.setBackgroundResource(R.drawable.thumbs_down);
                return;
            }
            // Entries are appended to activity.slotList, so the count shown below is its size
            // after this answer's entries are added.
            JSONArray list = all.getJSONArray("slot_list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject slotObj = list.getJSONObject(i);
                AppointmentSlot slot = new AppointmentSlot();
                slot.opdDate = slotObj.optString("DT");
                slot.shiftId = slotObj.optString("SHIFT");
                slot.shiftName = slotObj.optString("SHIFTNAME");
                slot.slotStartTime = slotObj.optString("SLOTST");
                slot.slotEndTime = slotObj.optString("SLOTET");
                slot.slotId = slotObj.optString("FREESLOTDETAIL");
                slot.opdTime = slot.slotStartTime;
                // slotTime joins the DT value and SLOTST with one space; opdTime is the start time
                // alone.
                slot.slotTime = slot.opdDate + " " + slot.slotStartTime;
                screen.slotList.add(slot);
            }
            // A status other than "0" with an empty slot_list still sets the slots_available image
            // and "0 Slots Available", but keeps the no-slots text visible and confirm hidden.
            screen.noSlotsText.setVisibility(screen.slotList.isEmpty() ? View.VISIBLE : View.GONE);
            screen.imgThumbs.setBackgroundResource(R.drawable.slots_available);
            screen.availableSlotsText.setText(screen.slotList.size() + " Slots Available");
            screen.slotDescriptionText.setText("Please press confirm to book the appointment.");
            screen.showContent();
            OPDAppointmentSlotSelectionActivity.confirmButton.setVisibility(screen.slotList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        } catch (Exception e) {
            // A missing slot_list or an unreadable body only shows the no-slots text; slots added
            // before the failing entry stay in the list.
            e.printStackTrace();
            screen.noSlotsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.type) {
            case 1:
                // Without the holiday list no date is excluded.
                OPDAppointmentSlotSelectionActivity.populateSlots(this.activity);
                return;
            case 6:
                // Only logged, so activity.paymentEnabled keeps whatever value it had.
                Log.e("OPDSlots", "payment setting failed", error);
                return;
            default:
                this.activity.getWindow().clearFlags(16);
                this.activity.progressCard.setVisibility(View.GONE);
                ErrorHandler.handleVolleyError(this.activity, error);
        }
    }
}
