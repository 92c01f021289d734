/*
 * Reacts to a frequency being picked from a suggestion list. It stores the name and its looked-up
 * code in shared one-element arrays and hands the codes to PrescriptionAdapter.updateQuantity. It
 * then fills the holder's four dose slots with the pattern for that frequency.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.Map;

public final class FrequencySelectListener implements AdapterView.OnItemClickListener{

    public final Map lookupMap;
    /**
     * Only index 0 is read; it is the per-dose amount copied into each active slot.
     */
    public final String[] doseQuantity;
    public final DosageFormHolder holder;
    public final String[] selectedCode;
    public final String[] selectedName;
    public final String[] labCodes;
    public final String[] sampleCodes;

    public final PrescriptionAdapter controller;


    public FrequencySelectListener(PrescriptionAdapter controller,String[] selectedName, HashMap lookupMap, String[] selectedCode, DosageFormHolder holder, String[] sampleCodes, String[] labCodes, String[] doseQuantity) {
        this.controller = controller;
        this.selectedName = selectedName;
        this.lookupMap = lookupMap;
        this.selectedCode = selectedCode;
        this.holder = holder;
        this.sampleCodes = sampleCodes;
        this.labCodes = labCodes;
        this.doseQuantity = doseQuantity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedFrequency = (String) parent.getItemAtPosition(position);
        this.selectedName[0] = selectedFrequency;
        // Null when the name is missing from the map, and it is still passed on to updateQuantity.
        this.selectedCode[0] = (String) this.lookupMap.get(this.selectedName[0]);
        PrescriptionAdapter.updateQuantity(this.controller,this.holder, this.sampleCodes[0], this.selectedCode[0], this.labCodes[0]);
        // Matching is exact and case-sensitive. With doseQuantity[0] = "2", OD gives slots
        // 2,0,0,0; BD gives 2,0,0,2; TDS gives 2,2,2,0; QID gives 2,2,2,2.
        if ("OD".equals(this.selectedName[0])) {
            this.holder.frequencyLayout.setVisibility(View.VISIBLE);
            this.holder.doseSlot1.setText(this.doseQuantity[0]);
            this.holder.doseSlot2.setText("0");
            this.holder.doseSlot3.setText("0");
            this.holder.doseSlot4.setText("0");
        } else if ("BD".equals(this.selectedName[0])) {
            this.holder.frequencyLayout.setVisibility(View.VISIBLE);
            this.holder.doseSlot1.setText(this.doseQuantity[0]);
            this.holder.doseSlot2.setText("0");
            this.holder.doseSlot3.setText("0");
            this.holder.doseSlot4.setText(this.doseQuantity[0]);
        } else if ("TDS".equals(this.selectedName[0])) {
            this.holder.frequencyLayout.setVisibility(View.VISIBLE);
            this.holder.doseSlot1.setText(this.doseQuantity[0]);
            this.holder.doseSlot2.setText(this.doseQuantity[0]);
            this.holder.doseSlot4.setText("0");
            this.holder.doseSlot3.setText(this.doseQuantity[0]);
        } else if ("QID".equals(this.selectedName[0])) {
            this.holder.frequencyLayout.setVisibility(View.VISIBLE);
            this.holder.doseSlot1.setText(this.doseQuantity[0]);
            this.holder.doseSlot2.setText(this.doseQuantity[0]);
            this.holder.doseSlot4.setText(this.doseQuantity[0]);
            this.holder.doseSlot3.setText(this.doseQuantity[0]);
        } else {
            // Any other frequency hides the slot layout and leaves the slot texts as they were.
            this.holder.frequencyLayout.setVisibility(View.GONE);
        }
    }
}
