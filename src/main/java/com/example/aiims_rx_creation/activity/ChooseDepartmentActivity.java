/*
 * Builds the department-choice screen. onCreate inflates the layout, checks each view it needs,
 * wraps them in ChooseDepartmentBinding and makes the root the content view. It then creates a
 * DeskSession, a z session and an AuthRepository, turns loading on and calls fetchToken with a
 * callback. Three buttons get ChooseDepartmentClickListener with actions 0, 1 and 2. setLoading
 * toggles the progress card together with touch blocking on the window.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;
import androidx.cardview.widget.CardView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.ChooseDepartmentBinding;
import com.example.aiims_rx_creation.util.DeskSession;
import com.example.aiims_rx_creation.util.AuthRepository;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class ChooseDepartmentActivity extends AppCompatActivity {
    public static final int SELECTION_MODE = 0;
    public ChooseDepartmentBinding chooseDepartmentBinding;
    public final ArrayList departmentCodes = new ArrayList();
    public final ArrayList departmentNames = new ArrayList();
    public AuthRepository locationHelper;
    public CardView progressCard;
    public z session;
    // Names the department list listener and request use for the binding, unit codes and session.
    public static final int REQUEST_CODE = 1;
    /**
     * onCreate assigns it from chooseDepartmentBinding, so both fields refer to one binding
     * object.
     */
    public ChooseDepartmentBinding binding;
    public final ArrayList unitCodes = new ArrayList();
    public DeskSession sessionManager;

    @Override
    public final void onCreate(Bundle bundle) {
        // i is the action code later given to the continue button's listener.
        int i = 1;
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(LayoutIds.activity_choose_dept, null, false);
        // i2 is moved to each view's ID before that view's lookup. A null result therefore leaves
        // it naming the missing view when the throw runs.
        int i2 = ViewIds.continue_button;
        Button button = (Button) inflate.findViewById(i2);
        if (button != null) {
            i2 = ViewIds.department_icon;
            ImageView imageView = (ImageView) inflate.findViewById(i2);
            if (imageView != null) {
                i2 = ViewIds.departmentSpinner;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) inflate.findViewById(i2);
                if (autoCompleteTextView != null) {
                    i2 = ViewIds.oldDrDeskButton;
                    Button button2 = (Button) inflate.findViewById(i2);
                    if (button2 != null) {
                        i2 = ViewIds.skipButton;
                        Button button3 = (Button) inflate.findViewById(i2);
                        if (button3 != null) {
                            i2 = ViewIds.skip_text;
                            TextView textView = (TextView) inflate.findViewById(i2);
                            if (textView != null) {
                                i2 = ViewIds.textInputLayout2;
                                TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(i2);
                                if (textInputLayout != null) {
                                    i2 = ViewIds.title_text;
                                    TextView textView2 = (TextView) inflate.findViewById(i2);
                                    if (textView2 != null) {
                                        // The binding is built only after all eight lookups
                                        // succeed, with the root as its first argument.
                                        this.chooseDepartmentBinding = new ChooseDepartmentBinding((RelativeLayout) inflate, button, imageView, autoCompleteTextView, button2, button3, textView, textInputLayout, textView2);
                                        // The content view is set before the Activity-level
                                        // findViewById for progressCard, which would otherwise
                                        // return null.
                                        setContentView((RelativeLayout) inflate);
                                        this.binding = this.chooseDepartmentBinding;
                                        this.sessionManager = new DeskSession(this);
                                        this.session = new z(this);
                                        // progressCard must be assigned before setLoading runs a
                                        // few lines down, because setLoading dereferences it.
                                        this.progressCard = (CardView) findViewById(ViewIds.progressBarCardView);
                                        this.locationHelper = new AuthRepository(this);
                                        ((Button) this.chooseDepartmentBinding.oldDrDeskButton).setOnClickListener(new ChooseDepartmentClickListener(this, 0));
                                        // Loading is switched on before fetchToken is called, so
                                        // the progress card is showing and touches are blocked
                                        // from the moment the token fetch starts.
                                        setLoading(true);
                                        this.locationHelper.fetchToken(new com.google.mlkit.vision.common.internal.e(this, 17));
                                        ((Button) this.chooseDepartmentBinding.continueButton).setOnClickListener(new ChooseDepartmentClickListener(this, i));
                                        ((Button) this.chooseDepartmentBinding.skipButton).setOnClickListener(new ChooseDepartmentClickListener(this, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing ID into a readable resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    // Shows the progress card and blocks touches (FLAG_NOT_TOUCHABLE) while loading.
    public final void setLoading(boolean z) {
        // With false, visibility 8 (GONE) removes the card from layout, and clearing the same flag
        // lets touches reach the window again.
        if (z) {
            this.progressCard.setVisibility(0);
            getWindow().setFlags(16, 16);
        } else {
            this.progressCard.setVisibility(8);
            getWindow().clearFlags(16);
        }
    }
}
