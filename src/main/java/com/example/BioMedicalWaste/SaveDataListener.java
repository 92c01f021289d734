/*
 * Handles the string replies for the two barcode steps of a waste collection. In mode 0 it reads a
 * barcode check and either reports on the barcode or hands the stored values to the activity's
 * submitCollection. Any other mode treats the reply as a completed save, recording the collection
 * and showing a confirmation. The barcode, weight, location id, collector and progress dialog are
 * all fixed at construction for these steps.
 */
package com.example.BioMedicalWaste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.aiims_rx_creation.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SaveDataListener implements Response.Listener {
    public final int mode;
    public final String barcode;
    public final String collectedBy;
    public final BmwDashboardActivity activity;
    public final String weight;
    public final String locationId;
    public final AlertDialog progressDialog;



    public SaveDataListener(BmwDashboardActivity activity, String barcode, String weight, String locationId, String collectedBy, AlertDialog progressDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.barcode = barcode;
        this.weight = weight;
        this.locationId = locationId;
        this.collectedBy = collectedBy;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {

        switch (mode) {
            // Verify barcode response
            case 0: {
                activity.setLoading(false);
                try {
                    JSONArray responseArray = new JSONArray((String) response);

                    // An empty array is shown as barcode not found, and so is a first object
                    // without a status key or a reply that fails to parse.
                    if (responseArray.length() == 0) {
                        activity.showBarcodeNotFoundDialog();
                    } else {
                        JSONObject responseObject = responseArray.getJSONObject(0);

                        if (responseObject.has("status")) {
                            int status = responseObject.getInt("status");

                            // Only status 1 continues. Loading is set again just after being
                            // cleared because the flow goes on into submitCollection. Any other
                            // value, such as 0 or 2, is shown as the barcode already existing.
                            if (status == 1) {
                                activity.setLoading(true);
                                activity.submitCollection(barcode, weight, locationId, collectedBy, progressDialog);
                            } else {
                                activity.showBarcodeExistDialog();
                            }
                        } else {
                            activity.showBarcodeNotFoundDialog();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getMessage();
                    activity.showBarcodeNotFoundDialog();
                }
                break;
            }
            // New collection save response
            default: {
                String responseString = (String) response;
                activity.setLoading(false);
                // The three activity lists grow together, so index i in barcodeList, entries and
                // bagList describes the same saved collection.
                activity.barcodeList.add(barcode);
                activity.entries.add(weight);
                activity.bagList.add(locationId);
                View dialogView2 = activity.getLayoutInflater().inflate(R.layout.dialog_waste_collection_confirmation, null);
                // The rounded background replaces the layout's own only when the layout defines
                // one.
                if (dialogView2.getBackground() != null) {
                    dialogView2.setBackgroundResource(R.drawable.rounded_dialog_background);
                }
                TextView messageText2 = dialogView2.findViewById(R.id.dialog_message);
                messageText2.setText("Data collected successfully!\n\nBarcode: " + barcode
                        + "\nWeight: " + weight + " kg\nCollected By: " + collectedBy);
                AlertDialog confirmationDialog2 = new AlertDialog.Builder(activity)
                        .setView(dialogView2)
                        .setCancelable(true)
                        .create();
                dialogView2.findViewById(R.id.dialog_button).setOnClickListener(new com.lanrano.aiimsgeneric.eVisit.DialogDismissClickListener(confirmationDialog2, 4));
                confirmationDialog2.show();
                // progressDialog may be null; when it is given, it is closed only after the
                // confirmation dialog is shown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
            }
        }
    }

}
