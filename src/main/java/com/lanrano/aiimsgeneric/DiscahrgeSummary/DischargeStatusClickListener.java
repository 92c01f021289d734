/*
 * Click handler for rows not yet discharged: shows a dialog on the adapter's context whose message
 * is the entry's status text, with a single OK button.
 */
package com.lanrano.aiimsgeneric.DiscahrgeSummary;

import android.app.AlertDialog;
import android.view.View;

import com.atom.atompaynetzsdk.i;

public final class DischargeStatusClickListener implements View.OnClickListener {
    public final DischargeListAdapter adapter;
    public final DischargeEntry entry;

    public DischargeStatusClickListener(DischargeListAdapter adapter, DischargeEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setMessage(this.entry.dischargeStatus);
        // Cancelable, so back or a tap outside also dismisses it.
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new i(this, 3));
        builder.create().show();
    }
}
