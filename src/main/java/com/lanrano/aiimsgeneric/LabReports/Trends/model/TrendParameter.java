/*
 * Groups lab-report trend readings by parameter code. parseParameters walks an array of dated
 * entries, each holding a DETAILS array of parameter readings, and builds one TrendParameter per
 * distinct code. That parameter's details list gets a TrendValue (date, range, value) for every
 * matching reading, in input order. The fields also carry Gson keys, so the same shape can be
 * mapped directly from upper-case JSON.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendParameter {

    @SerializedName("PARAMETERNAME")
    String parameterName;

    @SerializedName("PARAMETERCODE")
    String parameterCode;

    @SerializedName("DETAILS")
    ArrayList<TrendValue> details;

    public TrendParameter() {
    }

    /**
     * The int argument is ignored; the object starts empty, exactly as with the no-argument
     * constructor.
     */
    public TrendParameter(int i) {
    }

    public final String getParameterCode() {
        return this.parameterCode;
    }

    public final ArrayList getDetails() {
        return this.details;
    }

    public final String getParameterName() {
        return this.parameterName;
    }

    public static ArrayList parseParameters(JSONArray parametersArray) {

        ArrayList<TrendParameter> parameterArrayList = new ArrayList<>();

        // Records every code that already has a TrendParameter, so the next reading of that code
        // appends instead of creating a duplicate.
        ArrayList<String> paramArrayList = new ArrayList<>();

        // A missing key or wrong type raises JSONException, which stops the whole parse; the list
        // built up to that point is still returned.
        try {
            JSONArray jsonArray = new JSONArray(parametersArray.toString());
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String str = "ENTRYDATE";
                String entryDate = jsonObject.getString(str);
                JSONArray detailsArray = jsonObject.getJSONArray("DETAILS");

                System.out.println("detailsArray:" + detailsArray);

                for (int index1 = 0; index1 < detailsArray.length(); index1++) {
                    String paramCode = detailsArray.getJSONObject(index1).getString("PARAMETERCODE");
                    String parameterName = detailsArray.getJSONObject(index1).getString("PARAMETERNAME");
                    // Strips HTML non-breaking-space entities from the range, so
                    // "4.0&nbsp;-&nbsp;6.0" becomes "4.0-6.0".
                    String range = detailsArray.getJSONObject(index1).getString("RANGE").replaceAll("&nbsp;", "");
                    String value = detailsArray.getJSONObject(index1).getString("VALUE");


                    // The first reading of a code fixes the parameter's name; later readings of
                    // that code contribute only date, range and value.
                    if (!paramArrayList.contains(paramCode)) {
                        paramArrayList.add(paramCode);
                        ArrayList<TrendValue> details = new ArrayList<>();
                        details.add(new TrendValue(entryDate, range, value));

                        TrendParameter trendParameter = new TrendParameter();
                        trendParameter.parameterName = parameterName;
                        trendParameter.parameterCode = paramCode;
                        trendParameter.details = details;
                        parameterArrayList.add(trendParameter);

                    } else {
                        ArrayList<TrendValue> trendValueArrayList = null;
                        // Looks up the TrendParameter created earlier for this code. For example,
                        // entries dated D1 and D2 that both contain code HB yield one HB parameter
                        // with two values, ordered D1 then D2.
                        for (int j = 0; j < parameterArrayList.size(); j++) {

                            if (parameterArrayList.get(j).parameterCode.equalsIgnoreCase(paramCode)) {
                                TrendParameter trendParameter = parameterArrayList.get(j);
                                trendValueArrayList = trendParameter.details;
                            }
                        }
                        trendValueArrayList.add(new TrendValue(entryDate, range, value));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parameterArrayList;
    }
}
