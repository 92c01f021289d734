/*
 * Parses the online drug search reply, a JSON array of objects with drugname and drugid, into the
 * adapter's name-to-id map and suggestion list, then attaches those suggestions to the drug field
 * of the advice form.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DrugListResponseListener implements Response.Listener {
   public final PrescriptionAdapter owner;

   public DrugListResponseListener(PrescriptionAdapter owner, String query) {
      this.owner = owner;
   }

   @Override
   public final void onResponse(Object response) {
      String responseString = (String) response;
      PrescriptionAdapter owner = this.owner;
      try {
         JSONArray jsonArray = new JSONArray(responseString);
         // An empty result returns before the clears, so the previous suggestions stay.
         if (jsonArray.length() == 0) return;
         // Both collections are cleared before parsing; an exception part way through leaves only
         // the items read so far and skips rebuilding the dropdown.
         owner.valueMap.clear();
         owner.pendingItems.clear();

         for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jobj = jsonArray.getJSONObject(i);
            String drugname = jobj.getString("drugname");
            String drugid = jobj.getString("drugid");

            // Trimmed names and ids keep the key equal to the cleaned name that
            // AddDrugClickListener looks up.
            owner.valueMap.put(drugname.trim(), drugid.trim());
            owner.pendingItems.add(drugname.trim());
         }

         int layoutId = android.R.layout.simple_list_item_1;
         Context context = owner.context;
         ArrayList list = owner.pendingItems;
         ArrayAdapter adapter = new ArrayAdapter(context, layoutId, list);
         owner.dropdownAdapter = adapter;

         DosageFormHolder advHolder = owner.drugAdviceHolder;
         // The new adapter replaces the suggestion source of the drug-name field.
         advHolder.frequencyInput.setAdapter(adapter);

         adapter.notifyDataSetChanged();
         owner.valueMap.toString();

      } catch (Exception e) {
         // Malformed responses are ignored
      }
   }
}
