package com.lanrano.aiimsgeneric.Appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsjammu.R;
import com.payu.base.models.PayUBeneficiaryAccountType;

/**
 * One listener class shared by several radio groups; mode picks how the target is cast and what a
 * selection does.
 */
public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    // Selects which screen's radio group this listener serves.
    public final int mode;

    public final Object target;

    /**
     * The target must be of the type the mode expects, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public RadioGroupCheckListener(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String str = null;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                OPDAppointmentActivity oPDAppointmentActivity = (OPDAppointmentActivity) obj;
                // "ALL" shows every department, "1" and "2" filter by type; any other id leaves
                // the list unchanged.
                if (checkedId == R.id.radio_all) {
                    oPDAppointmentActivity.filterDepartments("ALL");
                    break;
                } else if (checkedId == R.id.radio_general) {
                    oPDAppointmentActivity.filterDepartments("1");
                    break;
                } else if (checkedId == R.id.radio_special) {
                    oPDAppointmentActivity.filterDepartments("2");
                    break;
                }
                break;
            case 1:
                eVisitDeptUnitList evisitdeptunitlist = (eVisitDeptUnitList) obj;
                if (checkedId == R.id.radio_NewDeptVist) {
                    evisitdeptunitlist.fetchNewVisitDepartments();
                } else if (checkedId == R.id.radio_OldDeptVist) {
                    evisitdeptunitlist.fetchDepartmentsByType();
                } else if (checkedId == R.id.radio_appt) {
                    evisitdeptunitlist.fetchVisitUnits();
                }
                break;
            case 2:
                com.payu.commonui.view.customViews.b cancelReasonViews = (com.payu.commonui.view.customViews.b) obj;
                // Choosing the option whose id matches j dims and disables b, sets k and shows the
                // free-text field; any other option reverses that.
                if (checkedId == cancelReasonViews.j) {
                    View view = cancelReasonViews.b;
                    if (view == null) {
                        view = null;
                    }
                    if (view != null) {
                        view.setAlpha(0.5f);
                    }
                    if (view != null) {
                        view.setEnabled(false);
                    }
                    cancelReasonViews.k = true;
                    EditText editText2 = cancelReasonViews.f;
                    if (editText2 == null) {
                        editText2 = null;
                    }
                    // setVisibility(0) is VISIBLE; f must be non-null here or this throws
                    // NullPointerException.
                    editText2.setVisibility(0);
                } else {
                    View view2 = cancelReasonViews.b;
                    if (view2 == null) {
                        view2 = null;
                    }
                    if (view2 != null) {
                        view2.setAlpha(1.0f);
                    }
                    if (view2 != null) {
                        view2.setEnabled(true);
                    }
                    EditText editText3 = cancelReasonViews.f;
                    if (editText3 == null) {
                        editText3 = null;
                    }
                    // setVisibility(8) is GONE, hiding the free-text field.
                    editText3.setVisibility(8);
                }
                // Button ids are assumed to start at 1 and follow the order of g, so id 3 maps to
                // g.get(2).
                cancelReasonViews.h = (String) cancelReasonViews.g.get(checkedId - 1);
                break;
            default:
                // Any mode other than 0, 1 or 2 lands here.
                com.payu.ui.view.fragments.s paymentModesFragment = (com.payu.ui.view.fragments.s) obj;
                paymentModesFragment.G = checkedId;
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
                CharSequence buttonText;
                // F stays null when the button is missing or has no text.
                if (radioButton != null && (buttonText = radioButton.getText()) != null) {
                    str = buttonText.toString();
                }
                paymentModesFragment.F = str;
                com.payu.ui.viewmodel.o netBankingViewModel = paymentModesFragment.A;
                if (netBankingViewModel != null) {
                    // t is true only when the label, after trimming, contains the savings or
                    // current account type name, ignoring case.
                    if (str == null || str.length() == 0) {
                        netBankingViewModel.t = false;
                    } else if (kotlin.text.StringsKt.trim(str).toString().length() == 0) {
                        netBankingViewModel.t = false;
                    } else {
                        netBankingViewModel.t = kotlin.text.StringsKt.equals(str, PayUBeneficiaryAccountType.SAVINGS.getTypeName(), true) || kotlin.text.StringsKt.equals(str, PayUBeneficiaryAccountType.CURRENT.getTypeName(), true);
                    }
                }
                TextView textView = paymentModesFragment.x;
                if (textView != null) {
                    textView.setText(paymentModesFragment.F);
                }
                com.payu.ui.viewmodel.o stateViewModel = paymentModesFragment.A;
                if (stateViewModel != null) {
                    // Set after F and x are updated, so observers see the new selection.
                    stateViewModel.j_3.setValue(Boolean.TRUE);
                    break;
                }
                break;
        }
    }
}
