package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.view.View;
import android.widget.TextView;

/**
 * Views of one departmentvalues row, kept as the row's tag by DepartmentAdapter.
 */
public final class DepartmentViewHolder {
    public View container;
    public TextView deptNameText;
    public TextView unitNameText;
    public TextView roomCodeText;
    public TextView roomNameText;
    public TextView opdNameText;
    public TextView unitDaysText;
    public TextView shiftTimeText;
    public TextView rosterTypeText;
}
