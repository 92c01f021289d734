package com.example.BioMedicalWaste;

import android.view.View;

/**
 * The view binding of the bag collection dialog (bmw_alert_dialog), in the order its views are
 * looked up: a root CardView, b location field, c location list, d add-more button, e save
 * button, f close button, g collected-by, h date, i barcode, j barcode-scanner button, k grams,
 * l kilograms. Callers cast the views.
 */
public final class CollectionDialogBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;

    public CollectionDialogBinding(View root, View locationSpinner, View locationSpinners, View addMoreButton,
                                   View saveButton, View closeButton, View collectedBy, View date, View barcode,
                                   View barcodeScannerButton, View weightGrams, View weightKg) {
        this.a = root;
        this.b = locationSpinner;
        this.c = locationSpinners;
        this.d = addMoreButton;
        this.e = saveButton;
        this.f = closeButton;
        this.g = collectedBy;
        this.h = date;
        this.i = barcode;
        this.j = barcodeScannerButton;
        this.k = weightGrams;
        this.l = weightKg;
    }
}
