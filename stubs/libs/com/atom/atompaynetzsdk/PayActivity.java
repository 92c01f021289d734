/*
 * Stand-in for the Atom PayNetz SDK's PayActivity (com.atom.atompaynetzsdk, a vendor AAR), which no
 * registry here serves. It takes no payment: it answers "not paid" (RESULT_CANCELED, with the
 * status extra "cancel") and closes.
 */
package com.atom.atompaynetzsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("status", "cancel");
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
