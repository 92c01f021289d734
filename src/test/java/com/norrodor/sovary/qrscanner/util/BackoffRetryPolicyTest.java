/*
 * Checks a retry policy built with 0: the first two retries leave its timeout at 10000 and then
 * 20000, and the third throws back the very error it was given.
 */
package com.norrodor.sovary.qrscanner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.android.volley.VolleyError;

import org.junit.Test;

public class BackoffRetryPolicyTest {

    @Test
    public void retriesTwiceDoublingTheTimeoutThenGivesUp() throws Exception {
        BackoffRetryPolicy policy = new BackoffRetryPolicy(0);
        VolleyError error = new VolleyError("timeout");

        policy.retry(error);
        assertEquals(10000, policy.getCurrentTimeout());
        policy.retry(error);
        assertEquals(20000, policy.getCurrentTimeout());
        try {
            policy.retry(error);
            fail("the third failure reaches the caller");
        } catch (VolleyError thrown) {
            assertSame(error, thrown);
        }
        // The count also rises on the call that throws, so it reads 3 and not 2.
        assertEquals(3, policy.getCurrentRetryCount());
    }
}
