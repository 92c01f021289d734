/*
 * Handles a tap on one option in a selection list. The tapped option's view is highlighted and
 * every other view reset, and the main activity's input is cleared. The activity's selected
 * category is set and a new QueryBottomSheet is built for it, then the chosen ChatOption goes to
 * the panel's callback. The panel's context, detail and helper fields are cast to the option list,
 * the activity and that callback.
 */
package com.example.imeddeskchatbot;

import android.view.View;

import com.example.aiims_rx_creation.Nurse.NurseAdaptor.VisitAdapter;
import com.example.imeddeskchatbot.BottomSheet.QueryBottomSheet;

import java.util.ArrayList;

public final class SelectionClickListener implements android.view.View.OnClickListener {

        public final VisitAdapter selectionPanel;

        public final TextViewHolder holder;

        @Override
        public void onClick(View view) {
            for (int i = 0; i < selectionPanel.items.size(); i++) {
                View item = (View) selectionPanel.items.get(i);
                // Views are matched by reference against the one at this holder's adapter
                // position, so the holder must be bound; for example, position 2 highlights item 2
                // and resets all the others.
                if (selectionPanel.items.get(holder.getAdapterPosition()) == item) {
                    item.setBackgroundResource(Drawables.selected_button);
                    String selectedCode = ((ArrayList<ChatOption>) selectionPanel.context).get(i).code;
                    iMedDeskMainActivity activity = (iMedDeskMainActivity) selectionPanel.detail;
                    activity.msgInput.getText().clear();
                    activity.selectedCategory = selectedCode;
                    activity.bottomSheet = new QueryBottomSheet(activity, activity.selectedCategory, activity.englishMode);
                    ((OptionSelectionCallback)selectionPanel.helper).onOptionSelected(((ArrayList<ChatOption>) selectionPanel.context).get(holder.getAdapterPosition()),true);

                } else {
                    item.setBackgroundResource(Drawables.unslected_button);

                }
            }
        }

        public SelectionClickListener(VisitAdapter selectionPanel, TextViewHolder holder) {
            this.selectionPanel = selectionPanel;
            this.holder = holder;
        }


}
