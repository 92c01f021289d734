package androidx.appcompat.app;

import com.norrodor.sovary.qrscanner.util.AppointmentListListener;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.eStamping.EstampingActivity;
import com.lanrano.aiimsgeneric.eStamping.EstampingErrorListener;
import com.lanrano.aiimsgeneric.eStamping.EstampingResponseListener;
import com.lanrano.aiimsgeneric.eStamping.TxnSlotResponseListener;
import com.lanrano.aiimsgeneric.util.ApiUrls;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;


import java.util.ArrayList;

/**
 * The app's response listeners, which the optimizer merged under this library-looking name
 * (appcompat has no such public class). Type 16: the patient's OPD appointment list, kept to the
 * unit type chosen on the screen ("1" general, "2" special), into the list the screen passed; it
 * is shown, or the no-appointment text when none is left.
 * Type 17 (token callback of an accepted e-stamping request: owner the EstampingResponseListener,
 * first the request number, second the response status "Initiated"): with the token, fetches the
 * transaction number, whose answer TxnSlotResponseListener passes on to sendPaymentDetails.
 */
public final class f implements Response.Listener<String>, TokenCallback {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public f(Object owner, Object first, Object second, int type) {
        this.a = owner;
        this.b = first;
        this.c = second;
        this.d = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(String response) {
        if (d != 16) {
            return;
        }
        OPDAppointmentActivity activity = (OPDAppointmentActivity) a;
        String unitType = (String) b;
        ArrayList appointments = (ArrayList) c;
        AppointmentListListener listener = new AppointmentListListener(activity, appointments, 16);
        listener.unitType = unitType;
        listener.onResponse(response);
    }

    /**
     * Type 17: the e-stamping payment continues as "Initiated". A charge above zero is paid
     * through the gateway (is_paid "1"); a free one is only recorded (is_paid "0").
     */
    @Override
    public final void onSuccess(String token) {
        if (d != 17) {
            return;
        }
        EstampingResponseListener listener = (EstampingResponseListener) a;
        EstampingActivity activity = listener.activity;
        String requestNo = (String) b;
        String responseStatus = (String) c;
        String isPaid;
        try {
            isPaid = Double.parseDouble(activity.amount) > 0 ? "1" : "0";
        } catch (NumberFormatException e) {
            isPaid = "0";
        }
        String paymentMode = isPaid.equals("1") ? "Mobile Payment Gateway" : "";
        // The e-stamping answer stored tariff_id in hospitalCode, unit_code in tariffId and
        // dept_code in deptUnitCode; TxnSlotResponseListener passes them on in that order.
        TxnSlotResponseListener txnListener = new TxnSlotResponseListener(activity, responseStatus,
                activity.patientSession.getCrNo(), activity.amount, paymentMode, isPaid,
                activity.hospitalCode, listener.patientJson);
        StringRequest request = new StringRequest(0, ApiUrls.PAYMENT_TXN_ID_URL + requestNo + "&hospcode=" + AppConstants.hospitalCode,
                txnListener, new EstampingErrorListener(activity));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        VolleySingleton.getInstance(activity).addToRequestQueue(request);
    }

    @Override
    public final void onError(String error) {
        if (d != 17) {
            return;
        }
        EstampingActivity activity = ((EstampingResponseListener) a).activity;
        activity.setLoading(false);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
