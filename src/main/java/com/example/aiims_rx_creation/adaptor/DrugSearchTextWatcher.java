/*
 * Turns typing in one of three search fields into suggestions, with mode choosing the field: 0 for
 * drugs, 1 for chief complaints, any other value for diagnoses. Every mode waits for at least
 * three characters. Drug search filters the local advice sources in offline mode; otherwise it
 * posts to the drug list URL and DrugListResponseListener fills the dropdown. The other two modes
 * query the SNOMED base URL and hand results and errors to ModeResponseListener.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import app.util.text.Strings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.model.TripleText;
import com.example.aiims_rx_creation.util.ApiConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;

public final class DrugSearchTextWatcher implements TextWatcher {

    public final PrescriptionAdapter owner;

    public final int mode;

    public DrugSearchTextWatcher(PrescriptionAdapter owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.mode;
        PrescriptionAdapter owner = this.owner;
        switch (i) {
            case 0:
                String query = s.toString();
                // length > 2 means the third character starts a search; shorter text leaves the
                // current suggestions alone.
                if (query.length() > 2) {
                    if (ApiConfig.offlineMode) {
                        String offlineQuery = s.toString();
                        owner.valueMap.clear();
                        owner.pendingItems.clear();
                        String str = offlineQuery;
                        String str2 = "\\(Qty:.*\\)$";
                        // The same "(Qty: ...)" suffix is stripped from the query and from each
                        // source name, so text picked from the dropdown still matches when edited.
                        String trimmedQuery = str.replaceAll(str2, "").trim();
                        for (TripleText item : (List<TripleText>) owner.adviceSources) {
                            String drugName = item.first.trim();
                            String cleanName = drugName.replaceAll(str2, "").trim();
                            // Matching is a case-insensitive substring test, so "cil" matches a
                            // name such as "Amoxicillin 250".
                            if (cleanName.toLowerCase().contains(trimmedQuery.toLowerCase())) {
                                // valueMap keeps the clean name mapped to the source's second text
                                // as its id, while the dropdown shows the raw name with the stock
                                // from the third text, such as "X (Qty: 12)"; AddDrugClickListener
                                // strips that suffix to find the id again.
                                owner.valueMap.put(cleanName, item.second);
                                owner.pendingItems.add(drugName + " (Qty: " + item.third.trim() + ")");
                            }
                        }
                        int layoutId = LayoutIds.dropdown_item;
                        android.content.Context context = owner.context;
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, layoutId, owner.pendingItems);
                        DosageFormHolder adviceHolder = owner.drugAdviceHolder;
                        adviceHolder.frequencyInput.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        owner.pendingItems.toString();
                        owner.valueMap.toString();
                    } else {
                        String searchQuery = s.toString();
                        String encodedQuery;
                        try {
                            // Only the request gets the UTF-8 URL-encoded query; the response
                            // listener is given the raw text.
                            encodedQuery = URLEncoder.encode(searchQuery, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            return;
                        }
                        Context context = owner.context;
                        RequestQueue queue = Volley.newRequestQueue(context);
                        String url = ApiConfig.drugListUrl;
                        DrugListResponseListener listener = new DrugListResponseListener(owner, searchQuery);
                        SilentErrorListener errorListener = new SilentErrorListener();
                        DrugKeyRequest request = new DrugKeyRequest(owner, url, listener, errorListener, encodedQuery);
                        queue.add(request);
                    }
                }
                return;
            case 1:
                String query1 = s.toString();
                if (query1.length() > 2) {
                    String inputText = s.toString();
                    String base = ApiConfig.snomedBaseUrl;
                    // The query asks for active findings with synonym acceptability and at most 10
                    // results.
                    String url = Strings.appendThreeResult(new StringBuilder(), base, inputText, "&state=active&semantictag=finding&acceptability=synonyms&returnlimit=10&refsetid=null");
                    TestFormHolder complaintHolder = owner.chiefComplaintHolder;
                    View nameText = complaintHolder.loadingIndicator;
                    // The request is sent only if the holder has a loading indicator, which is
                    // shown first.
                    if (nameText != null) {
                        nameText.setVisibility(View.VISIBLE);
                        Context context2 = owner.context;
                        RequestQueue queue2 = Volley.newRequestQueue(context2);
                        Response.Listener<JSONArray> listener2 = new ModeResponseListener(owner, 7);
                        Response.ErrorListener errorListener2 = new ModeResponseListener(owner, 8);
                        // Volley method 0 is GET.
                        JsonArrayRequest request2 = new JsonArrayRequest(0, url, null, listener2, errorListener2);
                        // 50 s timeout, one retry, backoff multiplier 1.0; the diagnosis request
                        // below keeps Volley's default policy.
                        request2.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
                        queue2.add(request2);
                    }
                }
                return;
            default:
                String query2 = s.toString();
                if (query2.length() > 2) {
                    String inputText2 = s.toString();
                    String base2 = ApiConfig.snomedBaseUrl;
                    // Same query as mode 1 but with semantictag=disorder.
                    String url2 = Strings.appendThreeResult(new StringBuilder(), base2, inputText2, "&state=active&semantictag=disorder&acceptability=synonyms&returnlimit=10&refsetid=null");
                    DetailFormHolder diagnosisHolder = owner.diagnosisHolder;
                    View crossButton = diagnosisHolder.loadingIndicator;
                    if (crossButton != null) {
                        crossButton.setVisibility(View.VISIBLE);
                        Context context3 = owner.context;
                        RequestQueue queue3 = Volley.newRequestQueue(context3);
                        Response.Listener<JSONArray> listener3 = new ModeResponseListener(owner, 9);
                        Response.ErrorListener errorListener3 = new ModeResponseListener(owner, 10);
                        JsonArrayRequest request3 = new JsonArrayRequest(0, url2, null, listener3, errorListener3);
                        queue3.add(request3);
                    }
                }
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No implementation needed
    }
}
