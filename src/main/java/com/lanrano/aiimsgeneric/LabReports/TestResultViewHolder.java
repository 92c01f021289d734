/*
 * Caches the name, result, date and range text views of a test result row. It looks each one up
 * once in the constructor, so binding code can set text without searching the view tree again.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsjammu.R;

public final class TestResultViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView testName;
    public final AppCompatTextView testResult;
    public final AppCompatTextView testDate;
    public final AppCompatTextView testRange;

    /**
     * findViewById returns null when the inflated layout has no view with that id, and the field
     * then stays null.
     */
    public TestResultViewHolder(@NonNull View itemView) {
        super(itemView);
        testName = itemView.findViewById(R.id.tv_test_name);
        testResult = itemView.findViewById(R.id.tv_test_result);
        testDate = itemView.findViewById(R.id.tv_test_date);
        testRange = itemView.findViewById(R.id.tv_test_range);
    }
}
