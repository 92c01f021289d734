package androidx.camera.camera2.internal;

import androidx.appcompat.widget.c4;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.Appointment.AppointmentScreen;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.MyOrders.OrderDetailsActivity;
import com.lanrano.aiimsgeneric.PatientLogin.PatientDrawerHomeActivity;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.List;


/**
 * One class serves many callback interfaces. The int code chosen at construction decides which
 * branch each method takes, and the same code means different things in different methods.
 */
public final class m0 implements androidx.arch.core.util.a_2, o0, androidx.transition.q, com.amplitude.util.b, Response.Listener, androidx.activity.result.b, Response.ErrorListener, com.google.android.exoplayer2.util.j, com.google.android.exoplayer2.util.d, com.google.firebase.components.e {
    public final int a;

    public m0(int i) {
        this.a = i;
    }

    /**
     * Codes 11 and 12 return e unchanged, like the default. Code 13 also requires f to be set.
     */
    public final boolean a(androidx.camera.core.impl.m2 captureRequestState) {
        boolean z = captureRequestState.e;
        switch (this.a) {
            case 11:
                return z;
            case 12:
                return z;
            case 13:
                return captureRequestState.f && z;
            default:
                return z;
        }
    }


    @Override
    public final Object apply_2(Object obj) {
        // Codes with no case, such as 2, 5, 7 or 8, reach the default branch. That branch casts
        // obj to a0 and throws ClassCastException for any other type.
        switch (this.a) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return null;
            case 3:
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            case 9:
                return null;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // Code 24 expects a String. Every other code expects a NetworkResponse, so a mismatched
        // listener fails on the cast. Both results are discarded.
        switch (this.a) {
            case 24:
                String str = (String) obj;
                int i2 = AppointmentScreen.e;
                return;
            default:
                new String(((NetworkResponse) obj).data);
                return;
        }
    }

    @Override // com.google.firebase.components.e
    public final Object b(c4 container) {
        // Each code picks one component factory from the container. Code 4 ignores the container
        // and always returns the same INSTANCE.
        switch (this.a) {
            case 9:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }



    @Override // androidx.activity.result.b
    public final void l(Object obj) {
        // Unboxing the result throws NullPointerException if obj is null.
        switch (this.a) {
            case 25:
                int i = DoctorDrawerHomeActivity.g;
                ((Boolean) obj).booleanValue();
                return;
            default:
                int i2 = PatientDrawerHomeActivity.e;
                ((Boolean) obj).booleanValue();
                return;
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The default is listed first, but switch order has no effect: only code 26 takes the
        // short path.
        switch (this.a) {
            default:
                int i = OrderDetailsActivity.q;
                volleyError.printStackTrace();
                volleyError.toString();
                com.google.android.exoplayer2.util.m.c();
                return;
            case 26:
                int i2 = DoctorDrawerHomeActivity.g;
                volleyError.getMessage();
                return;
        }
    }
}
