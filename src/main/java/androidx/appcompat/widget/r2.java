/*
 * Reacts to each change in a screen's input field in one of two ways: it colours that screen's
 * password-rule cards, or it narrows a list through its adapter's filter. The owner b is cast to
 * the class that the type code a names, so the two must match or onTextChanged throws a
 * ClassCastException. Only onTextChanged does any work; the before and after callbacks are empty.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.example.aiims_rx_creation.activity.PatientListActivity;
import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarCreateHealthID;
import com.lanrano.aiimsgeneric.ABDMHealthId.CreateHealthID;
import com.lanrano.aiimsgeneric.DrugAvailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsjammu.R;

/**
 * The app's text watchers, which the optimizer merged under this library-looking name (appcompat
 * has no such public class). The type code picks the screen: 1 Aadhaar health-ID password,
 * 2 health-ID password or drug search, 4 enquiry department search, 6 desk patient search.
 */
public final class r2 implements TextWatcher {
    public final int a;
    public final Object b;

    public r2(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    /** Colours the four rule cards: length 8 or more, a capital letter, a digit, a symbol. */
    private static void showPasswordRules(String password, CardView length, CardView upper,
                                          CardView digit, CardView symbol) {
        mark(length, password.length() >= 8);
        // String.matches must match the whole text, which is why each pattern is wrapped in
        // leading and trailing .* so that the character may sit anywhere.
        mark(upper, password.matches(".*[A-Z].*"));
        mark(digit, password.matches(".*[0-9].*"));
        // Any character outside ASCII letters and digits counts as a symbol, so a space or an
        // accented letter also turns this card green; for example, "abc 1" passes the symbol and
        // digit rules but fails the length and capital rules.
        mark(symbol, password.matches(".*[^A-Za-z0-9].*"));
    }

    private static void mark(CardView card, boolean met) {
        // Every card is recoloured on each keystroke, so deleting the only digit turns its card
        // red again.
        card.setCardBackgroundColor(ContextCompat.getColor(card.getContext(), met ? R.color.green : R.color.red));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (a) {
            case 1: {
                AadhaarCreateHealthID activity = (AadhaarCreateHealthID) b;
                showPasswordRules(s.toString(), activity.validationCard1, activity.validationCard2,
                        activity.validationCard3, activity.validationCard4);
                return;
            }
            case 2:
                // Type 2 serves two screens, so the owner's class decides between checking
                // password rules and filtering the drug search.
                if (b instanceof CreateHealthID) {
                    CreateHealthID activity = (CreateHealthID) b;
                    showPasswordRules(s.toString(), activity.validationcard1, activity.validationcard2,
                            activity.validationcard3, activity.validationcard4);
                } else {
                    DrugAvailabilityActivity activity = (DrugAvailabilityActivity) b;
                    // While the adapter is null, typing filters nothing; the next change after it
                    // is set passes the whole current text, because s is the full field.
                    if (activity.drugAdapter != null) {
                        // Filter.filter runs asynchronously and cancels any earlier request that
                        // has not yet run, so fast typing applies only the latest text.
                        activity.drugAdapter.getFilter().filter(s);
                    }
                }
                return;
            case 4: {
                Enquiry activity = (Enquiry) b;
                if (activity.adapter != null) {
                    activity.adapter.getFilter().filter(s);
                }
                return;
            }
            case 6: {
                PatientListActivity activity = (PatientListActivity) b;
                if (activity.patientAdapter != null) {
                    activity.patientAdapter.getFilter().filter(s);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
