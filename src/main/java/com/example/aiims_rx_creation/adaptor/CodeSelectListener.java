/*
 * Handles a pick from a suggestion list. It stores the chosen name, maps it to a code through the
 * lookup map, and passes that code with the current sample and lab codes to
 * PrescriptionAdapter.updateQuantity.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.Map;

public final class CodeSelectListener implements AdapterView.OnItemClickListener{
    public final Map lookupMap;
    public final DosageFormHolder holder;
    /**
     * One-element arrays used as shared mutable cells: a write to index 0 is seen by any other
     * code holding the same array.
     */
    public final String[] selectedCode;
    public final String[] selectedName;
    public final String[] labCodes;
    public final String[] sampleCodes;

    public final PrescriptionAdapter controller;

    public CodeSelectListener(PrescriptionAdapter controller, String[] selectedName, HashMap lookupMap, String[] selectedCode, DosageFormHolder holder, String[] sampleCodes, String[] labCodes) {
        this.controller = controller;
        this.selectedName = selectedName;
        this.lookupMap = lookupMap;
        this.selectedCode = selectedCode;
        this.holder = holder;
        this.sampleCodes = sampleCodes;
        this.labCodes = labCodes;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedMedicine = (String) parent.getItemAtPosition(position);
        this.selectedName[0] = selectedMedicine;
        String code = (String) this.lookupMap.get(this.selectedName[0]);
        // A value such as "A^B" keeps only the part before the first caret, giving "A". A value
        // without a caret, or null when the name is not in the map, is stored as it is.
        if (code != null && code.contains("^")) {
            String[] medicineInfo = code.split("\\^");
            this.selectedCode[0] = medicineInfo[0];
        } else {
            this.selectedCode[0] = code;
        }

        PrescriptionAdapter.updateQuantity(this.controller,this.holder, this.selectedCode[0], this.sampleCodes[0], this.labCodes[0]);
    }
}
