/*
 * One object serves as a Play services task listener and as a Volley success and error listener,
 * and the constructor's target and type decide what each callback does. onComplete closes the
 * target as a camera image, onErrorResponse reports to a HomeFragment when type is 2 and to an
 * ApiCallback otherwise, and onResponse treats the target as a Context and stores up to two keys
 * from a JSON reply. Only onErrorResponse reads type, so each callback must be registered with a
 * target of the class it casts to, or a ClassCastException follows.
 */
package com.lanrano.aiimsgeneric.eStamping;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.Toast;

import androidx.camera.core.ImageProxy;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.EncryptionUrls;
import com.example.aiims_rx_creation.fragment.HomeFragment;
import com.example.imeddeskchatbot.Util.ApiCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

public final class EStampingResponseListener implements OnCompleteListener, Response.Listener, Response.ErrorListener
{
    public final int type;
    public final Object target;

    public EStampingResponseListener(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onComplete(Task task)
    {
        // close() is declared to throw Exception, so any failure is rethrown unchanged through
        // sneakyThrow instead of being wrapped.
        try {
            AutoCloseable imageProxy = (ImageProxy) target;
            int i = EstampingActivity.DEFAULT_FLAG;
            imageProxy.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        switch (type) {
            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                int ignored = HomeFragment.INITIAL_VALUE;
                // Loading is cleared first, then a short toast (duration 0) reports the failed
                // fetch.
                fragment.setLoading(false);
                error.getMessage();
                Toast.makeText(fragment.getActivity(), "Failed to fetch data from API", 0).show();
                return;
            }
            default: {
                ApiCallback callback = (ApiCallback) target;
                error.toString();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    new String(networkResponse.data);
                }
                callback.onError("JWT API Call Failed: " + error.getMessage());
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        // These casts sit outside the try, so a target that is not a Context or a response that is
        // not a String throws instead of being ignored.
        Context context = (Context) target;
        String responseText = (String) response;
        String keyUrl = EncryptionUrls.GET_KEY_URL;
        String trimmed = responseText.trim();

        String STORED_AES_KEY;
        String STORED_AES_KEY2;

        try {
            // Text that is not a JSON object throws here and the outer catch drops the whole
            // reply, so neither key is stored.
            JSONObject json = new JSONObject(trimmed);
            STORED_AES_KEY = json.optString("STORED_AES_KEY");
            STORED_AES_KEY2 = json.optString("STORED_AES_KEY2");

            // Validate and encrypt first key
            boolean firstKeyValid;
            try {
                // A key passes only if it decodes to exactly 12 bytes: a 16-character Base64
                // string carries 96 bits, which is 12 bytes, while 24 characters give 18 bytes and
                // fail. Undecodable text throws IllegalArgumentException and counts as invalid.
                firstKeyValid = Base64.decode(STORED_AES_KEY, Base64.DEFAULT).length == 12;
            } catch (IllegalArgumentException e) {
                firstKeyValid = false;
            }
            if (firstKeyValid) {
                String encryptedKey = androidx.camera.core.impl.utils.i.r(STORED_AES_KEY);
                // When i.r returns null nothing is written, and any value stored earlier stays.
                if (encryptedKey != null) {
                    // Each key goes to its own preferences file and apply() writes asynchronously;
                    // the keys are checked independently, so one may be saved while the other is
                    // skipped.
                    SharedPreferences prefs = context.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("EncryptedAESKey", encryptedKey);
                    editor.apply();
                }
            }

            // Validate and encrypt second key
            boolean secondKeyValid;
            try {
                secondKeyValid = Base64.decode(STORED_AES_KEY2, Base64.DEFAULT).length == 12;
            } catch (IllegalArgumentException e) {
                secondKeyValid = false;
            }
            if (secondKeyValid) {
                String encryptedKey2 = androidx.camera.core.impl.utils.i.r(STORED_AES_KEY2);
                if (encryptedKey2 != null) {
                    SharedPreferences prefs2 = context.getSharedPreferences("SecurePrefs2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = prefs2.edit();
                    editor2.putString("EncryptedAESKey2", encryptedKey2);
                    editor2.apply();
                }
            }

        } catch (Exception e) {
            // Malformed responses are ignored
        }
    }

    // Rethrows checked exceptions unchanged from methods that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
