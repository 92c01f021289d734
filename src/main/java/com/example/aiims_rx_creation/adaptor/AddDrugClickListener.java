/*
 * Validates the drug-entry form of a prescription row and, if it passes, appends one drug as a
 * JSON object to the drug array held by the AppConfig singleton. Each click reads every field of
 * the DosageFormHolder and fills blanks with defaults. Stock checks run only in offline mode. The
 * drug, dose and frequency ids are then looked up in lists held by the PrescriptionAdapter.
 * valueMap is filled by the drug search in DrugSearchTextWatcher and DrugListResponseListener, and
 * a name missing from it stops the add. After an add both adapters are refreshed and the host
 * activity receives all four shared arrays.
 */
package com.example.aiims_rx_creation.adaptor;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.model.CodePair;
import com.example.aiims_rx_creation.model.NamePair;
import com.example.aiims_rx_creation.model.TripleText;
import com.example.aiims_rx_creation.util.AppConfig;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Handles drug addition and validation. */
public final class AddDrugClickListener implements View.OnClickListener {

    public final PrescriptionAdapter owner;
    public final DosageFormHolder form;
    public final DrugListAdapter adapter;

    public AddDrugClickListener(PrescriptionAdapter owner, DosageFormHolder form, DrugListAdapter adapter) {
        this.owner = owner;
        this.form = form;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        DosageFormHolder holder = form;
        // The text of frequencyInput is used as the chosen drug name, dosageInput as the dose
        // name, medicineInput as the frequency name and strengthInput as the start date; the rest
        // of the method keys off these.
        String selectedDrugName = holder.frequencyInput.getText().toString().trim();
        String dosage = holder.dosageInput.getText().toString();
        String frequency = holder.medicineInput.getText().toString();
        String strength = holder.strengthInput.getText().toString();

        // A blank start date defaults to today and is written back into the field, so the user
        // sees the value that gets stored.
        if (strength.isEmpty()) {
            // java.time is only available from API 26, so older devices format the same day with
            // SimpleDateFormat as yyyy-MM-dd.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                LocalDate today = LocalDate.now();
                String dateStr = today.format(androidx.appcompat.app.e0.D());
                strength = dateStr;
                holder.strengthInput.setText(dateStr);
            } else {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String dateStr = sdf.format(calendar.getTime());
                strength = dateStr;
                holder.strengthInput.setText(dateStr);
            }
        }

        String duration = holder.remarksInput.getText().toString();
        String quantity = androidx.profileinstaller.c.k(holder.quantityInput);
        String days = holder.durationInput.getText().toString();
        String morning = holder.doseSlot1.getText().toString();
        String noon = holder.doseSlot4.getText().toString();
        String evening = holder.doseSlot2.getText().toString();
        String night = holder.doseSlot3.getText().toString();

        // Drops the trailing "(Qty: ...)" suffix that the offline search adds to dropdown entries,
        // so "Drug A (Qty: 20)" becomes "Drug A" and matches the keys of valueMap and
        // adviceSources.
        String rawDrugName = selectedDrugName.replaceAll("\\(Qty:.*\\)$", "").trim();

        // Blank counts become "0" so the schedule string and the JSON never hold empty numbers and
        // the quantity parse below gets a number.
        if (morning.isEmpty()) morning = "0";
        if (evening.isEmpty()) evening = "0";
        if (noon.isEmpty()) noon = "0";
        if (night.isEmpty()) night = "0";
        if (quantity.isEmpty()) quantity = "0";
        if (days.isEmpty()) days = "0";

        // Each failed check shows an alert and returns before the form is cleared, so the user
        // keeps the input to correct it.
        if (com.example.aiims_rx_creation.util.ApiConfig.offlineMode) {
            if (dosage.isEmpty()) {
                new AlertDialog.Builder(owner.context)
                    .setTitle("Select Dosage")
                    .setMessage("Please select a dosage.")
                    .setPositiveButton("OK", null)
                    .show();
                return;
            }
            if (frequency.isEmpty()) {
                new AlertDialog.Builder(owner.context)
                    .setTitle("Select Frequency")
                    .setMessage("Please select a frequency.")
                    .setPositiveButton("OK", null)
                    .show();
                return;
            }

            // Available stock is the third text of the advice source whose name equals the drug,
            // ignoring case; with no match it stays "0", so any positive quantity is rejected.
            String firstValue = "0";
            for (TripleText triple : (List<TripleText>) owner.adviceSources) {
                String name = triple.first.trim();
                if (name.equalsIgnoreCase(rawDrugName.trim())) {
                    firstValue = triple.third;
                    break;
                }
            }

            int enteredQty = Integer.parseInt(quantity);
            int availableQty = Integer.parseInt(firstValue);
            String errorTitle = "Insufficient Quantity";

            // This runs before the zero tests: 5 against a stock of 3 fails here, while a blank
            // quantity (now 0) against stock 0 passes and is caught by the quantity check below.
            if (enteredQty > availableQty) {
                new AlertDialog.Builder(owner.context)
                    .setTitle(errorTitle)
                    .setMessage("The entered quantity exceeds the available quantity (" + firstValue + ").")
                    .setPositiveButton("OK", null)
                    .show();
                return;
            }

            if (days.equals("0")) {
                new AlertDialog.Builder(owner.context)
                    .setTitle("Insert days ")
                    .setMessage("Please select drug days.")
                    .setPositiveButton("OK", null)
                    .show();
                return;
            }

            if (quantity.equals("0")) {
                new AlertDialog.Builder(owner.context)
                    .setTitle("Invalid Quantity")
                    .setMessage("Please enter a valid drug quantity.")
                    .setPositiveButton("OK", null)
                    .show();
                return;
            }
        }

        // Without an id nothing is added and the form is left as typed.
        String drugId = (String) owner.valueMap.get(rawDrugName);
        if (drugId == null) {
            new AlertDialog.Builder(owner.context)
                .setTitle("Drug ID Missing")
                .setMessage("No drug ID found for the selected drug: " + rawDrugName)
                .setPositiveButton("OK", null)
                .show();
            return;
        }

        // The dose id is the part of the matching NamePair id before the first caret, so "12^TAB"
        // gives "12"; an unmatched dose falls back to "0".
        String drugNameId = null;
        for (NamePair pair : (List<NamePair>) owner.drugNames) {
            String name = pair.second;
            if (name.equals(dosage)) {
                String fullId = pair.first;
                String[] parts = fullId.split("\\^");
                drugNameId = parts.length > 0 ? parts[0] : fullId;
                break;
            }
        }
        if (drugNameId == null) drugNameId = "0";

        // The frequency id is the whole first value of the first CodePair whose name equals the
        // frequency text, or "0" if none matches.
        String freqId = null;
        for (CodePair pair : (List<CodePair>) owner.dosageItems) {
            String freqName = pair.second;
            if (freqName.equals(frequency)) {
                freqId = pair.first;
                break;
            }
        }
        if (freqId == null) freqId = "0";

        // Only a drug not yet in drugSelections is added; otherwise the Already Added alert is
        // shown.
        if (!owner.drugSelections.contains(rawDrugName)) {
            try {
                JSONObject drugObj = new JSONObject();
                drugObj.put("drugName", rawDrugName);
                drugObj.put("drugId", drugId);
                drugObj.put("doseName", dosage);
                drugObj.put("doseId", drugNameId);
                drugObj.put("freqName", frequency);
                drugObj.put("freqId", freqId);
                drugObj.put("days", days);
                // These key names, including doesQty, are what readers of the shared drug array
                // see, so renaming one changes the saved format; endDate is always empty.
                drugObj.put("doesQty", quantity);
                drugObj.put("startDate", strength);
                drugObj.put("endDate", "");
                drugObj.put("remarks", duration);

                // Slot order is doseSlot1, doseSlot2, doseSlot4, doseSlot3; with slot1=1, slot4=1
                // and the others blank the schedule is "1-0-1-0".
                String schedule = morning + "-" + evening + "-" + noon + "-" + night;
                drugObj.put("dosageSchedule", schedule);

                String finalDrugId = drugId;
                // The selection is recorded only after every put has succeeded, so a JSONException
                // leaves drugSelections unchanged.
                owner.drugSelections.add(finalDrugId);
                owner.chiefSelections.toString();

                AppConfig appConfig = AppConfig.getInstance();
                // The entry is appended to the singleton's array in place, so any screen reading
                // AppConfig sees it.
                JSONArray mainDrugJsonArray = (JSONArray) appConfig.drugArray;
                mainDrugJsonArray.put(drugObj);

                adapter.notifyDataSetChanged();
                owner.drugAdviceAdapter.notifyDataSetChanged();

                // callbacks may be null; when set, it must be a CreateRxActivity, which gets all
                // four shared arrays after each add.
                CreateRxCallback callbackListener = owner.callbacks;
                if (callbackListener != null) {
                    AppConfig appConfig2 = AppConfig.getInstance();
                    JSONArray chiefArray = (JSONArray) appConfig2.chiefComplaintArray;
                    JSONArray investigationArray = (JSONArray) appConfig2.investigationArray;
                    JSONArray followUpArray = (JSONArray) appConfig2.followUpArray;
                    JSONArray drugArrayAll = (JSONArray) appConfig2.drugArray;
                    ((CreateRxActivity) callbackListener).logJsonArrays(chiefArray, investigationArray, followUpArray, drugArrayAll);
                }
            } catch (JSONException e) {
                // A JSON failure is only printed; the form below is still cleared.
                e.printStackTrace();
            }
        } else {
            new AlertDialog.Builder(owner.context)
                .setTitle("Already Added")
                .setMessage("The drug you are trying to add is already in the list.")
                .setPositiveButton("OK", null)
                .show();
        }

        // This runs after an add and after the duplicate alert, but not after a validation return;
        // the start date and the four dose slots are not cleared and carry over to the next drug.
        holder.frequencyInput.setText("");
        holder.dosageInput.setText("");
        holder.medicineInput.setText("");
        holder.frequencyLayout.setVisibility(View.GONE);
        holder.durationInput.setText("");
        holder.remarksInput.setText("");
        holder.quantityInput.setText("");
    }
}
