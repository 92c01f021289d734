/*
 * Uploads an audio file as a multipart POST for a user and sends it through the queue shared by
 * the holder singleton. uploadAudio builds the URL, bearer headers, a translate field and one file
 * part, then adds the request with a long timeout. Responses are ignored, and errors go to
 * handleError.
 */
package com.lanrano.aiimsgeneric.Notification;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.HashMap;

public final class AudioUploader {
    public static AudioUploader instance;

    /**
     * @param error the VolleyError.
     */
    public static void handleError(VolleyError error) {
        // networkResponse is null when no HTTP reply arrived, for example on a timeout or a lost
        // connection, so only error.toString() is available in that case.
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            int statusCode = response.statusCode;
            String responseData = new String(response.data);
        } else {
            String errorMessage = error.toString();
        }
    }

    /**
     * @param audioFile the target.
     * @param userId the userId.
     * @param token the token.
     */
    public final void uploadAudio(File audioFile, String userId, String token) {
        // String.join with an empty separator just concatenates the pieces; for userId "42" the
        // URL is BASE_URL + "HisServicesMobileApp/api/audio/upload/42/1".
        String url = String.join("", com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "HisServicesMobileApp/api/audio/upload/", userId, "/1");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        headers.put("accept", "*/*");

        HashMap<String, String> params = new HashMap<>();
        params.put("translate", "1");

        HashMap<String, FilePart> fileParts = new HashMap<>();
        // The part name "audio" is the form field name; the server-side filename is the file's own
        // name.
        fileParts.put("audio", new FilePart(audioFile, audioFile.getName()));

        MultipartRequest multipartRequest = new MultipartRequest(
                url, headers, params, fileParts, response -> {
        }, AudioUploader::handleError);

        // The timeout is 60000 ms with one retry; with the default backoff multiplier of 1 Volley
        // grows it to 120000 ms for the second attempt.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ((RequestQueue) ObfuscatedHolder.getInstance().target).add(multipartRequest);
    }

    /**
     * The upload under the name the token callback (processing d 11) calls; the same as
     * uploadAudio.
     */
    public final void uploadFile(File audioFile, String userId, String token) {
        uploadAudio(audioFile, userId, token);
    }
}
