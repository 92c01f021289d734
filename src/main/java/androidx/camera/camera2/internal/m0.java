package androidx.camera.camera2.internal;

import androidx.appcompat.widget.c4;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.Appointment.AppointmentScreen;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.MyOrders.OrderDetailsActivity;
import com.lanrano.aiimsgeneric.PatientLogin.PatientDrawerHomeActivity;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.OkHttpClient;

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
    public final void accept(Object obj) {
        // The code itself is passed on as the argument, so the code value travels with the call.
        int i = this.a;
        ((com.google.android.exoplayer2.drm.q) obj).d(i);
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
            case 4:
                // The read only touches r0; the result is always FALSE.
                int i = r0.a;
                return Boolean.FALSE;
            case 6:
                int i2 = s0.a;
                return Boolean.FALSE;
            case 9:
                return null;
            case 10:
                androidx.camera.core.r0 value = androidx.camera.core.u0.x;
                return null;
            default:
                return new androidx.camera.core.processing.i((androidx.camera.core.a0) obj);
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
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                com.google.firebase.components.o lazyExecutor = ExecutorsRegistrar.a;
                return com.google.firebase.concurrent.l.INSTANCE;
            case 5:
                return TransportRegistrar.b(container);
            case 6:
                return TransportRegistrar.c(container);
            case 7:
                return TransportRegistrar.a(container);
            case 8:
                return FirestoreRegistrar.a(container);
            case 9:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                Set d = container.d(com.google.firebase.components.t.a(com.google.firebase.platforminfo.a_2.class));
                com.google.firebase.platforminfo.c instance = com.google.firebase.platforminfo.c.c;
                // Checked again inside the lock, so two threads that both saw null cannot each
                // build their own instance.
                if (instance == null) {
                    synchronized (com.google.firebase.platforminfo.c.class) {
                        instance = com.google.firebase.platforminfo.c.c;
                        if (instance == null) {
                            instance = new com.google.firebase.platforminfo.c(0);
                            com.google.firebase.platforminfo.c.c = instance;
                        }
                    }
                }
                return new com.google.firebase.platforminfo.b(d, instance);
        }
    }

    @Override // com.amplitude.util.b
    public final Object get() {
        // A new client is built on every call, whatever the code.
        return new OkHttpClient();
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.a;
        ((com.google.android.exoplayer2.b2) obj).A(i);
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
