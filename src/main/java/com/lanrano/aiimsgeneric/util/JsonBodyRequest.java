/*
 * Abstract POST request that sends a JSONObject as its body but parses the reply as a JSONArray.
 */
package com.lanrano.aiimsgeneric.util;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/** @noinspection ConstantValue*/
public abstract class JsonBodyRequest extends JsonArrayRequest
{
    public final JSONObject body;

    public JsonBodyRequest(String url, JSONObject body, Response.Listener<JSONArray> responseListener, Response.ErrorListener errorListener)
    {
        // Null is passed as the parent's array body, so the getBody override below supplies the
        // payload instead.
        super(Method.POST, url, null, responseListener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody()
    {
        try
        {
            // Sends the object's string form encoded as UTF-8; a null body, or a failed encoding,
            // sends no content.
            return body == null ? null : body.toString().getBytes("utf-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getBodyContentType()
    {
        return "application/json";
    }
}
