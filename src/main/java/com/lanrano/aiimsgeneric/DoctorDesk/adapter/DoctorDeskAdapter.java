/*
 * Binds the doctor's consultation requests to list rows and holds the network actions the row
 * listeners use. onBindViewHolder sets each row's labels from the request status. It also builds a
 * dialog per row, whose attend, reject and send buttons get listeners from this package. The
 * static submitResponse and updateRemark take the adapter as a parameter, POST JSON and pass the
 * answer to JsonPostResponseListener. fetchMessages and showMessages load and display a
 * conversation, downloadPrescriptionPdf opens a completed prescription's URL, and sendNotification
 * posts through AuthorizedJsonPost with a bearer token.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.DoctorDesk.JsonPostErrorListener;
import com.lanrano.aiimsgeneric.DoctorDesk.JsonPostResponseListener;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.DoctorDesk.JsonPostRequest;
import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The doctor's eConsultation requests. Status "0" is new (remarks dialog), "1" accepted (opens the
 * desk), "2" completed (prescription download); the listeners of this package act on a row.
 */
public class DoctorDeskAdapter extends RecyclerView.Adapter<RequestViewHolder> implements Filterable {

    /**
     * Used for the dialogs, request queues, toasts and startActivity.
     */
    public final Context context;
    /**
     * The same list the caller passed in, not a copy; getItemCount and onBindViewHolder read it.
     */
    public ArrayList<DoctorDeskRequest> requests;
    public ArrayList<DoctorDeskRequest> allRequests;
    public final Executor taskExecutor = Executors.newSingleThreadExecutor();

    public DoctorDeskAdapter(Context context, ArrayList<DoctorDeskRequest> requests) {
        this.context = context;
        this.requests = requests;
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_request, parent, false));
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {
        DoctorDeskRequest request = requests.get(position);
        holder.nameView.setText(request.getPatientName() + " (" + request.getCrNo() + ")");
        holder.departmentView.setText(request.getDepartmentUnitName());
        holder.dateView.setText(request.getVisitDate());
        String status = request.getRequestStatus();
        // Any status other than "1", "2" or "4", null included, is shown as New; for example, "0"
        // shows New and "4" shows Rejected.
        holder.statusView.setText("1".equals(status) ? "Accepted" : "2".equals(status) ? "Completed" : "4".equals(status) ? "Rejected" : "New");
        // Only completed and accepted rows get their own label; new and rejected rows both show
        // View.
        holder.actionButton.setText("2".equals(status) ? "Prescription" : "1".equals(status) ? "Attend" : "View");
        // The request dialog: what the patient submitted, a message box and the doctor's answers.
        Dialog requestDialog = new Dialog(context);
        // A new dialog is built on every bind, so the listeners always hold the dialog created for
        // the current binding of the row.
        requestDialog.setContentView(R.layout.dialog_doctor_request);
        TextView remarksView = requestDialog.findViewById(R.id.drd_remarks);
        EditText messageInput = requestDialog.findViewById(R.id.drd_message);
        // Each listener captures this bind's position, which indexes requests.
        requestDialog.findViewById(R.id.drd_attend).setOnClickListener(new AttendClickListener(position, requestDialog, messageInput, this));
        requestDialog.findViewById(R.id.drd_reject).setOnClickListener(new RejectClickListener(position, requestDialog, messageInput, this));
        requestDialog.findViewById(R.id.drd_send).setOnClickListener(new SendMessageListener(position, requestDialog, messageInput, this));
        // Flag "1" is passed to MessagesResponseListener as its sentFlag.
        requestDialog.findViewById(R.id.drd_messages).setOnClickListener(view -> fetchMessages(request, "1"));
        // PrescriptionClickListener gets the holder, the remarks view and the dialog of this
        // binding.
        holder.actionButton.setOnClickListener(new PrescriptionClickListener(this, position, holder, remarksView, requestDialog));
        holder.documentsButton.setOnClickListener(new ViewDocumentListener(this, position));
        // Opening a new request marks it as seen.
        holder.itemView.setOnClickListener("0".equals(status) ? new StatusClickListener(this, position) : null);
    }

    /** Filters the shown requests by patient name (cursoradapter d, branch 1). */
    @Override
    public Filter getFilter() {
        // Creates a new filter object on every call, so the search box makes one per keystroke.
        return new androidx.cursoradapter.widget.d(this, 1);
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /** POSTs the doctor's answer to a request (status "1" accept, "4" reject) with the message. */
    public static void submitResponse(DoctorDeskAdapter adapter, String requestId, String status, String message, String fcmToken, DoctorDeskRequest request) {
        // Android's JSONObject.put removes a key whose value is null, so a null message or token
        // leaves that field out of the body.
        JSONObject body = new JSONObject();
        try {
            body.put("requestID", requestId);
            body.put("requestStatus", status);
            body.put("doctorMessage", message);
            body.put("fcmToken", fcmToken);
            body.put("CRNo", request.getCrNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = AppConstants.SERVICE_URL + "doctor/requestStatus";
        // The status goes to the response listener, which continues past its saved check only for
        // an accept.
        Volley.newRequestQueue(adapter.context).add(new JsonPostRequest(url, new JsonPostResponseListener(adapter, request, status),
                new JsonPostErrorListener(adapter.context), body.toString()));
    }

    /** Sends a message to the patient ("0") or marks the request as seen ("1"). */
    public static void updateRemark(DoctorDeskAdapter adapter, DoctorDeskRequest request, String message, String flag) {
        JSONObject body = new JSONObject();
        try {
            body.put("requestID", request.getRequestId());
            body.put("message", message);
            body.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = AppConstants.SERVICE_URL + "doctor/remark";
        // A null status makes JsonPostResponseListener stop after its saved check.
        Volley.newRequestQueue(adapter.context).add(new JsonPostRequest(url, new JsonPostResponseListener(adapter, request, null),
                new JsonPostErrorListener(adapter.context), body.toString()));
    }

    /** Fills the request dialog with what the patient submitted. */
    public static void showRemarks(DoctorDeskAdapter adapter, Dialog dialog, DoctorDeskRequest request) {
        // The getters' values are joined as returned, so a null field appears as the word "null".
        String text = "Complaint: " + request.getScrResponse()
                + "\nWeight: " + request.getPatientWeight()
                + "\nHeight: " + request.getPatientHeight()
                + "\nMedication: " + request.getPatientMedication()
                + "\nPast diagnosis: " + request.getPatientPastDiagnosis()
                + "\nAllergies: " + request.getPatientAllergies()
                + "\nRemarks: " + request.getRemarks();
        ((TextView) dialog.findViewById(R.id.drd_remarks)).setText(text);
    }

    /** Loads the conversation of a request; MessagesResponseListener shows it. */
    public void fetchMessages(DoctorDeskRequest request, String sentFlag) {
        String url = AppConstants.SERVICE_URL + "doctor/messages?requestId=" + Uri.encode(request.getRequestId());
        // Each call opens a new session and passes it to the response listener, together with an
        // empty list that collects the messages.
        SecurePreferences session = new SecurePreferences(context, 10);
        Volley.newRequestQueue(context).add(new StringRequest(0, url,
                new MessagesResponseListener(this, new ArrayList(), sentFlag, session, request.getRequestId(), request),
                new JsonPostErrorListener(context)));
    }

    /** The conversation with the patient, oldest first. */
    public static void showMessages(DoctorDeskAdapter adapter, ArrayList messages) {
        StringBuilder text = new StringBuilder();
        // Each entry becomes one line through toString; a ChatMessage renders as sender (info):
        // message.
        for (Object message : messages) {
            text.append(message).append('\n');
        }
        // A null listener on the Close button only dismisses the dialog.
        new AlertDialog.Builder(adapter.context).setTitle("Messages").setMessage(text.toString()).setPositiveButton("Close", null).show();
    }

    /** The prescription of a completed request, opened in the viewer the device has. */
    public static void downloadPrescription(DoctorDeskAdapter adapter, DoctorDeskRequest request, View loadingView, View button) {
        adapter.downloadPrescriptionPdf(request.getCrNo(), request.getRequestId(), loadingView, button);
    }

    public void downloadPrescriptionPdf(String crNo, String requestId, View loadingView, View button) {
        // Builds the PDF URL with both ids encoded and opens it through ACTION_VIEW; nothing is
        // downloaded in the app itself.
        String url = AppConstants.SERVICE_URL + "doctor/prescriptionPdf?crNo=" + Uri.encode(crNo) + "&requestId=" + Uri.encode(requestId);
        // The button and loading view are reset before the intent starts, so they recover even
        // when no viewer is found.
        button.setEnabled(true);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        try {
            // startActivity throws ActivityNotFoundException when no app handles the URL; it is
            // caught here and shown as a toast.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(context, "No application to open the prescription.", Toast.LENGTH_SHORT).show();
        }
    }

    /** Notifies the patient's device through the FCM relay, with the service token. */
    public void sendNotification(String title, String message, String crNo, String token) {
        JSONObject body = new JSONObject();
        try {
            body.put("crno", crNo);
            body.put("title", title);
            body.put("body", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = AppConstants.BASE_URL + "HisServicesMobileApp/fcmNotification/sendFCMNotificationWithCRPost";
        // The token becomes the bearer header; the answer is ignored, and errors go to
        // ErrorHandler.
        Volley.newRequestQueue(context).add(new AuthorizedJsonPost(url, body.toString(), token, context));
    }

    /** POST of a JSON body with the bearer token; failures are reported to the doctor. */
    public static final class AuthorizedJsonPost extends StringRequest {
        /**
         * Sent as the body exactly as given; getBytes uses the platform default charset, which is
         * UTF-8 on Android.
         */
        public final String body;
        public final String token;

        public AuthorizedJsonPost(String url, String body, String token, Context context) {
            // Method 1 is POST; the success listener discards the answer.
            super(1, url, response -> { }, error -> ErrorHandler.handleError(context, error));
            this.body = body;
            this.token = token;
        }

        @Override
        public byte[] getBody() {
            return body.getBytes();
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public java.util.Map<String, String> getHeaders() {
            java.util.HashMap<String, String> headers = new java.util.HashMap<>();
            // Only the Authorization header is set here; the content type comes from
            // getBodyContentType.
            headers.put("Authorization", "Bearer " + token);
            return headers;
        }
    }
}
