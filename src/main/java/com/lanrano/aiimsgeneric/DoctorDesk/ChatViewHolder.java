package com.lanrano.aiimsgeneric.DoctorDesk;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one row of doctor_message_list_item, kept as the row's tag. */
public class ChatViewHolder {
    public TextView txtMessage;
    public TextView txtInfo;
    public TextView txtBy;
    public LinearLayout content;
    public LinearLayout contentWithBackground;
}
