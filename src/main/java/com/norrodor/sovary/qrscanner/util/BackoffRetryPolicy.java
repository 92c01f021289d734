package com.norrodor.sovary.qrscanner.util;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class BackoffRetryPolicy implements RetryPolicy {

    /** Variant chosen by the caller; every variant uses the same backoff. */
    public final int variant;

    /** The current timeout in milliseconds. */
    public int timeoutMs;

    /** The current retry count. */
    public int retryCount;

    /**
     * Constructs a new retry policy using the default timeouts.
     */
    public BackoffRetryPolicy(int variant) {
        this.variant = variant;
        this.retryCount=0;
        this.timeoutMs = 5000;
    }

    /**
     * Returns the current timeout.
     */
    @Override
    public int getCurrentTimeout() {
        return timeoutMs;
    }

    /**
     * Returns the current retry count.
     */
    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     * @param error The error of the last attempt.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        // The count rises before the check, so the first two failures are retried and the third
        // failure is rethrown to the caller.
        retryCount++;
        if (retryCount>2) {
            throw error;
        }

        // Each retry doubles the timeout: 5000 ms becomes 10000 ms, then 20000 ms. The variant
        // field has no effect on this.
        timeoutMs += (timeoutMs * 1f);
    }
}
