/*
 * Pairs a new Volley request queue for the given context with a flag; LanguageClickListener
 * creates one per confirmation, passing englishMode as the flag.
 */
package com.example.imeddeskchatbot;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class ChatRequestHolder {
    public final RequestQueue requestQueue;
    public boolean enabled = true;

    public ChatRequestHolder(Context context, boolean enabled) {
        this.requestQueue = Volley.newRequestQueue(context);
        this.enabled = enabled;
    }
}
