/*
 * Parses a Volley string response holding a request's message history and turns each entry into a
 * ChatMessage appended to the shared list. It then hands the list to
 * DoctorDeskAdapter.showMessages. When the sent flag given at construction equals "0", it also
 * queues a further task on the adapter's executor. Any parse or lookup failure is only printed.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.DoctorDesk.ChatMessage;
import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessagesResponseListener implements Response.Listener<String> {
    public final DoctorDeskAdapter adapter;
    public final ArrayList messages;
    public final String sentFlag;
    public final SecurePreferences qrHelper;
    public final String requestId;
    public final DoctorDeskRequest item;

    public MessagesResponseListener(DoctorDeskAdapter doctorDeskAdapter, ArrayList arrayList, String string, SecurePreferences securePreferences, String string2, DoctorDeskRequest doctorDeskRequest) {
        this.adapter = doctorDeskAdapter;
        this.messages = arrayList;
        this.sentFlag = string;
        this.qrHelper = securePreferences;
        this.requestId = string2;
        this.item = doctorDeskRequest;
    }

    @Override
    public final void onResponse(String string) {
        try {
            // Re-decode the response body as UTF-8
            JSONObject jSONObject = new JSONObject(new String(string.getBytes("ISO-8859-1"), "utf-8"));
            String string2 = jSONObject.getString("Status");
            // Data is read before Status is checked, so a body without a Data object throws into
            // the catch and shows no toast.
            jSONObject = jSONObject.getJSONObject("Data");
            boolean bl = string2.equalsIgnoreCase("1");
            if (!bl) {
                Toast.makeText(this.adapter.context, "No messages found.", 0).show();
                return;
            }
            JSONArray jSONArray = jSONObject.getJSONArray("docMessage");
            // Walks the array from its last entry to its first, so for three entries the list
            // receives indices 2, 1, 0 in that order.
            int n = jSONArray.length() - 1;
            while (n >= 0) {
                jSONObject = jSONArray.getJSONObject(n);
                string2 = jSONObject.getString("TimeStamp");
                String string3 = jSONObject.getString("UserName");
                String string4 = jSONObject.getString("SentBy");
                String string5 = jSONObject.getString("Message");
                // The last ChatMessage argument is false only when SentBy is p in either case, and
                // true for any other value.
                bl = !string4.equalsIgnoreCase("p");
                ChatMessage chatMessage = new ChatMessage(string5, string3, string2, bl);
                this.messages.add(chatMessage);
                --n;
            }
            DoctorDeskAdapter.showMessages(this.adapter, this.messages);
            bl = this.sentFlag.equalsIgnoreCase("0");
            if (bl) {
                // Runs only after the messages are shown, and the queued task receives this
                // listener.
                this.adapter.taskExecutor.execute(new com.google.mlkit.common.sdkinternal.b(this, 12));
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
