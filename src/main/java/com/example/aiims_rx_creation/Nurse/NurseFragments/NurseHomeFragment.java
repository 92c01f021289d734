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
import com.google.android.gms.common.wrappers.b;

/**
 * Nurse home screen: accepts a CR number by typing or by QR scan, then fetches the patient from
 * the server.
 */
public class NurseHomeFragment extends Fragment {
    public static final int CAMERA_REQUEST_CODE = 0;
    public EditDialogBinding binding;
    public CardView progressCard;
    public z session;
    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher scannerLauncher = registerForActivityResult(new androidx.activity.result.contract.d(), new com.google.mlkit.common.sdkinternal.b(this, 17));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each required view is looked up in turn; on the first one missing, i holds its id for
        // the exception message at the end.
        int i = ViewIds.CrnoCv;
        View inflate = layoutInflater.inflate(LayoutIds.fragment_nurse_home, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) b.p(i, inflate);
        if (linearLayout != null) {
            TextView textView = (TextView) b.p(ViewIds.LocationTv, inflate);
            if (textView != null) {
                Button button = (Button) b.p(ViewIds.ProceedButton, inflate);
                if (button != null) {
                    TextView textView2 = (TextView) b.p(ViewIds.TextViewusername, inflate);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) b.p(ViewIds.crTv, inflate);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) b.p(ViewIds.dashboardTitle, inflate);
                            if (textView4 != null) {
                                if (((CardView) b.p(ViewIds.departCv, inflate)) != null) {
                                    TextView textView5 = (TextView) b.p(ViewIds.departmentTv, inflate);
                                    if (textView5 != null) {
                                        EditText editText = (EditText) b.p(ViewIds.editTextCrNo, inflate);
                                        if (editText != null) {
                                            TextView textView6 = (TextView) b.p(ViewIds.greeting, inflate);
                                            if (textView6 != null) {
                                                if (((ImageView) b.p(ViewIds.imageHomeFragment, inflate)) != null) {
                                                    // i is reassigned here because an absent barcode
                                                    // button falls straight through to the throw with
                                                    // this id.
                                                    i = ViewIds.imageViewBarcodeScanner;
                                                    ImageButton imageButton = (ImageButton) b.p(i, inflate);
                                                    if (imageButton != null) {
                                                        if (((ImageView) b.p(ViewIds.newImageView, inflate)) != null) {
                                                            if (((CardView) b.p(ViewIds.specialtyCardView, inflate)) != null) {
                                                                if (((LinearLayout) b.p(ViewIds.topBar, inflate)) != null) {
                                                                    // Only reached when every required view was found,
                                                                    // so the binding never holds nulls for these views.
                                                                    this.binding = new EditDialogBinding((RelativeLayout) inflate, textView, button, textView2, textView3, textView4, textView5, editText, textView6, imageButton);
                                                                    // The session is built from the hosting activity, so
                                                                    // this must run after the fragment is attached.
                                                                    this.session = new z(getActivity());
                                                                    View view = this.binding.rootView;
                                                                    z zVar = this.session;
                                                                    String string = ((SharedPreferences) zVar.b_2).getString("userdisplayname", "");
                                                                    this.binding.firstLabel.setText(string);
                                                                    // The progress card is not part of the binding and
                                                                    // is looked up separately; a missing card leaves
                                                                    // this null.
                                                                    this.progressCard = (CardView) view.findViewById(ViewIds.progressBarCardView);
                                                                    final int i2 = 0;
                                                                    // Action 0 is the CR lookup and action 1 the
                                                                    // scanner, matching the switch in HomeClickListener.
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
        // Fails fast, naming the resource of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Shows the progress card and queues a GET for the CR number and hospital code stored in the
     * session.
     */
    public final void fetchPatientDetails() {
        this.progressCard.setVisibility(0);
        String str = ApiConfig.patientDetailsUrl + this.session.x() + "&hospcode=" + this.session.y();
        StringRequest stringRequest = new StringRequest(0, str, new PatientLookupListener(this, str), new PatientLookupErrorListener());
        // 50,000 ms timeout, one retry, backoff multiplier 1.0, so each attempt waits the same 50
        // s; the worst case is about 100 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        AppHelper.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }
}
