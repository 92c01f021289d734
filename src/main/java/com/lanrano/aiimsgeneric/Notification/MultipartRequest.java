/*
 * Builds a Volley POST whose body is multipart/form-data assembled by hand from text fields and
 * whole files. Volley asks this request for getHeaders, getBodyContentType and getBody before
 * sending. getBody delegates to writeMultipartBody, which writes every parameter part, then every
 * file part, then the closing boundary. The raw NetworkResponse is handed unchanged to the success
 * listener.
 */
package com.lanrano.aiimsgeneric.Notification;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class MultipartRequest extends Request<NetworkResponse> {
    /**
     * The same boundary text must appear in the Content-Type header and between the parts, so both
     * getBodyContentType and writeMultipartBody read this one field.
     */
    private final String boundary = "----WebKitFormBoundary7MA4YWxkTrZu0gW";
    public final Map<String, String> headers;
    public final Map<String, String> params;
    public final Response.Listener<NetworkResponse> listener;
    public final Map<String, FilePart> fileParts;

    /**
     * @param url the url.
     * @param headers the header.
     * @param params the params.
     * @param fileParts the fileParts
     * @param listener the listener.
     * @param errorListener the errorListener.
     */
    public MultipartRequest(String url, HashMap<String,String> headers, HashMap<String,String> params, HashMap<String, FilePart> fileParts, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.headers = headers;
        this.fileParts = fileParts;
        this.params = params;
        this.listener = listener;
    }

    /**
     *
     * @return Map
     * @throws AuthFailureError if error
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    /**
     *
     * @return Map
     * @throws AuthFailureError if error
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Because getBody is overridden, Volley does not form-encode these params; they reach the
        // server only as parts written by writeMultipartBody.
        return params != null ? params : super.getParams();
    }


    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }


    /**
     * @param deliveryStream the deliveryStream.
     * @throws IOException if error
     */
    public void writeMultipartBody(ByteArrayOutputStream deliveryStream) throws IOException {
        // Each part starts with CRLF, then "--" and the boundary, then CRLF. The leading CRLF also
        // ends the previous part's content, which is written with no trailing newline.
        String boundaryMarker = "\r\n--" + boundary + "\r\n";
        byte[] boundaryBytes = boundaryMarker.getBytes();

        if (params != null) {
            // HashMap iteration order is unspecified, so the order of parts in the body is not
            // fixed. For the entry translate=1 the bytes are the marker, the Content-Disposition
            // line with name="translate", the text/plain line, a blank line and "1".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                deliveryStream.write(boundaryBytes);
                deliveryStream.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n").getBytes());
                deliveryStream.write("Content-Type: text/plain; charset=UTF-8\r\n\r\n".getBytes());
                deliveryStream.write(entry.getValue().getBytes());
            }
        }

        if (fileParts != null) {
            for (Map.Entry<String, FilePart> entry : fileParts.entrySet()) {
                deliveryStream.write(boundaryBytes);
                deliveryStream.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + entry.getValue().fileName + "\"\r\n").getBytes());
                deliveryStream.write("Content-Type: application/octet-stream\r\n\r\n".getBytes());
                // The whole file is read into memory, and the body is held in a byte array, so
                // memory use grows with the file size. A read failure throws IOException and stops
                // writing here.
                deliveryStream.write(Files.readAllBytes(entry.getValue().file.toPath()));
            }
        }


        // The closing delimiter is the boundary followed by "--". It is written even when both
        // maps are null or empty, giving a body with no parts.
        String ends = "\r\n--" + boundary + "--\r\n";
        deliveryStream.write(ends.getBytes());
    }

    /**
     *
     * @return byte[]
     */
    @Override
    public byte[] getBody() {
        ByteArrayOutputStream deliveryStream = new ByteArrayOutputStream();
        try {
            // If writing throws, the exception is only printed, and the bytes written so far are
            // returned and sent.
            writeMultipartBody(deliveryStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return deliveryStream.toByteArray();
    }

    /**
     * @param response the Network response.
     * @return Response
     */
    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The cache entry is derived from the response headers, so Volley's caching follows what
        // the server sends.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     *
     * @param response the response.
     */
    @Override
    public void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

}
