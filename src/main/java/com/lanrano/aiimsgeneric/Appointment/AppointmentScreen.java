/*
 * Adapter that lists the patient's teleconsultation requests and runs the actions of each row.
 * onBindViewHolder fills a row from the ChatMessage at its position, maps the status code to a
 * label, and shows the prescription and feedback buttons only for completed requests. The messages
 * button fetches the conversation, and showMessages puts it in a dialog. The send button opens a
 * dialog whose Send click goes through ActionClickListener, and sendMessage POSTs a JSON body.
 * Feedback opens a rating dialog wired to FeedbackSubmitListener.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.Teleconsultency.model.ChatMessage;
import com.lanrano.aiimsgeneric.Teleconsultency.model.ConsultationInfo;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The patient's teleconsultation requests (StatusActivity, dashboard card 9). Each row opens the
 * doctor's messages, sends a message, downloads the prescription (DispatchClickListener case 1)
 * and gives feedback (FeedbackSubmitListener).
 */
public final class AppointmentScreen extends RecyclerView.Adapter<AppointmentHistoryViewHolder> {
    /** Read and dropped by the feedback answer listener (m0 case 24). */
    public static final int e = 0;

    public final Context context;
    /**
     * The list is stored, not copied; getItemCount reads its size, so a change to it shows only
     * after this adapter is notified.
     */
    public final ArrayList<ChatMessage> consultations;

    public AppointmentScreen(Context context, ArrayList<ChatMessage> consultations) {
        this.context = context;
        this.consultations = consultations;
    }

    @Override
    public AppointmentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppointmentHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.appt2_request_row, parent, false));
    }

    @Override
    public void onBindViewHolder(AppointmentHistoryViewHolder holder, int position) {
        ChatMessage consultation = consultations.get(position);
        holder.deptView.setText(consultation.deptName + " (" + consultation.unitName + ")");
        holder.dateView.setText(consultation.requestDate);
        String status = consultation.requestStatus;
        // Status codes: "1" Accepted, "2" Completed, "4" Rejected; any other value, including
        // null, reads Pending.
        holder.statusView.setText("1".equals(status) ? "Accepted" : "2".equals(status) ? "Completed" : "4".equals(status) ? "Rejected" : "Pending");
        // Prescription and feedback only once the consultation is completed.
        holder.prescriptionButton.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        holder.feedbackButton.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind because rows are recycled, so a reused row acts on
        // its new consultation.
        holder.prescriptionButton.setOnClickListener(new DispatchClickListener(this, holder, consultation, 1));
        holder.messagesButton.setOnClickListener(view -> fetchMessages(consultation));
        holder.sendButton.setOnClickListener(view -> showSendDialog(consultation));
        holder.feedbackButton.setOnClickListener(view -> showFeedbackDialog(consultation));
    }

    @Override
    public int getItemCount() {
        return consultations.size();
    }

    /** Loads the doctor's messages of a consultation; MessagesResponseListener shows them. */
    public void fetchMessages(ChatMessage consultation) {
        // The consultation's identifiers are copied into a ConsultationInfo, which the response
        // listener carries to showMessages for the dialog title.
        ConsultationInfo info = new ConsultationInfo();
        info.crNo = consultation.crNo;
        info.hospitalCode = consultation.hospitalCode;
        info.requestId = consultation.requestId;
        info.episodeCode = consultation.episodeCode;
        info.visitNo = consultation.visitNo;
        info.deptName = consultation.deptName;
        info.unitName = consultation.unitName;
        info.doctorName = consultation.doctorName;
        // Both query values go through Uri.encode, so ids that contain spaces or ampersands each
        // stay one parameter.
        String url = AppConstants.SERVICE_URL + "tele/messages?requestId=" + Uri.encode(consultation.requestId)
                + "&hospCode=" + Uri.encode(consultation.hospitalCode);
        // Method 0 is Request.Method.GET; the response listener starts with an empty list and
        // collects the messages into it.
        VolleySingleton.getInstance(context).addToRequestQueue(new StringRequest(0, url,
                new MessagesResponseListener(this, new ArrayList(), info),
                new androidx.camera.camera2.internal.g(this, 22)));
    }

    /** The conversation with the doctor, as MessagesResponseListener collected it. */
    public static void showMessages(AppointmentScreen screen, ArrayList messages, ConsultationInfo consultation) {
        // Each message is appended through its toString with a newline after it, so n messages
        // give n lines; an empty list gives an empty dialog body.
        StringBuilder text = new StringBuilder();
        for (Object message : messages) {
            text.append(message).append('\n');
        }
        new AlertDialog.Builder(screen.context).setTitle(consultation.deptName + " (" + consultation.unitName + ")")
                .setMessage(text.toString()).setPositiveButton("Close", null).show();
    }

    /** A dialog to write to the doctor; ActionClickListener case 0 sends it. */
    public void showSendDialog(ChatMessage consultation) {
        EditText messageInput = new EditText(context);
        messageInput.setHint("Message");
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("Message to doctor").setView(messageInput)
                .setPositiveButton("Send", null).setNegativeButton("Close", null).create();
        // show() comes before getButton because an AlertDialog creates its buttons only when it is
        // shown; before that, the call returns null.
        dialog.show();
        // Replacing the click listener after show keeps the dialog open on Send, since the
        // builder's default handler would dismiss it; ActionClickListener is handed the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, messageInput, consultation, dialog, 0));
    }

    /** POSTs the patient's message ("0" from the patient) for the consultation. */
    public void sendMessage(ChatMessage consultation, String message, String flag) {
        JSONObject body = new JSONObject();
        // A null value given to JSONObject.put removes that key, so a missing field is left out of
        // the body instead of being sent as null.
        try {
            body.put("requestId", consultation.requestId);
            body.put("hospCode", consultation.hospitalCode);
            body.put("crNo", consultation.crNo);
            body.put("message", message);
            body.put("flag", flag);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        VolleySingleton.getInstance(context).addToRequestQueue(new JsonPostRequest(AppConstants.SERVICE_URL + "tele/sendMessage",
                new androidx.camera.camera2.internal.m0(24), new androidx.camera.camera2.internal.g(this, 22), body.toString()));
    }

    /** The rating dialog of a completed consultation; FeedbackSubmitListener sends it. */
    public void showFeedbackDialog(ChatMessage consultation) {
        // A plain Dialog with the feedback layout, so the close and submit buttons are views of
        // that layout, not dialog buttons.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.feedback_alertview);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        EditText remarks = dialog.findViewById(R.id.editTextFeedback);
        dialog.findViewById(R.id.closeButton).setOnClickListener(view -> dialog.dismiss());
        // The listener gets the rating bar and the remarks field themselves, so it can read their
        // values when Submit is tapped.
        dialog.findViewById(R.id.submit_btn).setOnClickListener(
                new FeedbackSubmitListener(this, ratingBar, consultation.requestId, consultation.hospitalCode, remarks, dialog));
        dialog.show();
    }
}
