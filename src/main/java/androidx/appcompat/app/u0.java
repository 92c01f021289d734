package androidx.appcompat.app;

import android.graphics.Color;

import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;

import java.util.Locale;

/**
 * The app's resend-OTP countdowns, which the optimizer merged under this library-looking name
 * (appcompat has no such public class). Each tick takes a second off the screen's remaining time
 * and shows it; at zero the resend button is enabled again. Type 21: mobile-number flow,
 * type 22: ABHA-number flow.
 */
public final class u0 implements Runnable {
    public final int a;
    public final Object b;

    public u0(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public final void run() {
        switch (a) {
            case 21: {
                VerifyOtpWithMobileNO activity = (VerifyOtpWithMobileNO) b;
                activity.resendDelayMillis -= 1000;
                if (activity.resendDelayMillis > 0) {
                    activity.timerTextView.setText(format(activity.resendDelayMillis));
                    activity.timerHandler.postDelayed(this, 1000);
                } else {
                    activity.timerTextView.setText("");
                    activity.resendBtn.setEnabled(true);
                    activity.resendBtn.setTextColor(Color.BLUE);
                }
                return;
            }
            case 22: {
                VerifyOtpWithAbhaNumberActivity activity = (VerifyOtpWithAbhaNumberActivity) b;
                activity.countdownMillis -= 1000;
                if (activity.countdownMillis > 0) {
                    activity.timerTextView.setText(format(activity.countdownMillis));
                    activity.timerHandler.postDelayed(this, 1000L);
                } else {
                    activity.timerTextView.setText("");
                    activity.resendOtpTextView.setEnabled(true);
                    activity.resendOtpTextView.setTextColor(Color.BLUE);
                }
                return;
            }
            default:
                return;
        }
    }
}
