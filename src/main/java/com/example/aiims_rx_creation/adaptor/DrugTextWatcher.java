/*
 * Keeps a one-element text holder in step with a field and recalculates the quantity through
 * PrescriptionAdapter.updateQuantity on every change.
 */
package com.example.aiims_rx_creation.adaptor;

import android.text.Editable;
import android.text.TextWatcher;

public final class DrugTextWatcher implements TextWatcher {
    public final PrescriptionAdapter owner;
    /**
     * The arrays are shared with the creator, so the latest text is visible outside, and changes
     * to ids[0] or names[0] made later are picked up on the next change.
     */
    public final String[] textHolder;
    public final DosageFormHolder form;
    public final String[] ids;
    public final String[] names;

    public DrugTextWatcher(PrescriptionAdapter owner, String[] textHolder, DosageFormHolder form, String[] ids, String[] names) {
        this.owner = owner;
        this.textHolder = textHolder;
        this.form = form;
        this.ids = ids;
        this.names = names;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textHolder[0] = s.toString();
        // Also fires on programmatic setText, passing the form with the current id, name and text.
        PrescriptionAdapter.updateQuantity(owner, form, ids[0], names[0], textHolder[0]);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No implementation needed
    }
}
