/*
 * Click listener shared by many unrelated screens: the constructor int selects one of sixteen
 * branches, and each branch casts the stored target to the type it expects. An int paired with a
 * target of another type therefore fails with ClassCastException on the first click. The branches
 * open a saved-cards list, dismiss a dialog, launch a browser chooser, call methods on the target,
 * or move a list selection. Nothing is kept between clicks except what a branch writes back into
 * its target.
 */
package com.payu.ui.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.v0;

import com.payu.ui.viewmodel.OfferViewModel2;
import com.bridelia.gateway.android.sdk.activity.CheckoutPaymentInformationActivity;
import com.bridelia.gateway.android.sdk.models.ActiveMapping;
import com.swmansion.rnscreens.y0;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int unusedIntPid;
    public final Object target;

    public MultiActionClickListener(Object target, int pid) {
        this.unusedIntPid = pid;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.unusedIntPid;
        Object source = this.target;
        androidx.fragment.app.Fragment hostFragment;
        com.google.android.material.bottomsheet.h sheetDialog;
        androidx.fragment.app.p dialogFragment;
        OfferViewModel2 checkoutViewModel;
        switch (action) {
            case 0:
                PaymentOptionFragment optionFragment = (PaymentOptionFragment)source;
                OfferViewModel2 viewModel = optionFragment.checkoutViewModel;
                // Saved cards are read from the view model's LiveData at click time; if the view
                // model, the LiveData or its value is missing, a null list goes into the bundle.
                ArrayList savedCards = null;
                if (viewModel != null) {
                    LiveData savedCardsSource = viewModel.savedCardsSource;
                    if (savedCardsSource != null) {
                        savedCards = (ArrayList)savedCardsSource.getValue();
                    }
                }
                androidx.fragment.app.Fragment savedCardsFragment = new SavedCardsFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelableArrayList("PayUSavedCards", savedCards);
                savedCardsFragment.setArguments(arguments);
                checkoutViewModel = optionFragment.checkoutViewModel;
                if (checkoutViewModel != null) {
                    // The new fragment is shown with a null tag and a null payment type.
                    checkoutViewModel.showFragment(savedCardsFragment, null, null);
                }
                break;
            case 1:
                sheetDialog = ((SavedCardsFragment)source).sheetDialog;
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                }
                break;
            case 2:
                CheckoutPaymentInformationActivity activity = (CheckoutPaymentInformationActivity)source;
                // createChooser makes the user pick which app handles the VIEW intent for the
                // fixed web page.
                activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://bridelia.in/disclaimer/")), "Choose browser of your choice"));
                break;
            case 3:
                // Cases 3, 4 and 9 each make only this s(false, false, false) call, on their own
                // target types.
                dialogFragment = (com.bridelia.gateway.android.sdk.dialog.a_2)source;
                dialogFragment.s(false, false, false);
                break;
            case 4:
                dialogFragment = (com.bridelia.gateway.android.sdk.dialog.b)source;
                dialogFragment.s(false, false, false);
                break;
            case 5:
                com.bridelia.gateway.android.sdk.dialog.i callbackDialog = (com.bridelia.gateway.android.sdk.dialog.i)source;
                // Case 5 makes the same call and then also calls a() on the target's s member.
                callbackDialog.s(false, false, false);
                callbackDialog.s.a();
                break;
            case 6:
                ((com.bridelia.gateway.android.sdk.dialog.n)source).s.a();
                break;
            case 7:
                ((com.bridelia.gateway.android.sdk.dialog.o)source).s.a();
                break;
            case 8:
                hostFragment = (com.bridelia.gateway.android.sdk.dialog.q)source;
                // If the fragment has no host activity, getActivity returns null and the back
                // press is skipped.
                androidx.activity.t hostActivity = hostFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                }
                break;
            case 9:
                dialogFragment = (com.bridelia.gateway.android.sdk.dialog.r)source;
                dialogFragment.s(false, false, false);
                break;
            case 10:
                ((com.bridelia.gateway.android.sdk.dialog.t)source).s.a();
                break;
            case 11:
                com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.i fragment = (com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.i)source;
                // The tapped row's index comes from the view's tag: a null tag throws
                // NullPointerException and a non-numeric one throws NumberFormatException, both
                // before any state changes.
                int position = Integer.parseInt(view.getTag().toString());
                com.bridelia.gateway.android.sdk.adapters.c adapter = fragment.x;
                ArrayList mappings = null;
                if (adapter != null) {
                    mappings = adapter.c_2;
                }

                // Clear the previous selection before marking the tapped item
                int previousPosition = fragment.t;
                ActiveMapping mapping;
                // fragment.t holding -1 means no row was marked yet, so only a real previous index
                // is unset and refreshed.
                if (previousPosition != -1) {
                    mapping = null;
                    if (mappings != null) {
                        mapping = (ActiveMapping)mappings.get(previousPosition);
                    }

                    if (mapping != null) {
                        mapping.setSelectedAndroid(Boolean.FALSE);
                    }

                    v0 previousAdapter = fragment.x;
                    if (previousAdapter != null) {
                        previousAdapter.notifyItemChanged(fragment.t);
                    }
                }

                // Example: with t = 1 and a tap on row 3, row 1 is unset and refreshed, row 3 is
                // stored in u, y is enabled at full alpha, row 3 is marked selected, t becomes 3
                // and row 3 is refreshed.
                mapping = null;
                if (mappings != null) {
                    // mappings.get throws IndexOutOfBoundsException when the tag index lies
                    // outside the list.
                    mapping = (ActiveMapping)mappings.get(position);
                }

                fragment.u = mapping;
                View proceedButton = fragment.y;
                if (proceedButton != null) {
                    proceedButton.setEnabled(true);
                }

                proceedButton = fragment.y;
                if (proceedButton != null) {
                    proceedButton.setAlpha(1.0F);
                }

                mapping = null;
                if (mappings != null) {
                    mapping = (ActiveMapping)mappings.get(position);
                }

                if (mapping != null) {
                    mapping.setSelectedAndroid(Boolean.TRUE);
                }

                fragment.t = position;
                v0 currentAdapter = fragment.x;
                if (currentAdapter != null) {
                    currentAdapter.notifyItemChanged(position);
                }
                break;
            case 12:
                com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.u upiFragment = (com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.u)source;
                // Here parseInt sits outside the try, so a bad tag still throws, while a failed
                // lookup or s call is caught and reported with a fixed message through E on the
                // host activity.
                int upiPosition = Integer.parseInt(view.getTag().toString());
                try {
                    ActiveMapping upiMapping = (ActiveMapping)upiFragment.v.get(upiPosition);
                    upiFragment.s(upiMapping);
                } catch (Exception e) {
                    com.bridelia.gateway.android.sdk.activity.s hostPaymentActivity = (com.bridelia.gateway.android.sdk.activity.s)upiFragment.getActivity();
                    hostPaymentActivity.E("Seems like you don't have the required UPI App installed or configured properly. Try Different method.");
                    e.printStackTrace();
                }
                break;
            case 13:
                com.swmansion.rnscreens.a_2 screenHeader = (com.swmansion.rnscreens.a_2)source;
                // The header's own l0 listener gets the click first when it is set; m0.a() runs
                // afterwards either way.
                View.OnClickListener clickListener = screenHeader.l0;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }

                screenHeader.m0.a();
                break;
            case 14:
                // Case 14 and the default branch pass the target to static methods on its own
                // type.
                com.swmansion.rnscreens.e0.a((com.swmansion.rnscreens.e0)source);
                break;
            default:
                y0.l((y0)source);
        }

    }
}
