/*
 * POST string request that adds an Authorization header of the form "Bearer " plus the given
 * token, with responses routed to the e-stamping listeners.
 */
package com.lanrano.aiimsgeneric.util;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.EStampingErrorListener;
import com.lanrano.aiimsgeneric.eStamping.EStampingResponseListener;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedStringRequest extends StringRequest
{
    public final String token;

    public AuthorizedStringRequest(String url, String token, EStampingResponseListener responseListener, EStampingErrorListener errorListener)
    {
        super(Method.POST, url, responseListener, errorListener);
        this.token = token;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        // The header map is built fresh, so Authorization is the only header this class supplies;
        // a null token produces the text "Bearer null".
        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }
}
