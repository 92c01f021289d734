package com.brentvatne.exoplayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.example.aiims_rx_creation.activity.CreateNewPassActivity;
import com.example.aiims_rx_creation.adaptor.TestFormHolder;
import com.lanrano.aiimsgeneric.DrugAvailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.MyOrders.MonthLimitListener;
import com.lanrano.aiimsgeneric.MyOrders.MyOrdersActivity;
import com.lanrano.aiimsgeneric.MyOrders.SelectMonthYearListener;
import com.lanrano.aiimsgeneric.OnBoarding.OnBoardingActivity;
import com.lanrano.aiimsgeneric.PatientLogin.CountDownDispatcher;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * The app's click handlers, which the optimizer merged under this library-looking name
 * (react-native-video has no such public class). The type code picks the case: 3 voice search of
 * the drug list (its result comes back to the screen as request 10), 5 the month and year of My Orders,
 * 6 "Get started" of the onboarding, 7 "Resend OTP" of the login (sends the OTP again, which
 * restarts the countdown), 9 closes the dialog it is given, 12 saves the desk's new password,
 * 13 clears the test form.
 */
public final class k implements View.OnClickListener {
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
                // Month and year pickers up to the current month; SelectMonthYearListener applies
                // the choice and MonthLimitListener keeps later months of this year out.
                MyOrdersActivity activity = (MyOrdersActivity) b;
                String[] monthNames = new DateFormatSymbols().getMonths();
                NumberPicker monthPicker = new NumberPicker(activity);
                monthPicker.setMinValue(0);
                monthPicker.setMaxValue(activity.selectedMonth);
                monthPicker.setDisplayedValues(java.util.Arrays.copyOf(monthNames, 12));
                monthPicker.setValue(activity.initialMonth);
                NumberPicker yearPicker = new NumberPicker(activity);
                yearPicker.setMinValue(activity.selectedYear - 5);
                yearPicker.setMaxValue(activity.selectedYear);
                yearPicker.setValue(activity.selectedYear);
                yearPicker.setOnValueChangedListener(new MonthLimitListener(activity, monthPicker));
                LinearLayout pickers = new LinearLayout(activity);
                pickers.setOrientation(LinearLayout.HORIZONTAL);
                pickers.setGravity(Gravity.CENTER);
                pickers.addView(monthPicker);
                pickers.addView(yearPicker);
                new AlertDialog.Builder(activity)
                        .setTitle("Select month and year")
                        .setView(pickers)
                        .setPositiveButton("OK", new SelectMonthYearListener(activity, monthPicker, yearPicker, monthNames))
                        .setNegativeButton("Cancel", null)
                        .show();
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
}
