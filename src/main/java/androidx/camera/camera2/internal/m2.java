/*
 * Handles the text reply of a first Volley request for a visit and, on reported success, chains a
 * second request to the eVisit endpoint built from fields of that reply plus three strings
 * captured at construction. The bottom sheet in a receives every UI effect: progress is hidden,
 * then either the follow-up starts or an alert shows the failure.
 */
package androidx.camera.camera2.internal;


import com.android.volley.Response;
import com.example.aiims_rx_creation.Nurse.DrugListState;
import com.example.aiims_rx_creation.Nurse.EVisitRequest;
import com.example.aiims_rx_creation.Nurse.VisitBottomSheet;
import com.example.aiims_rx_creation.Nurse.VisitErrorListener;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class m2 implements Response.Listener {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public m2(Object obj, Object obj2, Object obj3, Object obj4) {
        this.a = obj;
        this.b = obj2;
        this.c = obj3;
        this.d = obj4;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        VisitBottomSheet visitBottomSheet = (VisitBottomSheet) this.a;
        String str = (String) this.b;
        String str2 = (String) this.c;
        String str3 = (String) this.d;
        String str4 = (String) obj;
        int i = VisitBottomSheet.DEFAULT_CODE;
        visitBottomSheet.hideProgress();
        try {
            // Turns the body back into bytes as ISO-8859-1 and decodes them as UTF-8, so a UTF-8
            // body read as Latin-1 gets its multi-byte characters back.
            str4 = new String(str4.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JSONObject jSONObject = new JSONObject(str4);
            String string = jSONObject.getString("success");
            if (string.equalsIgnoreCase("1")) {
                // getString throws JSONException when its key is absent, so every key read here
                // must be present or control jumps to the catch block before any request is
                // queued.
                String string2 = jSONObject.getString("unique_evisit_no");
                jSONObject.getString("dept_code");
                jSONObject.getString("unit_code");
                String string5 = jSONObject.getString("p_hgstr_visit_reason");
                String string6 = jSONObject.getString("p_is_paid");
                jSONObject.getString("p_tariff_id");
                jSONObject.getString("p_amount_collected");
                jSONObject.getString("p_payment_ref_no");
                jSONObject.getString("message");
                visitBottomSheet.progressCard.setVisibility(0);
                // Flag 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, given as both value
                // and mask, so the window ignores touches while the follow-up request runs.
                visitBottomSheet.requireActivity().getWindow().setFlags(16, 16);
                EVisitRequest eVisitRequest = new EVisitRequest(visitBottomSheet, ApiConfig.EVISIT_URL, new DrugListState(0, visitBottomSheet, str3), new VisitErrorListener(visitBottomSheet, 1), str, string6, string5, string2, str2);
                AppHelper.getInstance(visitBottomSheet.context).addToRequestQueue(eVisitRequest);
            } else if (string.equalsIgnoreCase("0")) {
                visitBottomSheet.showAlert(jSONObject.getString("message"), "eVisit Unsuccessful");
            } else {
                // A success value other than 1 or 0 is itself shown as the alert text.
                visitBottomSheet.showAlert(string, "eVisit Unsuccessful");
            }
        } catch (JSONException e) {
            visitBottomSheet.hideProgress();
            e.printStackTrace();
            // On a parse failure the decoded raw body becomes the alert message and the exception
            // text its second argument.
            visitBottomSheet.showAlert(str4, e.getLocalizedMessage());
        }
    }
}
