/*
 * Routes Volley success and error callbacks and an activity-result callback through one class,
 * choosing the branch in each method by the integer tag fixed at construction. The tag has to
 * match what the caller passes in, because each branch casts its argument: tag 24 expects a String
 * response, any other tag a NetworkResponse, and both result branches expect a Boolean, so a
 * mismatch throws ClassCastException.
 */
package androidx.camera.camera2.internal;


import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.Appointment.AppointmentScreen;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.MyOrders.OrderDetailsActivity;
import com.lanrano.aiimsgeneric.PatientLogin.PatientDrawerHomeActivity;


public final class m0 implements Response.Listener, androidx.activity.result.ActivityResultCallback, Response.ErrorListener {
    public final int a;

    public m0(int i) {
        this.a = i;
    }


    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        switch (this.a) {
            case 24:
                String str = (String) obj;
                int i2 = AppointmentScreen.e;
                return;
            default:
                // Decodes the raw body bytes with the platform default charset.
                new String(((NetworkResponse) obj).data);
                return;
        }
    }


    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.a) {
            case 25:
                int i = DoctorDrawerHomeActivity.DEFAULT_ZERO;
                ((Boolean) obj).booleanValue();
                return;
            default:
                int i2 = PatientDrawerHomeActivity.DEFAULT_VALUE;
                ((Boolean) obj).booleanValue();
                return;
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.a) {
            default:
                int i = OrderDetailsActivity.q;
                volleyError.printStackTrace();
                volleyError.toString();
                return;
            // Only tag 26 reaches this branch; the default written above it handles every other
            // tag.
            case 26:
                int i2 = DoctorDrawerHomeActivity.DEFAULT_ZERO;
                volleyError.getMessage();
                return;
        }
    }
}
