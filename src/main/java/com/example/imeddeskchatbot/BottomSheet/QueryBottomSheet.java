/*
 * Shows a bottom sheet of sample queries for one enquiry category, in English or Hindi.
 * onCreateView inflates the sheet layout first. onActivityCreated then depends on that view
 * through requireView to set the title and build the query strings from category and english. The
 * strings go to QueryAdapter together with the sheet itself as its item click listener, laid out
 * in a single-column grid.
 */
package com.example.imeddeskchatbot.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.LabReports.QueryAdapter;
import com.example.imeddeskchatbot.LayoutIds;
import com.example.imeddeskchatbot.ViewIds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class QueryBottomSheet extends BottomSheetDialogFragment implements QueryItemClickListener {

    public final QueryListener listener;

    public final String category;
    public TextView titleView;
    public RecyclerView recyclerView;
    public final boolean english;

    /**
     * All three values are fixed at construction, and the sheet reads category and english only in
     * onActivityCreated.
     */
    public QueryBottomSheet(QueryListener listener, String category, boolean english) {
        this.english = english;
        this.listener = listener;
        this.category = category;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        return inflater.inflate(LayoutIds.layout_modal_bottomsheet, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title depends only on english, so every category gets the same heading.
        titleView = requireView().findViewById(ViewIds.textCreateNew);
        if (english) {
            titleView.setText("Queries");
        } else {
            titleView.setText("क्वेरी");
        }

        // Sample queries for the selected enquiry category, in English or Hindi
        ArrayList<String> queryItems = new ArrayList<>();
        // Objects.equals accepts a null category, and null, like any unmatched value, falls
        // through to the lab queries in the last branch.
        if(Objects.equals(category, "OPD_Enquiry")){
            if(english) {
                queryItems.add("OPD schedule for department general medicine ?");
                queryItems.add("OPD schedule for skin department ?");
            }else{
                queryItems.add("क्या जनरल मेडिसिन की ओपीडी सोमवार को खुलेगी ?");
                queryItems.add("त्वचा विभाग के लिए ओपीडी अनुसूची ?");
            }
        } else if (Objects.equals(category, "Tariff_Enquiry")){
            // The English tariff list has two entries, while the Hindi one has a single entry.
            if(english) {
                queryItems.add("Charges for test of dengue ?");
                queryItems.add("Malaria test cost ?");
            }else{
                queryItems.add("शुगर टेस्ट की कीमत ?");
            }
        } else{
            if(english) {
                queryItems.add("Lab name for Fungal culture ?");
                queryItems.add("Lab for CBC ?");
            }else{
                queryItems.add("फंगल कल्चर के लिए लैब का नाम ?");
                queryItems.add("सीबीसी टेस्ट के लिए किस लैब में जाए ?");
            }
        }
        recyclerView = requireView().findViewById(ViewIds.recyclerview);
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));;
        // Passing the sheet as the second argument is why the class implements
        // QueryItemClickListener.
        QueryAdapter adapter = new QueryAdapter(queryItems, QueryBottomSheet.this);
        recyclerView.setAdapter(adapter);
    }
}
