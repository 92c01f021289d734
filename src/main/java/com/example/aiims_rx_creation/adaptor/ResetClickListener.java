/*
 * Restores an item form on click: it calls setSelection(1) on the name input and setSelection(0)
 * on the code input, empties the three text inputs, then calls AppConfig.resetState on the helper.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;

import com.example.aiims_rx_creation.util.AppConfig;

public final class ResetClickListener implements View.OnClickListener {

    public final ItemFormHolder form;
    public final AppConfig helper;

    public ResetClickListener(ItemFormHolder form, AppConfig helper) {
        this.form = form;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        ItemFormHolder item = this.form;
        item.nameInput.setSelection(1);
        item.codeInput.setSelection(0);
        item.remarksInput.setText("");
        item.quantityInput.setText("");
        item.instructionInput.setText("");
        this.helper.resetState();
    }
}
