/*
 * Click handler for MoreCardsFragment whose constructor int selects one of three actions: 0
 * dismisses the fragment's sheetDialog, 1 switches between the full and the shortened card list
 * through CardsViewModel, and any other value builds and shows a new AddCardFragment. Dismissal
 * and the analytics event run only while the fragment's activity exists and is not finishing. All
 * state lives in the fragment and its view models; this class keeps only the action code and the
 * target.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentType;
import com.payu.ui.StringIds;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.viewmodel.CardsViewModel;
import com.payu.ui.viewmodel.OfferViewModel2;

public final class MoreCardsClickListener implements View.OnClickListener {
    public final int action;
    public final MoreCardsFragment target;

    public MoreCardsClickListener(MoreCardsFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MoreCardsFragment fragment = this.target;
        CardsViewModel cardsViewModel;
        switch (action) {
            case 0:
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    if (fragment.sheetDialog != null) {
                        fragment.sheetDialog.dismiss();
                    }
                }
                break;
            case 1:
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    TextView toggleView = fragment.viewMoreText;
                    String.valueOf(toggleView == null ? null : toggleView.getText())
                            .equals(fragment.getActivity().getApplicationContext()
                            .getString(StringIds.payu_view_more_cards));
                }
                // The toggle is driven by the label currently shown: viewMoreText's text is
                // compared case-sensitively with the view-more string resolved from the view
                // model's context.
                cardsViewModel = fragment.cardsViewModel;
                if (cardsViewModel != null) {
                    TextView toggleView = fragment.viewMoreText;
                    // A null viewMoreText yields the text "null" from String.valueOf, so the click
                    // takes the collapse branch unless the label string is that same text.
                    String currentLabel = String.valueOf(toggleView != null ? toggleView.getText() : null);
                    int viewMoreCards = StringIds.payu_view_more_cards;
                    Context context = cardsViewModel.context;
                    boolean showingMoreLabel = kotlin.text.StringsKt.equals(currentLabel, context.getString(viewMoreCards), false);
                    MutableLiveData showAllCards = cardsViewModel.showAllCards;
                    MutableLiveData toggleLabel = cardsViewModel.toggleLabel;
                    // Toggles between the full card list and the shortened one
                    if (showingMoreLabel) {
                        // Example: with the view-more label showing, a tap sets the label to
                        // view-less, sets showAllCards to true and copies allCards into
                        // visibleCards; the next tap sets showAllCards to false and restores the
                        // view-more label.
                        toggleLabel.setValue(context.getString(StringIds.payu_view_less_cards));
                        showAllCards.setValue(Boolean.TRUE);
                        cardsViewModel.visibleCards.setValue(cardsViewModel.allCards);
                    } else {
                        showAllCards.setValue(Boolean.FALSE);
                        toggleLabel.setValue(context.getString(viewMoreCards));
                    }
                }
                break;
            default:
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    AnalyticsUtils.INSTANCE.logCardsL2ClickEvents(fragment.getActivity().getApplicationContext(),
                            "Add Card", false);
                }

                String initiatedFrom = fragment.initiatedFrom;
                androidx.fragment.app.Fragment addCardFragment = new AddCardFragment();
                Bundle arguments = new Bundle();
                // initiatedFrom is copied into the new fragment's arguments under the
                // "initiated_from" key before it is shown.
                arguments.putSerializable("initiated_from", initiatedFrom);
                addCardFragment.setArguments(arguments);
                // Intrinsics.areEqual accepts a null initiatedFrom; only the exact literal checked
                // here takes the first route with its own tag and PaymentType, and any other
                // value, null included, opens the fragment with the "ADD CARD" tag and
                // PaymentType.CARD.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.initiatedFrom, "Sodexo")) {
                    OfferViewModel2 offerViewModel = fragment.offerViewModel;
                    // With a null offerViewModel the fragment is built but never shown.
                    if (offerViewModel != null) {
                        offerViewModel.showFragment(addCardFragment, "SODEXO", PaymentType.SODEXO);
                    }
                } else {
                    OfferViewModel2 offerViewModel = fragment.offerViewModel;
                    if (offerViewModel != null) {
                        offerViewModel.showFragment(addCardFragment, "ADD CARD", PaymentType.CARD);
                    }
                }
        }

    }
}
