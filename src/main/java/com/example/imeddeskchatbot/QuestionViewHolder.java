package com.example.imeddeskchatbot;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the exit feedback form: a yes/no question and the radio group NavigationAdapter fills
 * with its options.
 */
public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public TextView questionText;
    public RadioGroup radioGroup;

    public QuestionViewHolder(View itemView) {
        super(itemView);
    }
}
