/*
 * Writes a token and its expiry straight into the SecurePreferences store, calls
 * AuthService.getToken, and then watches two things. One is the answers the callback receives. The
 * other is the URLs that the app's shared Volley queue reports as queued. A reused token shows up
 * as an answer with nothing queued, while a new login shows up as no answer and a queued salt URL.
 */
package com.lanrano.aiimsgeneric.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.example.aiims_rx_creation.util.AppHelper;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session store's expiry rule (AuthService.getToken): a stored token is handed back until
 * its tokenExpiry has passed; after that, or with no expiry stored, the salt request of a new
 * login is queued instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthServiceTokenExpiryTest {

    private Context context;
    /**
     * URLs of every request added to the shared queue during a test, in order.
     */
    private final List<String> queued = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();

    /**
     * Records each token, and each error prefixed with "error: ", in one list, so a test sees both
     * outcomes and their order.
     */
    private final TokenCallback callback = new TokenCallback() {
        @Override
        public void onSuccess(String token) {
            answers.add(token);
        }

        @Override
        public void onError(String error) {
            answers.add("error: " + error);
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        RequestQueue queue = AppHelper.getInstance(context).getRequestQueue();
        // The listener only sees requests added to this same queue instance, the one AppHelper
        // hands out to the code under test.
        queue.addRequestEventListener((Request<?> request, int event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request.getUrl());
            }
        });
    }

    private void store(String token, long expiry) {
        SharedPreferences prefs = (SharedPreferences) new SecurePreferences(context, 10).preferences;
        // commit finishes the write before returning, so the AuthService created next reads these
        // values.
        prefs.edit().putString("auth_token", token).putLong("tokenExpiry", expiry).commit();
    }

    @Test
    public void unexpiredTokenIsReusedWithoutARequest() {
        store("stored-token", System.currentTimeMillis() + 60_000);

        new AuthService(context).getToken(callback);

        assertEquals(List.of("stored-token"), answers);
        assertTrue(queued.isEmpty());
    }

    @Test
    public void expiredOrMissingExpiryStartsANewLogin() {
        store("stored-token", System.currentTimeMillis() - 1);
        new AuthService(context).getToken(callback);
        // An expiry of 0 counts as none stored; with the past expiry above, two calls must give no
        // answer and two queued salt URLs.
        store("stored-token", 0L);
        new AuthService(context).getToken(callback);

        assertTrue(answers.isEmpty());
        assertEquals(List.of(AppConstants.SALT_URL, AppConstants.SALT_URL), queued);
    }
}
