package com.brentvatne.exoplayer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.example.aiims_rx_creation.activity.CreateNewPassActivity;
import com.example.aiims_rx_creation.adaptor.TestFormHolder;
import com.lanrano.aiimsgeneric.DrugAvailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.MyOrders.MyOrdersActivity;
import com.lanrano.aiimsgeneric.OnBoarding.OnBoardingActivity;
import com.lanrano.aiimsgeneric.PatientLogin.CountDownDispatcher;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * The app's click handlers, which the optimizer merged under this library-looking name
 * (react-native-video has no such public class). The type code picks the case: 3 voice search of
 * the drug list (its result comes back to the screen as request 10), 5 the month of My Orders,
 * 6 "Get started" of the onboarding, 7 "Resend OTP" of the login (sends the OTP again, which
 * restarts the countdown), 9 closes the dialog it is given, 12 saves the desk's new password,
 * 13 clears the test form.
 */
public final class k implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public final int a;
    public final Object b;

    public k(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 3: {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                ((DrugAvailabilityActivity) b).startActivityForResult(intent, 10);
                return;
            }
            case 5: {
                MyOrdersActivity activity = (MyOrdersActivity) b;
                new DatePickerDialog(activity, this, activity.selectedYear, activity.selectedMonth, 1).show();
                return;
            }
            case 6: {
                OnBoardingActivity activity = (OnBoardingActivity) b;
                activity.startActivity(new Intent(activity, LoginMainScreenActivity.class));
                activity.finish();
                return;
            }
            case 7:
                ((LoginMainScreenActivity) ((CountDownDispatcher) b).target).sendOtpButton.performClick();
                return;
            case 9:
                ((Dialog) b).dismiss();
                return;
            case 12:
                ((CreateNewPassActivity) b).savePassword();
                return;
            case 13: {
                TestFormHolder holder = (TestFormHolder) b;
                holder.dateInput.setText("");
                holder.remarksInput.setText("");
                return;
            }
            default:
                return;
        }
    }

    /** Type 5: the chosen month and year become the orders' period and the orders are loaded. */
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        MyOrdersActivity activity = (MyOrdersActivity) b;
        activity.selectedYear = year;
        activity.selectedMonth = month;
        activity.selectedMonthName = new DateFormatSymbols().getMonths()[month];
        ((Button) activity.binding.f).setText(activity.selectedMonthName + " " + year);
        activity.loadOrders();
    }
}
