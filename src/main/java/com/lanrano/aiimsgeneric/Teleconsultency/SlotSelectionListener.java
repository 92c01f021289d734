/*
 * Drives the slot-selection screen in three roles: date-item click handler, Volley listener for a
 * date's slot list, and Volley error handler whose behaviour depends on type. A date click shows
 * its label and requests that date's slots for the current department. The reply either switches
 * the screen to a no-slots state or fills the grid with a SlotAdapter and shows the confirm
 * button.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.GridView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Teleconsultency.adapter.OnItemSelectedListener;
import com.lanrano.aiimsgeneric.Teleconsultency.adapter.SlotAdapter;
import com.lanrano.aiimsgeneric.Teleconsultency.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Teleconsultency.model.SlotDetail;
import com.lanrano.aiimsgeneric.Teleconsultency.model.StringPair;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SlotSelectionListener  implements OnItemSelectedListener,Response.ErrorListener ,Response.Listener{
    /**
     * In onErrorResponse, 1 selects the calendar-load path and any other value selects the
     * slot-fetch path. The other two callbacks ignore this value.
     */
    public final int type;
    public final TeleAppointmentSlotSelectionActivity activity;


    public SlotSelectionListener(TeleAppointmentSlotSelectionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int i) {
        // Items in activity.slots are StringPair values: second is the label shown on screen, and
        // first is passed with deptCode to fetchSlotsForDate.
        StringPair slot = (StringPair)activity.slots.get(i);
        activity.tv_selected_date.setText(slot.second);
        activity.fetchSlotsForDate(slot.first, activity.deptCode);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (type) {
            case 1: {
                // If the calendar fails to load, the dialog offers Retry and Exit through
                // DialogActionListener, with codes 1 and 0.
                activity.progressBarCardView.setVisibility(8);
                (new AlertDialog.Builder(activity))
                        .setTitle("Error")
                        .setMessage("Unable to load calendar. Do you want to try again or exit?")
                        .setPositiveButton("Retry", new DialogActionListener(activity,1))
                        .setNegativeButton("Exit", new DialogActionListener(activity,0)).show();
            }
            break;
            default: {
                Button confirmButton = TeleAppointmentSlotSelectionActivity.confirmButton;
                // 16 is FLAG_NOT_TOUCHABLE, so clearing it re-enables touch. The grid and the date
                // row are then hidden in favour of the no-slots text.
                activity.getWindow().clearFlags(16);
                activity.progressBarCardView.setVisibility(8);
                activity.linearLayout.setVisibility(8);
                activity.gridView.setVisibility(8);
                activity.noSlotsText.setVisibility(0);
            }
        }
    }

    @Override
    public final void onResponse(Object object) {

        String response = (String) object;
        JSONArray slotsObj = null;
        Button confirmButton = TeleAppointmentSlotSelectionActivity.confirmButton;
        activity.getWindow().clearFlags(16);
        // selectedDates is replaced on every reply, so slots from an earlier date never mix with
        // the new ones.
        activity.selectedDates = new ArrayList();

        try {
            JSONObject allResponse = new JSONObject(response);
            activity.progressBarCardView.setVisibility(8);
            String status = allResponse.getString("status");
            // status is compared as text. "0" shows the no-slots state; any other value is treated
            // as having slots and requires slot_list.
            if (status.equalsIgnoreCase("0")) {
                activity.gridView.setVisibility(8);
                activity.noSlotsText.setVisibility(0);
                activity.tv_available_slots.setText(activity.appointmentDetails.displayText);
                activity.tv_dept_code.setText("No slot is available for the selected date, Kindly select another date.");
                activity.img_thumbs.setBackgroundResource(R.drawable.thumbs_down);
            } else {
                slotsObj = allResponse.getJSONArray("slot_list");
                activity.img_thumbs.setBackgroundResource(R.drawable.slots_available);
                confirmButton.setVisibility(0);
                activity.tv_available_slots.setText(activity.appointmentDetails.displayText);
                // The count is the raw array length, so it includes slots the filter below drops.
                // For example, 5 entries with one dropped say 5 here while the grid shows 4.
                activity.tv_dept_code.setText(slotsObj.length() + " Slots Available, Please press confirm to raise appointment request.");

                String val8;
                String val7;
                String val6;
                String val5;
                String val4;
                String val3;
                String val2;
                String val1;
                for (int i = 0, indices = slotsObj.length(); i < indices; i++) {
                    JSONObject slotObj = slotsObj.getJSONObject(i);
                    val1 = slotObj.getString("DT");
                    val2 = slotObj.getString("SHIFT");
                    val3 = slotObj.getString("SHIFTNAME");
                    val4 = slotObj.getString("SHIFTST");
                    val5 = slotObj.getString("SHIFTET");
                    val6 = slotObj.getString("SLOTST");
                    val7 = slotObj.getString("SLOTET");
                    val8 = slotObj.getString("FREESLOTDETAIL");
                    // getString throws on any missing key, so each key here must be present,
                    // although only seven values go into SlotDetail. One bad slot sends the whole
                    // reply to the catch.
                    String SLOTSTATUS0 = slotObj.getString("SLOTSTATUS");
                    String OPDSLOTS = slotObj.getString("OPDSLOTS");
                    String IPDSLOTS = slotObj.getString("IPDSLOTS");
                    String OPDBOOKEDSLOTS = slotObj.getString("OPDBOOKEDSLOTS");
                    String IPDBOOKEDSLOTS = slotObj.getString("IPDBOOKEDSLOTS");
                    // Skip slots running from 23:xx to 00:xx
                    if (!(val6.startsWith("23") && val7.startsWith("00"))) {
                        // For example, SLOTST "23:30" with SLOTET "00:00" is skipped, while
                        // "22:30" to "23:00" is kept.
                        activity.selectedDates.add(new SlotDetail(val1, val2, val4, val5, val6, val7, val8));
                    }
                }

                GridView gridView = activity.gridView;
                ArrayList timeSlots = activity.selectedDates;
                AppointmentDetails appointmentDetails = activity.appointmentDetails;
                SlotAdapter slotAdapter = new SlotAdapter();
                // -1 is below every grid index, so it matches no position.
                slotAdapter.selectedPosition = -1;
                slotAdapter.context =  activity;
                slotAdapter.slots = timeSlots;
                slotAdapter.appointment = appointmentDetails;
                new SecurePreferences(activity, 10);

                gridView.setAdapter(slotAdapter);
                activity.gridView.setVisibility(0);
                activity.noSlotsText.setVisibility(8);

            }
        } catch (JSONException e) {
            // Any JSON failure, including a missing key in one slot, ends in the no-slots state.
            // selectedDates may still hold slots parsed before the error, and the confirm button
            // stays visible if the failure came after it was shown.
            activity.getWindow().clearFlags(16);
            activity.progressBarCardView.setVisibility(8);
            activity.tv_available_slots.setText(activity.appointmentDetails.displayText);
            activity.tv_dept_code.setText("No slot is available for the selected date, Kindly select another date.");
            activity.img_thumbs.setBackgroundResource(R.drawable.thumbs_down);
            activity.gridView.setVisibility(8);
            activity.noSlotsText.setVisibility(0);
            e.printStackTrace();
        }

    }
}
