/*
 * A predicate that keeps JSON objects whose "testcode" equals the given test record's first field.
 * Both source values run the same comparison.
 */
package com.example.aiims_rx_creation.activity;

import java.util.function.Predicate;

import com.example.aiims_rx_creation.adaptor.PrescriptionAdapter;
import com.example.aiims_rx_creation.model.TextPairRecord;

import org.json.JSONException;
import org.json.JSONObject;

public final class TestCodeFilter implements Predicate {
    /**
     * Only selects which branch of test runs; either branch gives the same result.
     */
    public final int source;
    public final TextPairRecord testItem;

    public TestCodeFilter(TextPairRecord testItem, int source) {
        this.source = source;
        this.testItem = testItem;
    }

    @Override
    public final boolean test(Object object) {
        int source = this.source;
        TextPairRecord testItem = this.testItem;
        switch (source) {
            case 0:
                {
                    JSONObject jsonObject = (JSONObject) object;
                    int requestCode = DashboardActivity.REQUEST_CODE;
                    try {
                        // The match is case-sensitive. An object without "testcode" makes this
                        // throw a RuntimeException, so a stream using this filter stops there
                        // instead of skipping that object.
                        return jsonObject.getString("testcode").equals(testItem.first);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            default:
                {
                    JSONObject jsonObject = (JSONObject) object;
                    String[] labels = PrescriptionAdapter.durationUnits;
                    try {
                        return jsonObject.getString("testcode").equals(testItem.first);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
        }
    }
}
