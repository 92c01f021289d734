/*
 * Shows the nurse home screen where a patient is found by CR number, typed or scanned.
 * onCreateView inflates the layout, checks that fifteen views exist, wraps nine of them in
 * EditDialogBinding, creates the z session, shows the stored display name and attaches two
 * HomeClickListener instances. A submit click leads to fetchPatientDetails. That method sends a
 * Volley GET request whose success goes to PatientLookupListener and whose failure goes to
 * PatientLookupErrorListener. The binding, session, progressCard and scannerLauncher fields are
 * public because those listeners read them directly.
 */
package com.example.aiims_rx_creation.Nurse.NurseFragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.z;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.EditDialogBinding;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

public class NurseHomeFragment extends Fragment {
    public static final int CAMERA_REQUEST_CODE = 0;
    public EditDialogBinding binding;
    public CardView progressCard;
    public z session;
    /**
     * The launcher is registered in a field initialiser, so registration happens while the
     * fragment is being constructed, before it is started, which is what registerForActivityResult
     * requires. HomeClickListener uses it to start SimpleScannerActivity.
     */
    public final ActivityResultLauncher scannerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new com.google.mlkit.common.sdkinternal.b(this, 17));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // i always holds the ID of the view being checked. When a lookup returns null, the chain
        // falls through to the throw with that ID. For example, if editTextCrNo is absent, the
        // message names that resource.
        int i = ViewIds.CrnoCv;
        View inflate = layoutInflater.inflate(LayoutIds.fragment_nurse_home, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(i);
        if (linearLayout != null) {
            TextView textView = (TextView) inflate.findViewById(ViewIds.LocationTv);
            if (textView != null) {
                Button button = (Button) inflate.findViewById(ViewIds.ProceedButton);
                if (button != null) {
                    TextView textView2 = (TextView) inflate.findViewById(ViewIds.TextViewusername);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) inflate.findViewById(ViewIds.crTv);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) inflate.findViewById(ViewIds.dashboardTitle);
                            if (textView4 != null) {
                                if (((CardView) inflate.findViewById(ViewIds.departCv)) != null) {
                                    TextView textView5 = (TextView) inflate.findViewById(ViewIds.departmentTv);
                                    if (textView5 != null) {
                                        EditText editText = (EditText) inflate.findViewById(ViewIds.editTextCrNo);
                                        if (editText != null) {
                                            TextView textView6 = (TextView) inflate.findViewById(ViewIds.greeting);
                                            if (textView6 != null) {
                                                if (((ImageView) inflate.findViewById(ViewIds.imageHomeFragment)) != null) {
                                                    // i is set to the scanner button's ID before the
                                                    // lookup. The if that follows has no else, so when
                                                    // the button is missing, i already names it at the
                                                    // throw.
                                                    i = ViewIds.imageViewBarcodeScanner;
                                                    ImageButton imageButton = (ImageButton) inflate.findViewById(i);
                                                    if (imageButton != null) {
                                                        if (((ImageView) inflate.findViewById(ViewIds.newImageView)) != null) {
                                                            if (((CardView) inflate.findViewById(ViewIds.specialtyCardView)) != null) {
                                                                if (((LinearLayout) inflate.findViewById(ViewIds.topBar)) != null) {
                                                                    // The binding is built only after all fifteen
                                                                    // lookups succeed. It receives the root and nine
                                                                    // views. The other six views (CrnoCv, departCv,
                                                                    // imageHomeFragment, newImageView,
                                                                    // specialtyCardView, topBar) are only checked for
                                                                    // presence.
                                                                    this.binding = new EditDialogBinding((RelativeLayout) inflate, textView, button, textView2, textView3, textView4, textView5, editText, textView6, imageButton);
                                                                    this.session = new z(getActivity());
                                                                    View view = this.binding.rootView;
                                                                    z zVar = this.session;
                                                                    // The session's b_2 is cast to SharedPreferences,
                                                                    // and "userdisplayname" is read from it. A missing
                                                                    // key shows an empty label rather than null.
                                                                    String string = ((SharedPreferences) zVar.b_2).getString("userdisplayname", "");
                                                                    this.binding.firstLabel.setText(string);
                                                                    // This lookup is made on the binding's root without
                                                                    // a null check. fetchPatientDetails later toggles
                                                                    // the card's visibility.
                                                                    this.progressCard = (CardView) view.findViewById(ViewIds.progressBarCardView);
                                                                    final int i2 = 0;
                                                                    // Action 0 gives the submit button the CR lookup.
                                                                    // Action 1 gives the close button the scanner path.
                                                                    this.binding.submitButton.setOnClickListener(new HomeClickListener(this, i2));
                                                                    final int i3 = 1;
                                                                    this.binding.closeButton.setOnClickListener(new HomeClickListener(this, i3));
                                                                    return this.binding.rootView;
                                                                } else {
                                                                    i = ViewIds.topBar;
                                                                }
                                                            } else {
                                                                i = ViewIds.specialtyCardView;
                                                            }
                                                        } else {
                                                            i = ViewIds.newImageView;
                                                        }
                                                    }
                                                } else {
                                                    i = ViewIds.imageHomeFragment;
                                                }
                                            } else {
                                                i = ViewIds.greeting;
                                            }
                                        } else {
                                            i = ViewIds.editTextCrNo;
                                        }
                                    } else {
                                        i = ViewIds.departmentTv;
                                    }
                                } else {
                                    i = ViewIds.departCv;
                                }
                            } else {
                                i = ViewIds.dashboardTitle;
                            }
                        } else {
                            i = ViewIds.crTv;
                        }
                    } else {
                        i = ViewIds.TextViewusername;
                    }
                } else {
                    i = ViewIds.ProceedButton;
                }
            } else {
                i = ViewIds.LocationTv;
            }
        }
        // This is reached only when a lookup failed. getResourceName turns the numeric ID into its
        // resource name, so the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void fetchPatientDetails() {
        // Visibility 0 is VISIBLE. PatientLookupListener sets it back to 8 (GONE) when a response
        // arrives.
        this.progressCard.setVisibility(0);
        // The query is built by string concatenation: the configured base URL, then session.x(),
        // then "&hospcode=" and session.y(). Neither value is URL-encoded here.
        String str = ApiConfig.patientDetailsUrl + this.session.x() + "&hospcode=" + this.session.y();
        // Method 0 is a GET. The URL is also passed to PatientLookupListener's constructor.
        StringRequest stringRequest = new StringRequest(0, str, new PatientLookupListener(this, str), new PatientLookupErrorListener());
        // The first attempt waits 50000 ms. One retry is allowed, and the 1.0 multiplier raises
        // its timeout to 50000 + 50000 × 1.0 = 100000 ms, so the worst case is about 150 s before
        // the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        AppHelper.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }
}
