/*
 * Parses a chat-history response for a consultation and hands it to
 * AppointmentScreen.showMessages. Messages are appended to a list supplied by the caller, which is
 * shown only when Status is "1"; another status shows a toast, and any parse failure is logged and
 * nothing is shown.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.DoctorDesk.ChatMessage;
import com.lanrano.aiimsgeneric.Teleconsultency.model.ConsultationInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessagesResponseListener implements Response.Listener {

    public final AppointmentScreen screen;

    public final ArrayList messages;
    public final ConsultationInfo consultation;

    public MessagesResponseListener(AppointmentScreen appointmentScreen, ArrayList arrayList, ConsultationInfo consultationInfo) {
        this.screen = appointmentScreen;
        this.messages = arrayList;
        this.consultation = consultationInfo;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject;
        String str = (String) obj;
        AppointmentScreen appointmentScreen = this.screen;
        try {
            // Volley string requests decode as ISO-8859-1 when the server names no charset;
            // turning the text back into those bytes and decoding as UTF-8 recovers multi-byte
            // characters.
            JSONObject jSONObject2 = new JSONObject(new String(str.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            String string = jSONObject2.getString("Status");
            // Data is read before the status check, so a response without it throws and is
            // swallowed even when the status is not "1".
            jSONObject = jSONObject2.getJSONObject("Data");
            if (string.equalsIgnoreCase("1")) {
                JSONArray jSONArray = jSONObject.getJSONArray("docMessage");
                // Walking from the last index down reverses the server order: entries [a, b, c]
                // are added as c, b, a.
                for (int length = jSONArray.length() - 1; length >= 0; length--) {
                    JSONObject jSONObject3 = jSONArray.getJSONObject(length);
                    String string2 = jSONObject3.getString("TimeStamp");
                    String string3 = jSONObject3.getString("UserName");
                    String string4 = jSONObject3.getString("SentBy");
                    String string5 = jSONObject3.getString("Message");
                    // SentBy equal to "p" in any case sets the ChatMessage flag to true; every
                    // other sender gives false.
                    boolean equalsIgnoreCase = string4.equalsIgnoreCase("p");
                    this.messages.add(new ChatMessage(string5, string3, string2, equalsIgnoreCase));
                }
            } else {
                Toast.makeText(appointmentScreen.context, "No messages found.", 0).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AppointmentScreen.showMessages(appointmentScreen, this.messages, this.consultation);
    }
}
