package com.example.imeddeskchatbot.Util;

/** Told why a call to the key service failed (EStampingResponseListener). */
public interface ApiCallback {
    void onError(String message);
}
