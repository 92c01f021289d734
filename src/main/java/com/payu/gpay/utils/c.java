package com.payu.gpay.utils;

import android.content.Context;

/**
 * The app's response decoder, which the optimizer placed under this library-looking name (the
 * PayU GPay SDK has no such public class): n decrypts an "encryptedData" value with the app's
 * payload cipher, kotlinx.coroutines.e0.p.
 */
public final class c {

    private c() {
    }

    public static String n(Context context, String encrypted) {
        return kotlinx.coroutines.e0.p(context, encrypted);
    }
}
