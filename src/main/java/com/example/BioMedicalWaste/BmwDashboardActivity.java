/*
 * Runs the biomedical waste dashboard screen. onCreate looks up the layout's views into a
 * DashboardViews holder, wires the four bag cards, the logout button and the location dropdown to
 * DashboardClickListener, and posts the dashboard request while setLoading(true) has the screen
 * locked. Tapping a bag card once a location is chosen calls showCollectionDialog, and that
 * dialog's save path enters submitWeight, which starts with checkBarcode. The location list, the
 * chosen locationId, the views and the open dialog's fields live in public fields that the
 * listener classes read and write. setLoading needs views to be set, so it only works between
 * onCreate and onDestroy.
 */
package com.example.BioMedicalWaste;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsgeneric.Appointment.DispatchClickListener;
import com.lanrano.aiimsgeneric.Feedback.DashboardViews;
import com.lanrano.aiimsgeneric.eVisit.DialogDismissClickListener;
import com.example.aiims_rx_creation.DrawableRes;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.imeddeskchatbot.Util.CallbackHandler;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BmwDashboardActivity extends AppCompatActivity {
    public static final int defaultRequestCode = 0;

    /**
     * Holds every view of the most recently built collection dialog. showCollectionDialog replaces
     * it on each call, so it only ever refers to the latest dialog.
     */
    public CollectionDialogBinding DialogBinding;
    // The open collection dialog's entry fields; binding and dialogViews are the same holder.
    public CollectionDialogViews dialogViews;
    public CollectionDialogViews binding;
    public DashboardViews views;
    public z session;

    public final ArrayList barcodeList = new ArrayList<>();
    public final ArrayList entries = new ArrayList<>();
    public final ArrayList bagList = new ArrayList<>();
    /**
     * Locations offered by the dropdown. When the list is empty, DashboardClickListener type 5
     * shows a toast instead of a popup. Otherwise it groups the entries by locationTypeId.
     */
    public final ArrayList<Location2> locations = new ArrayList<>();
    /**
     * -1 means no location has been chosen. The four bag cards refuse to open the collection
     * dialog while it holds -1, and submitCollection sends its value as locId.
     */
    public int locationId = -1;
    /**
     * Assigned by DashboardClickListener type 5 each time the dropdown opens, so the popup and the
     * adapter always describe the latest popup.
     */
    public PopupWindow locationPopup;
    public LocationAdapter locationAdapter;


    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires. DashboardClickListener's default branch launches it,
     * and CallbackHandler type 17 receives the scanner's result.
     */
    public final ActivityResultLauncher<Intent> scannerLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CallbackHandler((Object) this, 17));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root view must be a ConstraintLayout, because it is cast
        // to one further down.
        View view = getLayoutInflater().inflate(LayoutIds.activity_bmw_dashboard, null, false);
        // id always holds the ID of the latest lookup. When any lookup returns null, control drops
        // out of the nested checks to the throw, and the message names that exact view. For
        // example, a layout without topBar fails with "Missing required view with ID:" followed by
        // topBar's resource name.
        int id = ViewIds.BmwTitle;
        TextView bmwTitle = (TextView) view.findViewById(id);
        if (bmwTitle != null) {
            id = ViewIds.arrowIcon;
            ImageView arrowIcon = (ImageView) view.findViewById(id);
            if (arrowIcon != null) {
                id = ViewIds.arrowIconBlack;
                ImageView arrowIconBlack = (ImageView) view.findViewById(id);
                if (arrowIconBlack != null) {
                    id = ViewIds.arrowIconBlue;
                    ImageView arrowIconBlue = (ImageView) view.findViewById(id);
                    if (arrowIconBlue != null) {
                        id = ViewIds.arrowIconRed;
                        ImageView arrowIconRed = (ImageView) view.findViewById(id);
                        if (arrowIconRed != null) {
                            id = ViewIds.blackdustbinCV;
                            CardView blackDustbinCard = (CardView) view.findViewById(id);
                            if (blackDustbinCard != null) {
                                id = ViewIds.bluedustbinCV;
                                CardView blueDustbinCard = (CardView) view.findViewById(id);
                                if (blueDustbinCard != null) {
                                    id = ViewIds.dropdownTextView;
                                    TextView dropdownTextView = (TextView) view.findViewById(id);
                                    if (dropdownTextView != null) {
                                        id = ViewIds.logoutButton;
                                        ImageButton logoutButton = (ImageButton) view.findViewById(id);
                                        if (logoutButton != null) {
                                            id = ViewIds.noDataLayout;
                                            RelativeLayout noDataLayout = (RelativeLayout) view.findViewById(id);
                                            if (noDataLayout != null) {
                                                id = ViewIds.progressBar;
                                                ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                                                if (progressBar != null) {
                                                    id = ViewIds.progressBarCardView;
                                                    CardView progressBarCard = (CardView) view.findViewById(id);
                                                    if (progressBarCard != null) {
                                                        id = ViewIds.progressBarLayout;
                                                        RelativeLayout progressBarLayout = (RelativeLayout) view.findViewById(id);
                                                        if (progressBarLayout != null) {
                                                            id = ViewIds.reddustbinCV;
                                                            CardView redDustbinCard = (CardView) view.findViewById(id);
                                                            if (redDustbinCard != null) {
                                                                id = ViewIds.toolbar;
                                                                ConstraintLayout toolbar = (ConstraintLayout) view.findViewById(id);
                                                                if (toolbar != null) {
                                                                    id = ViewIds.toolbarLayout;
                                                                    ConstraintLayout toolbarLayout = (ConstraintLayout) view.findViewById(id);
                                                                    if (toolbarLayout != null) {
                                                                        id = ViewIds.topBar;
                                                                        LinearLayout topBar = (LinearLayout) view.findViewById(id);
                                                                        if (topBar != null) {
                                                                            id = ViewIds.yellowdustbinCV;
                                                                            CardView yellowDustbinCard = (CardView) view.findViewById(id);
                                                                            if (yellowDustbinCard != null) {
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                // The holder is only built after all eighteen
                                                                                // lookups have succeeded, so views is never left
                                                                                // partly filled.
                                                                                DashboardViews binding = new DashboardViews();
                                                                                binding.root = root;
                                                                                binding.bmwTitle = bmwTitle;
                                                                                binding.arrowIcon = arrowIcon;
                                                                                binding.arrowIconBlack = arrowIconBlack;
                                                                                binding.arrowIconBlue = arrowIconBlue;
                                                                                binding.arrowIconRed = arrowIconRed;
                                                                                binding.blackDustbinCard = blackDustbinCard;
                                                                                binding.blueDustbinCard = blueDustbinCard;
                                                                                binding.dropdownTextView = dropdownTextView;
                                                                                binding.logoutButton = logoutButton;
                                                                                binding.noDataLayout = noDataLayout;
                                                                                binding.progressBar = progressBar;
                                                                                binding.progressBarCard = progressBarCard;
                                                                                binding.progressBarLayout = progressBarLayout;
                                                                                binding.redDustbinCard = redDustbinCard;
                                                                                binding.toolbar = toolbar;
                                                                                binding.toolbarLayout = toolbarLayout;
                                                                                binding.topBar = topBar;
                                                                                binding.yellowDustbinCard = yellowDustbinCard;
                                                                                // views must be assigned before setLoading runs
                                                                                // below, because setLoading reads the progress card
                                                                                // from it.
                                                                                views = binding;
                                                                                session = new z(this);
                                                                                setContentView((ConstraintLayout) views.root);

                                                                                //Yellow Bag
                                                                                ((CardView) views.yellowDustbinCard).setOnClickListener(new DashboardClickListener(this, 0)
                                                                                );
                                                                                //Logout
                                                                                ((ImageButton) views.logoutButton).setOnClickListener(
                                                                                        new DashboardClickListener(this,1)
                                                                                );

                                                                                //Red Bag
                                                                                ((CardView) views.redDustbinCard).setOnClickListener(new DashboardClickListener(this,2)
                                                                                );

                                                                                //Blue Bag
                                                                                ((CardView) views.blueDustbinCard).setOnClickListener(new DashboardClickListener(this,3)
                                                                                );
                                                                                //White Bag
                                                                                ((CardView) views.blackDustbinCard).setOnClickListener(new DashboardClickListener(this,4)
                                                                                );

                                                                                // Locks the window before the request is queued. The
                                                                                // screen stays untouchable until some path calls
                                                                                // setLoading(false).
                                                                                setLoading(true);
                                                                                // Pre fetch the home screen data
                                                                                RequestQueue queue = Volley.newRequestQueue(this);
                                                                                // A POST with a null body. Volley passes the parsed
                                                                                // JSONArray to ActivityResponseListener type 1 and
                                                                                // any failure to type 2.
                                                                                Request<JSONArray> request = new JsonArrayRequest(Request.Method.POST,
                                                                                        ApiConfig.bmwDashboardUrl, null,
                                                                                        new ActivityResponseListener(this, 1),
                                                                                        new ActivityResponseListener(this, 2));
                                                                                // The initial timeout is 50000 ms with Volley's
                                                                                // default retry count. With a backoff multiplier of
                                                                                // 1.0, each retry adds the current timeout to
                                                                                // itself, so a retry waits 100000 ms.
                                                                                request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                                                                                queue.add(request);
                                                                                ((TextView) views.dropdownTextView).setOnClickListener(new DashboardClickListener(this, 5));
                                                                                // Reached only when every view was found. Leaving
                                                                                // any null check instead falls through to the throw
                                                                                // below.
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the remembered id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // From here on, setLoading and any listener that dereferences views would throw a
        // NullPointerException. Nothing may touch views once the activity is destroyed.
        views = null;

    }

    /**
     * Posts the barcode to checkBarcodeUrl and hands every dialog value, including the dialog
     * itself, to SaveDataListener type 0. The response handler therefore has everything it needs
     * without reading the dialog again.
     */
    public final void checkBarcode(@NonNull String barcode, @NonNull String weightKg, @NonNull String collectedBy, @NonNull String bagName, @NonNull AlertDialog alertDialog) {
        JSONObject payload = new JSONObject();
        try{
            payload.put("barcodeId",barcode);
            payload.put("hospitalCode", 98926);
            payload.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
            // If building the payload fails, the busy state is cleared and no request is sent.
            setLoading(false);
            return;
        }

        String checkBarcodeUrl = ApiConfig.checkBarcodeUrl;
        // The arguments are the URL, the success listener, the error listener and the payload.
        // ActivityResponseListener type 3 receives failures of the check.
        JsonObjectPostRequest request = new JsonObjectPostRequest(checkBarcodeUrl,
            new SaveDataListener(this, barcode,weightKg, collectedBy,bagName,alertDialog, 0),
            new ActivityResponseListener(this,3),payload
        );
            // Uses the same 50000 ms timeout policy as the dashboard request.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));

        // Add the request to the RequestQueue
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Builds the collection record from the dialog values and posts it to submitCollectionUrl.
     * SaveDataListener is built with type 1 here and with type 0 in checkBarcode, so one class
     * serves both responses.
     */
    public final void submitCollection(
            @NonNull String barcode,
            @NonNull String weightKg,
            @NonNull String collectedBy,
            @NonNull String bagName,
            @NonNull AlertDialog alertDialog) {

        JSONObject payload = new JSONObject();
        int bagCode;

        try {
            payload.put("hbnumBarcodeId", barcode);
            // The weight is sent as a number: for example, the text "2.5" becomes 2.5. Empty or
            // non-numeric text makes Double.parseDouble throw NumberFormatException, which the
            // JSONException catch below does not handle, so it propagates to the caller.
            payload.put("hbnumWeight", Double.parseDouble(weightKg));
            payload.put("hstrCollectedBy", collectedBy);

            // Maps the bag name passed in from the card tap to its numeric code. For example,
            // "Red" gives 12. The match is exact and case-sensitive, so any other text sends -1.
            switch (bagName) {
                case "Yellow": bagCode = 11; break;
                case "Red":    bagCode = 12; break;
                case "Blue":   bagCode = 13; break;
                case "White":  bagCode = 14; break;
                default:       bagCode = -1; break;
            }

            payload.put("hnumBagtypeCode", bagCode);
            payload.put("hospitalCode", session.y());
            // Normally not -1 here, because the bag cards only open the dialog after a location
            // has been chosen.
            payload.put("locId", locationId);
            payload.toString();


        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
            // As in checkBarcode, a failure while building the payload clears the busy state and
            // sends nothing.
            setLoading(false);
            return;
        }

        String submitUrl = ApiConfig.submitCollectionUrl;
        // ActivityResponseListener type 4 receives failures of the submission.
        JsonPayloadPostRequest request = new JsonPayloadPostRequest(
            submitUrl,
            new SaveDataListener(this,barcode, weightKg, bagName, collectedBy, alertDialog, 1),
            new ActivityResponseListener(this,4),payload
        );

        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Shows a cancelable dialog built from the alert_barcode_exist layout. Its button is bound to
     * this dialog through DialogDismissClickListener type 2.
     */
    public final void showBarcodeExistDialog() {
        View view = getLayoutInflater().inflate(LayoutIds.alert_barcode_exist, null);
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();

        // getWindow can return null, so the rounded background is only applied when a window
        // exists.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(DrawableRes.rounded_dialog_background));
        }
        view.findViewById(ViewIds.dialog_button).setOnClickListener(new DialogDismissClickListener(alertDialog, 2)
        );

        alertDialog.show();
    }

    /**
     * Shows the dialog_barcode_not_found layout in a dialog with the same rounded background. Its
     * OK button is bound to this dialog through DialogDismissClickListener type 3.
     */
    public final void showBarcodeNotFoundDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(LayoutIds.dialog_barcode_not_found, null);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(DrawableRes.rounded_dialog_background));
        }

        TextView titleTextView = dialogView.findViewById(ViewIds.dialog_title);
        TextView messageTextView = dialogView.findViewById(ViewIds.dialog_message);
        // The layout must contain dialog_button_ok, because the result is used below without a
        // null check.
        Button okButton = dialogView.findViewById(ViewIds.dialog_button_ok);

        okButton.setOnClickListener(new DialogDismissClickListener(alertDialog, 3)  );

        alertDialog.show();
    }


    /** The busy state under the name the save handler (DispatchClickListener 5) calls. */
    public final void showProgress(boolean loading) {
        setLoading(loading);
    }

    /**
     * The dialog's save (DispatchClickListener 5): the barcode is checked first, and SaveDataListener
     * type 0 submits the collection when the bag is known and not yet collected, as for add-more.
     */
    public final void submitWeight(@NonNull String barcode, @NonNull String weightKg, @NonNull String collectedBy,
                                   @NonNull String bagName, @NonNull AlertDialog alertDialog) {
        checkBarcode(barcode, weightKg, collectedBy, bagName, alertDialog);
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so no button works while loading
     * is shown. Every call with true must be matched by a call with false, or the screen stays
     * frozen.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ((CardView) views.progressBarCard).setVisibility(View.VISIBLE);
            ((CardView) views.progressBarCard).bringToFront();
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } else {
            ((CardView) views.progressBarCard).setVisibility(View.GONE);
            // GONE removes the card from the layout, and clearing the flag lets touches through
            // again. Clearing a flag that was never set has no effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Builds a new collection dialog for the given bag on every call. bagName is passed on to the
     * save and add-more listeners, while the close button only affects this dialog.
     */
    public final void showCollectionDialog(@NonNull String bagName){
        View view = getLayoutInflater().inflate(LayoutIds.bmw_alert_dialog, null, false);
        // As in onCreate, id records the latest lookup so that a missing view is named in the
        // exception.
        int id = ViewIds.LocationSpinner;
        TextInputLayout locationSpinner = (TextInputLayout) view.findViewById(id);
        if (locationSpinner != null) {
            id = ViewIds.LocationSpinners;
            AutoCompleteTextView locationSpinners = (AutoCompleteTextView) view.findViewById(id);
            if (locationSpinners != null) {
                id = ViewIds.btnAddMore;
                Button addMoreButton = (Button) view.findViewById(id);
                if (addMoreButton != null) {
                    id = ViewIds.btnSave;
                    AppCompatButton saveButton = (AppCompatButton) view.findViewById(id);
                    if (saveButton != null) {
                        id = ViewIds.closeButton;
                        ImageView closeButton = (ImageView) view.findViewById(id);
                        if (closeButton != null) {
                            id = ViewIds.collectedbyEditText;
                            EditText collectedByEditText = (EditText) view.findViewById(id);
                            if (collectedByEditText != null) {
                                id = ViewIds.dateEditText;
                                EditText dateEditText = (EditText) view.findViewById(id);
                                if (dateEditText != null) {
                                    id = ViewIds.editTextBrNo;
                                    EditText barcodeEditText = (EditText) view.findViewById(id);
                                    if (barcodeEditText != null) {
                                        id = ViewIds.imageViewBarcodeScanner;
                                        ImageButton barcodeScannerButton = (ImageButton) view.findViewById(id);
                                        if (barcodeScannerButton != null) {
                                            id = ViewIds.weightGramsEditText;
                                            EditText weightGramsEditText = (EditText) view.findViewById(id);
                                            if (weightGramsEditText != null) {
                                                id = ViewIds.weightKgEditText;
                                                EditText weightKgEditText = (EditText) view.findViewById(id);
                                                if (weightKgEditText != null) {
                                                    // The inflated root must be a CardView, because it
                                                    // is cast to one here.
                                                    DialogBinding = new CollectionDialogBinding((CardView) view, locationSpinner,
                                                            locationSpinners, addMoreButton, saveButton, closeButton,
                                                            collectedByEditText, dateEditText, barcodeEditText,
                                                            barcodeScannerButton, weightGramsEditText, weightKgEditText);
                                                    dialogViews = new CollectionDialogViews(barcodeEditText, weightKgEditText,
                                                            weightGramsEditText, collectedByEditText);
                                                    binding = dialogViews;
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                                    builder.setView((CardView) DialogBinding.a);
                                                    AlertDialog alertDialog = builder.create();
                                                    if (alertDialog.getWindow() != null) {
                                                        // Uses the alertview_cornor_radius background,
                                                        // applied only when the dialog has a window.
                                                        alertDialog.getWindow().setBackgroundDrawableResource(DrawableRes.alertview_cornor_radius);
                                                    }

                                                    ((ImageButton) DialogBinding.j).setOnClickListener(new DashboardClickListener(this, 6)
                                                    );


                                                    ((ImageView) DialogBinding.f).setOnClickListener(new DialogDismissClickListener(alertDialog, 1)
                                                    );

                                                    ((AppCompatButton) DialogBinding.e).setOnClickListener(new DispatchClickListener(this, bagName, alertDialog, 5)
                                                    );

                                                    ((Button) DialogBinding.d).setOnClickListener(new ClickRouter(10, this, bagName)
                                                    );
                                                    // All listeners are attached before show, so no tap
                                                    // reaches an unbound button. The scanner button's
                                                    // DashboardClickListener type 6 falls to that
                                                    // class's default branch, which checks the camera
                                                    // permission and then launches scannerLauncher.
                                                    alertDialog.show();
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
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
