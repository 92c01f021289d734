/*
 * Rebuilds the dashboard's location dropdown as the user types. Each keystroke filters a map of
 * location groups, each holding a Location2 list, into a flat list of type headers and matching
 * locations. That list is then swapped into the activity's LocationAdapter, which is refreshed.
 * Only onTextChanged does any work.
 */
package com.example.BioMedicalWaste;

import android.text.Editable;
import android.text.TextWatcher;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mode 0 filters the location dropdown. The constructor fixes the mode and the types of source
 * and target.
 */
public final class InputWatcher implements TextWatcher{
    public final int mode;
    public final Object source;
    public final Object target;


    public InputWatcher(BmwDashboardActivity source, HashMap target) {
        mode = 0;
        this.source = source;
        this.target = target;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // Matching is a case-insensitive substring test, and an empty query matches every
                // type, so clearing the field lists every group in full.
                String text = charSequence.toString().toLowerCase();
                ArrayList<Object> filteredList = new ArrayList<>();

                // Groups appear in the map's iteration order, and each list must be non-empty
                // because its first element supplies the type name.
                for (Map.Entry<String, List<Location2>> entry : ((Map<String, List<Location2>>) target).entrySet()) {
                    List<Location2> locations = entry.getValue();

                    // A type match keeps the whole group: typing "ward" against the type "General
                    // Ward" adds that header and every location under it, whatever their names.
                    if (locations.get(0).locationType.toLowerCase().contains(text)) {
                        filteredList.add(locations.get(0).locationType);
                        filteredList.addAll(locations);
                    } else {
                        boolean headerAdded = false;
                        for (Location2 location : locations) {
                            if (location.locationName.toLowerCase().contains(text)) {
                                // Adds the header once, just before the first matching name, so a
                                // group with no matches leaves no empty header.
                                if (!headerAdded) {
                                    filteredList.add(location.locationType);
                                    headerAdded = true;
                                }
                                filteredList.add(location);
                            }
                        }
                    }
                }

                LocationAdapter adapter = ((BmwDashboardActivity) source).locationAdapter;
                List<Object> itemsList = adapter.items;
                // The list is refilled in place because the adapter holds it in a final field.
                itemsList.clear();
                itemsList.addAll(filteredList);
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                break;

        }

    }
}
