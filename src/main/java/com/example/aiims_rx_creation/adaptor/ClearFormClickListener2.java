/*
 * Empties the test name, code and remarks inputs of a PrescriptionHolder when clicked, the same
 * reset AddTestClickListener performs after each add.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;

public final class ClearFormClickListener2 implements View.OnClickListener{

    public final PrescriptionHolder holder;

    public ClearFormClickListener2(PrescriptionHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        this.holder.testNameInput.setText("");
        this.holder.codeInput.setText("");
        this.holder.remarksInput.setText("");
    }
}
