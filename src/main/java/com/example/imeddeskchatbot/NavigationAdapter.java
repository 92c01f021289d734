package com.example.imeddeskchatbot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter that lists yes/no questions with their answer options (its navigation-menu mode, a
 * copy of Material's menu adapter, is left out of the project).
 */
public final class NavigationAdapter extends RecyclerView.Adapter {
    /** 0 for the question list, 1 for the navigation menu. */
    public final int mode;

    /** Question texts, or the navigation menu entries. */
    public final List items;

    /**
     * Kept from the constructor; the left-out menu mode used it to guard a rebuild.
     */
    public boolean updating;

    /** Answer options per question, or the checked menu item. */
    public Object checkedItem;

    /** Selected answer per question, or the navigation menu presenter. */
    public final Object presenter;

    /**
     * Question mode. Each question's selected answer starts as null, so no option is checked until
     * one is picked.
     */
    public NavigationAdapter(ArrayList questions, ArrayList options, boolean updating) {
        mode = 0;
        this.items = questions;
        this.checkedItem = options;
        this.updating = updating;
        presenter = new ArrayList<>(Collections.nCopies(questions.size(), null));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Question rows ignore viewType, since getItemViewType falls back to the superclass in
        // this mode.
        if (mode == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_yes_no_question, parent, false);
            QuestionViewHolder questionHolder = new QuestionViewHolder(view);
            questionHolder.questionText = (TextView) view.findViewById(ViewIds.textViewQuestion);
            questionHolder.radioGroup = (RadioGroup) view.findViewById(ViewIds.radioGroupYesNo);
            return questionHolder;
        }
        // Reached only in menu mode, which the project never builds.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mode == 0) {
            QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
            questionHolder.questionText.setText((CharSequence) items.get(position));
            // The options list is indexed by the same position as the question list, so both must
            // have the same length.
            List optionList = (List) ((List) checkedItem).get(position);
            ViewGroup group = questionHolder.radioGroup;
            // Rows are recycled, so buttons from an earlier binding are removed before the options
            // are added again.
            group.removeAllViews();
            for (String option : (List<String>) optionList) {
                RadioButton button = new RadioButton(questionHolder.itemView.getContext());
                button.setText(option);
                group.addView(button);
                // Matching ignores case. A null selection matches no option, so nothing is
                // checked.
                if (option.equalsIgnoreCase((String) ((List) presenter).get(position))) {
                    button.setChecked(true);
                }
                button.setOnClickListener(
                        new com.lanrano.aiimsgeneric.RxView.adapter.AdapterClickListener(this, position, option, 5));
            }
            return;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final long getItemId(int position) {
        // In menu mode the position is the stable id, so the ids change whenever the list is
        // rebuilt.
        if (mode == 1) {
            return position;
        }
        return super.getItemId(position);
    }
}
