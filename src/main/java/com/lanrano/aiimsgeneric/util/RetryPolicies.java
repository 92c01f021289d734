package com.lanrano.aiimsgeneric.util;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

/**
 * Retry policies shared by several requests.
 */
public abstract class RetryPolicies {

    /**
     * 30000 ms, no retry, so a POST such as the OTP check is never sent twice. The backoff
     * multiplier is 0, so sharing one instance between requests never lengthens the timeout.
     */
    public static final RetryPolicy DEFAULT = new DefaultRetryPolicy(30000, 0, 0f);
}
