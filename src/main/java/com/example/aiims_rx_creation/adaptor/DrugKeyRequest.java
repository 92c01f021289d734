/*
 * Volley calls getParams when it encodes the POST body, so the hospital code is read from the
 * host's activity when the request is sent, not when it is built.
 */
package com.example.aiims_rx_creation.adaptor;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/*
 * Volley POST that sends the drug key together with the hospital code
 * of the parent PrescriptionAdapter.
 */
public final class DrugKeyRequest extends StringRequest {
    public final PrescriptionAdapter host;
    public final String drugKey;

    public DrugKeyRequest(PrescriptionAdapter host, String url,
                   DrugListResponseListener listener, SilentErrorListener errorListener, String drugKey) {
        super(Method.POST, url, listener, errorListener);
        this.host = host;
        this.drugKey = drugKey;
    }

    @Override
    public Map<String, String> getParams() {
        // The keys put below overwrite any entry of the same name in the map returned here.
        HashMap<String, String> params = androidx.profileinstaller.c.r("user_seat_id", "0", "department_code", "0");
        params.put("hospital_code", host.activity.getHospitalCode());
        params.put("unit_code", "0");
        params.put("drug_key", drugKey);
        return params;
    }
}
