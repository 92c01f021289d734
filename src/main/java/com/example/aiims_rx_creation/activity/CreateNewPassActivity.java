/*
 * Shows the new-password screen. onCreate inflates the layout, checks twelve views, wraps them
 * with the root in an ActivityLoginDrDeskBinding and sets the root as content. The save button
 * gets a listener of type k. savePassword validates the two password fields against the binding,
 * so it needs onCreate to have run first. The binding field is public and is the only state this
 * activity keeps.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.ActivityLoginDrDeskBinding;
import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

public class CreateNewPassActivity extends AppCompatActivity {
    public ActivityLoginDrDeskBinding loginDrDeskBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(LayoutIds.activity_create_new_pass, null, false);
        // i is reassigned to each view's ID just before that view is looked up. The first null
        // result skips every later check and reaches the throw with i still naming that view.
        int i = ViewIds.appNameTextView;
        TextView textView = (TextView) inflate.findViewById(i);
        if (textView != null) {
            i = ViewIds.confirmPasswordEditText;
            EditText editText = (EditText) inflate.findViewById(i);
            if (editText != null) {
                i = ViewIds.crTv;
                TextView textView2 = (TextView) inflate.findViewById(i);
                if (textView2 != null) {
                    i = ViewIds.crTv2;
                    TextView textView3 = (TextView) inflate.findViewById(i);
                    if (textView3 != null) {
                        i = ViewIds.doctorLoginTextView;
                        TextView textView4 = (TextView) inflate.findViewById(i);
                        if (textView4 != null) {
                            i = ViewIds.headerContainer;
                            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(i);
                            if (linearLayout != null) {
                                i = ViewIds.loaderOverlay;
                                CardView cardView = (CardView) inflate.findViewById(i);
                                if (cardView != null) {
                                    i = ViewIds.loadingWavy;
                                    LoadingCircleFady loadingCircleFady = (LoadingCircleFady) inflate.findViewById(i);
                                    if (loadingCircleFady != null) {
                                        i = ViewIds.locationTextView;
                                        TextView textView5 = (TextView) inflate.findViewById(i);
                                        if (textView5 != null) {
                                            i = ViewIds.logoImageView;
                                            ImageView imageView = (ImageView) inflate.findViewById(i);
                                            if (imageView != null) {
                                                i = ViewIds.newPassswordEditText;
                                                EditText editText2 = (EditText) inflate.findViewById(i);
                                                if (editText2 != null) {
                                                    i = ViewIds.save_Button;
                                                    Button button = (Button) inflate.findViewById(i);
                                                    if (button != null) {
                                                        // The binding is created only once all twelve
                                                        // lookups have returned non-null views. The root is
                                                        // cast to RelativeLayout, so the layout's top
                                                        // element must be one.
                                                        this.loginDrDeskBinding = new ActivityLoginDrDeskBinding((RelativeLayout) inflate, textView, editText, textView2, textView3, textView4, linearLayout, cardView, loadingCircleFady, textView5, imageView, editText2, button);
                                                        // The listener is attached after setContentView, on
                                                        // the same view instance now shown, so clicks on the
                                                        // visible button reach it.
                                                        setContentView((RelativeLayout) inflate);
                                                        ((Button) this.loginDrDeskBinding.saveButton).setOnClickListener(new com.brentvatne.exoplayer.k(this, 12));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name, so the crash message says
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Save on the new-password screen: both fields must be filled and equal; the screen then
     * closes and the desk login shows again. No service to store the password is known to this
     * screen, so nothing is sent.
     */
    public final void savePassword() {
        // Both values are trimmed before any check. Surrounding spaces are ignored, and input made
        // only of spaces counts as empty.
        String newPassword = loginDrDeskBinding.newPassswordEditText.getText().toString().trim();
        String confirmPassword = loginDrDeskBinding.confirmPasswordEditText.getText().toString().trim();
        // Either field being empty stops here with a short toast and leaves both fields as typed.
        if (newPassword.isEmpty() || confirmPassword.isEmpty()) {
            Toast.makeText(this, "Please enter the new password twice", Toast.LENGTH_SHORT).show();
            return;
        }
        // String.equals is exact and case-sensitive after trimming. " abc" and "abc " match, but
        // "Abc" and "abc" do not.
        if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(this, "Passwords do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        // finish is reached only when both fields are non-empty and equal. Every other path
        // returns earlier with the screen still open.
        finish();
    }
}
