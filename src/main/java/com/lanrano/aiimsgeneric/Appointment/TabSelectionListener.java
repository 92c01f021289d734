/*
 * Switches a bill screen's list between its OPD and IPD bills when a tab is picked. Each selection
 * builds a new list adapter over the chosen list, stores it on the screen, and shows either the
 * list or the no-record card. The screen object and the mode are fixed at construction, and the
 * mode decides which screen type the object is cast to.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lanrano.aiimsgeneric.Billings.billing.Billing;
import com.lanrano.aiimsgeneric.Billings.billing.BillingListAdapter;
import com.lanrano.aiimsgeneric.Billings.billingTransactionhistory.Passbook;
import com.lanrano.aiimsgeneric.Billings.billingTransactionhistory.PassbookAdapter;

import java.util.ArrayList;

/**
 * OPD/IPD tabs of the bill lists: mode 1 Billing (bills to pay), mode 2 Passbook (paid bills).
 * Tab 0 shows the OPD list and tab 1 the IPD list, or the no-record card when the list is empty.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * Held as Object so one listener class serves both screens. It must be a Billing when mode is
     * 1 and a Passbook otherwise, or the cast in onTabSelected throws ClassCastException.
     */
    public final Object screen;
    public final int mode;

    public TabSelectionListener(Object screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any position other than 0 picks the IPD list, so a position of 1 or of a third tab gives
        // the same result.
        boolean opd = tab.getPosition() == 0;
        // Any mode other than 1, not only 2, takes the Passbook branch.
        if (mode == 1) {
            Billing billing = (Billing) screen;
            ArrayList bills = opd ? billing.opdBills : billing.ipdBills;
            // A fresh adapter replaces the old one on every selection. It is stored in the
            // screen's field, so that field refers to the adapter now set on the list.
            billing.billingAdapter = new BillingListAdapter(billing, bills);
            billing.billsList.setAdapter(billing.billingAdapter);
            // The card and the list are toggled in opposite ways so only one of them shows; an
            // empty list shows just the card.
            billing.noRecordCard.setVisibility(bills.isEmpty() ? View.VISIBLE : View.GONE);
            billing.billsList.setVisibility(bills.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            Passbook passbook = (Passbook) screen;
            ArrayList bills = opd ? passbook.opdBills : passbook.ipdBills;
            passbook.adapter = new PassbookAdapter(passbook, bills, passbook.progressCard);
            passbook.listView.setAdapter(passbook.adapter);
            passbook.noRecordCard.setVisibility(bills.isEmpty() ? View.VISIBLE : View.GONE);
            passbook.listView.setVisibility(bills.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, so its adapter is not rebuilt.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
