package com.atom.atompaynetzsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity.WebViewActivity;

/**
 * The app's alert-dialog buttons, which the optimizer merged under this library-looking name (the
 * Atom SDK has no such public class). Types 2 (failed tariff payment) and 3 (discharge status)
 * close the dialog; type 7 closes the payment web view after its error; type 11 leaves a failed
 * prescription save for the desk dashboard.
 */
public final class i implements DialogInterface.OnClickListener {
    public final int a;
    public final Object b;

    public i(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (a) {
            case 7:
                dialog.dismiss();
                ((WebViewActivity) b).finish();
                return;
            case 11: {
                // The listener keeps its screen to itself; the dialog was built on that screen.
                Context context = ((Dialog) dialog).getContext();
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                Activity activity = (Activity) context;
                dialog.dismiss();
                activity.startActivity(new Intent(activity, DashboardActivity.class));
                activity.finish();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
