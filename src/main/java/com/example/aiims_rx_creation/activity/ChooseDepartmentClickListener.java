/*
 * One listener serves the three buttons of the department chooser, and the mode fixed at
 * construction picks the branch. A branch that gets past its checks ends the chooser after saving
 * a flag and opening another desk, after handing back a department, or after cancelling. Only mode
 * 1 can stop early, leaving the chooser open.
 */
package com.example.aiims_rx_creation.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

/**
 * Buttons of the department chooser: 0 switches to the old doctor desk, 1 returns the chosen
 * department to the home screen (DEPARTMENT_NAME) and saves it, 2 skips the choice.
 */
public final class ChooseDepartmentClickListener implements View.OnClickListener {

    public final ChooseDepartmentActivity activity;
    public final int mode;

    public ChooseDepartmentClickListener(ChooseDepartmentActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        ChooseDepartmentActivity chooser = this.activity;
        switch (mode) {
            case 0: {
                ((SharedPreferences) chooser.session.b_2).edit().putBoolean("IS_OLD_DRDESK", true).commit();
                // The target is named by a class string rather than a class literal, so it is
                // resolved only when the intent is started.
                ComponentName componentName = new ComponentName(chooser,
                        "com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity");
                chooser.startActivity(new Intent().setComponent(componentName));
                // finishAffinity closes this activity and those below it in the same task, so back
                // cannot return here from the new desk.
                chooser.finishAffinity();
                break;
            }
            case 1: {
                String department = ((AutoCompleteTextView) chooser.chooseDepartmentBinding.departmentDropdown)
                        .getText().toString().trim();
                // The trimmed text must match a loaded name exactly. Empty text, whitespace only,
                // or typed text matching no name keeps the chooser open with a toast.
                if (department.isEmpty() || !chooser.departmentNames.contains(department)) {
                    Toast.makeText(chooser, "Please select a department", Toast.LENGTH_SHORT).show();
                    return;
                }
                chooser.session.I(department);
                Intent result = new Intent();
                result.putExtra("DEPARTMENT_NAME", department);
                // The unit code is found by the department's position. With names [A, B, C] and
                // two unit codes, choosing C gives index 2, which fails the bound, so the result
                // carries no UNIT_CODE.
                int index = chooser.departmentNames.indexOf(department);
                if (index >= 0 && index < chooser.unitCodes.size()) {
                    result.putExtra("UNIT_CODE", (String) chooser.unitCodes.get(index));
                }
                chooser.setResult(Activity.RESULT_OK, result);
                chooser.finish();
                break;
            }
            // Any mode other than 0 and 1 cancels without a result intent.
            default:
                chooser.setResult(Activity.RESULT_CANCELED);
                chooser.finish();
                break;
        }
    }
}
