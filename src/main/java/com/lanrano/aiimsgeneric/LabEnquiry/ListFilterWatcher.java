package com.lanrano.aiimsgeneric.LabEnquiry;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanrano.aiimsgeneric.DrugAvailability.adapter.DrugAvailabilityAdapter;

/**
 * Search field watcher of the enquiry lists: each change filters the list by the typed text.
 * The adapter may be set once the list has loaded; until then typing filters nothing.
 */
public final class ListFilterWatcher implements TextWatcher {
    public DrugAvailabilityAdapter adapter;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (adapter != null) {
            adapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
