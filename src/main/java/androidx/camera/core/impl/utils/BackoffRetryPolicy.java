/*
 * Volley retry policy that counts retries and adds a fixed step to the timeout on each retry until
 * the retry limit is passed.
 */
package androidx.camera.core.impl.utils;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class BackoffRetryPolicy implements RetryPolicy {
    /**
     * Current retry count.
     */
    public int retryCount;

    /**
     * Timeout for the next retry.
     */
    public int timeoutMillis;

    /**
     * The maximum number of retries.
     */
    public int maxRetries;

    public BackoffRetryPolicy() {
        this.timeoutMillis = 0;
        this.retryCount = 0;
        this.maxRetries = 0;
    }

    public BackoffRetryPolicy(int timeoutMillis, int retryCount, int maxRetries) {
        this.timeoutMillis = timeoutMillis;
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
    }

    /**
     * kind is not stored, so every field stays at zero, the same as with the no-argument
     * constructor.
     */
    public BackoffRetryPolicy(int kind) {
    }

    @Override
    public int getCurrentTimeout() {
        return timeoutMillis;
    }

    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // The count goes up before the check, so with timeout 2500 and maxRetries 2 two retries
        // give 12500 ms and the third rethrows with the timeout unchanged.
        retryCount++;
        if (retryCount > maxRetries) {
            throw error;
        }

        timeoutMillis += 5000;
    }
}
