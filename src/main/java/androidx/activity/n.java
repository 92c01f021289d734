package androidx.activity;

import androidx.camera.camera2.internal.g;
import androidx.camera.camera2.internal.p;

import com.lanrano.aiimsgeneric.Billings.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.Billings.billing.PaymentStatusRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

/**
 * The app's delayed tasks, which the optimizer merged under this library-looking name (activity
 * has no such public class). Type 29: the payment-status screen asks the server for the state of
 * its transaction; p's case 15 shows the answer and g's case 23 the failure.
 */
public final class n implements Runnable {
    public final Object a;
    public final int b;

    public n(Object owner, int type) {
        this.a = owner;
        this.b = type;
    }

    @Override
    public final void run() {
        if (b != 29) {
            return;
        }
        PaymentStatus activity = (PaymentStatus) a;
        VolleySingleton.getInstance(activity).addToRequestQueue(new PaymentStatusRequest(activity,
                AppConstants.ORDER_DETAILS_URL, new p(15, activity, activity.gatewayStatus), new g(activity, 23),
                activity.transactionId, activity.serviceType));
    }
}
