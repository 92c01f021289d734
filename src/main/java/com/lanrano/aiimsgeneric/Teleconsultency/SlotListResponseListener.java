/*
 * Fills the slot selection screen from the slot-list reply. The progress area is hidden first. An
 * empty slot_list hides the slot area and shows a thumbs-down image with a message asking for
 * another date. A non-empty list shows the slot area and a count message, and appends one
 * SlotDetail per entry to the activity's slotList. Both cases then show the content area, while a
 * JSON error hides progress and content instead.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Teleconsultency.model.SlotDetail;
import com.lanrano.aiimsjammu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SlotListResponseListener implements Response.Listener<String> {
  public final SlotSelectionActivity activity;

  public SlotListResponseListener(final SlotSelectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(final String response) {

    this.activity.progressLayout.setVisibility(View.GONE);
    try {
      final JSONObject obj = new JSONObject(response);
      final JSONArray slots = obj.getJSONArray("slot_list");
      if (slots.length() == 0) {
        this.activity.slotsLayout.setVisibility(View.GONE);
        this.activity.summaryText.setText(this.activity.screening.summary);
        this.activity.messageText.setText(
            "No slot is available for the selected date, Kindly select another date.");
        this.activity.statusImage.setBackgroundResource(R.drawable.thumbs_down);
      } else {
        this.activity.statusImage.setBackgroundResource(R.drawable.slots_available);
        this.activity.slotsLayout.setVisibility(View.VISIBLE);
        this.activity.summaryText.setText(this.activity.screening.summary);
        // With three entries the text reads "3 Slots Available, Please press confirm to raise
        // appointment request."
        this.activity.messageText.setText(slots.length()
            + " Slots Available, Please press confirm to raise appointment request.");
        JSONObject objData;
        String date;
        String shift;
        for (int i = 0; i < slots.length(); i++) {
          objData = slots.getJSONObject(i);
          date = objData.getString("DT");
          shift = objData.getString("SHIFT");
          // Every entry must carry each of these keys, because getString throws JSONException when
          // a key is missing, which sends the whole reply to the catch branch.
          objData.getString("SHIFTNAME");
          final String shiftStart = objData.getString("SHIFTST");
          final String shiftEnd = objData.getString("SHIFTET");
          final String slotStart = objData.getString("SLOTST");
          final String slotEnd = objData.getString("SLOTET");
          final String freeSlots = objData.getString("FREESLOTDETAIL");
          objData.getString("SLOTSTATUS");
          objData.getString("OPDSLOTS");
          objData.getString("IPDSLOTS");
          objData.getString("OPDBOOKEDSLOTS");
          objData.getString("IPDBOOKEDSLOTS");
          // Entries are appended to what slotList already holds. If a later entry fails to parse,
          // the entries added before it stay in the list.
          this.activity.slotList.add(
              new SlotDetail(date, shift, shiftStart, shiftEnd, slotStart, slotEnd, freeSlots));
        }
      }
      this.activity.contentLayout.setVisibility(View.VISIBLE);
    } catch (final JSONException e) {
      // Content is hidden even if the success branch had already changed some views, so a
      // malformed reply shows neither the spinner nor the content.
      this.activity.progressLayout.setVisibility(View.GONE);
      this.activity.contentLayout.setVisibility(View.GONE);
      e.printStackTrace();
    }
  }
}
