/*
 * A Volley string request that keeps the caller's method, URL and callbacks but supplies its own
 * header map in place of the inherited one.
 */
package com.lanrano.aiimsgeneric.Appointment;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import com.lanrano.aiimsgeneric.util.ApiConstants;

public final class PlainStringRequest extends StringRequest {
	public PlainStringRequest(int type, String url, Response.Listener<String> listener, Response.ErrorListener errListener) {
		super(type, url, listener, errListener);
	}

	@Override
	public final Map<String, String> getHeaders() {
		// The map is returned with no entries, so no extra headers are added to the request.
		HashMap<String, String> map = new HashMap<>();
		Integer defaultId = ApiConstants.defaultId;
		return map;
	}
}
