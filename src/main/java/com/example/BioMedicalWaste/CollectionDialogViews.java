package com.example.BioMedicalWaste;

import android.widget.EditText;

/**
 * The entry fields of the bag collection dialog (bmw_alert_dialog), under the names its handlers
 * read them by: add-more (ClickRouter 10), save (DispatchClickListener 5) and the scan result
 * (CallbackHandler 17). The collected-by field is the waste type of a check and the remark of a
 * save.
 */
public final class CollectionDialogViews {
    public final EditText barcodeInput;
    public final EditText bagBarcodeInput;
    public final EditText scanCodeInput;
    public final EditText kgInput;
    public final EditText gramInput;
    public final EditText wasteTypeInput;
    public final EditText remarkInput;

    public CollectionDialogViews(EditText barcode, EditText kg, EditText grams, EditText collectedBy) {
        this.barcodeInput = barcode;
        this.bagBarcodeInput = barcode;
        this.scanCodeInput = barcode;
        this.kgInput = kg;
        this.gramInput = grams;
        this.wasteTypeInput = collectedBy;
        this.remarkInput = collectedBy;
    }
}
