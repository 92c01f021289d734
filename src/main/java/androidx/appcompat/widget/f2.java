package androidx.appcompat.widget;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;

import java.util.Calendar;

/**
 * The app's touch handlers, which the optimizer merged under this library-looking name (appcompat
 * has no such public class). Type 2: lifting the finger on the ABHA profile's birth date opens a
 * date picker that writes the date as day/month/year, the form the screen shows.
 */
public final class f2 implements View.OnTouchListener {
    public final int a;
    public final Object b;

    public f2(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (a != 2 || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        EditAbhaProfileActivity activity = (EditAbhaProfileActivity) b;
        Calendar today = Calendar.getInstance();
        activity.datePickerDialog = new DatePickerDialog(activity,
                (picker, year, month, day) -> activity.editTextDate.setText(day + "/" + (month + 1) + "/" + year),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        activity.datePickerDialog.show();
        return true;
    }
}
