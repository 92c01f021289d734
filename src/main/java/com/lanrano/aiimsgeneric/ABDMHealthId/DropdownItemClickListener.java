package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/**
 * The dropdowns of the health-ID form. kind tells which one fired: 0 gender, 1 state, 2 district.
 * The picked item is read from the adapter, never derived from its position in the full list,
 * since the dropdown may show a filtered list.
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final CreateHealthID activity;
    public final ArrayAdapter<?> adapter;
    public final int kind;

    public DropdownItemClickListener(CreateHealthID activity, ArrayAdapter<?> adapter, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);
        switch (kind) {
            case 0: {
                GenderItem gender = (GenderItem) item;
                activity.setGenderSelected(gender.name);
                activity.setGenderCode(gender.code);
                activity.gender.setError(null);
                break;
            }
            case 1: {
                StateItem state = (StateItem) item;
                activity.setStateSelected(state.name);
                activity.setStateCode(state.code);
                activity.states.setError(null);
                break;
            }
            default: {
                String district = (String) item;
                activity.setDistrictSelected(district);
                activity.setDistrictCode(district);
                activity.districts.setError(null);
                break;
            }
        }
        activity.hideKeyboard();
    }
}
