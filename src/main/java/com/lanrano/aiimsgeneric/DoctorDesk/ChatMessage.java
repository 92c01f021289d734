package com.lanrano.aiimsgeneric.DoctorDesk;

/**
 * One message of the doctor-patient conversation: the text, who sent it, when, and whether it
 * went out from this side (shown on the right).
 */
public class ChatMessage {
    public final String message;
    public final String sentBy;
    public final String info;
    public final boolean isOutgoing;

    public ChatMessage(String message, String sentBy, String info, boolean isOutgoing) {
        this.message = message;
        this.sentBy = sentBy;
        this.info = info;
        this.isOutgoing = isOutgoing;
    }

    @Override
    public String toString() {
        return sentBy + " (" + info + "): " + message;
    }
}
