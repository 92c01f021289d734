/*
 * POSTs the prescription to the save endpoint as a JSON body. Patient and visit details come from
 * the string extras of the intent that opened CreateRxActivity, and the clinical sections come
 * from the JSON arrays stored on the AppConfig singleton. Volley calls getBody when it sends the
 * request, so the body reflects that state at send time, and SaveSuccessListener or
 * SaveErrorListener receives the outcome.
 */
package com.example.aiims_rx_creation;

import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SaveRxRequest extends StringRequest {
    private final AppConfig rxData;
    private final CreateRxActivity activity;

    public SaveRxRequest(CreateRxActivity activity, String url, SaveSuccessListener successListener, SaveErrorListener errorListener, AppConfig rxData) {
        // Method 1 is Volley's Request.Method.POST.
        super(1, url, successListener, errorListener);
        this.activity = activity;
        this.rxData = rxData;
    }

    @Override
    public final byte[] getBody() {
        AppConfig rxData = this.rxData;
        CreateRxActivity activity = this.activity;

        JSONObject jsonBody = new JSONObject();
        try {
            // getStringExtra returns null for a missing extra, and JSONObject.put with a null
            // value removes the key, so absent extras are left out of the body rather than sent as
            // null.
            jsonBody.put("cr_no", activity.getIntent().getStringExtra("CR_NO"));
            jsonBody.put("hospital_code", activity.getIntent().getStringExtra("HOSPITAL_CODE"));
            jsonBody.put("pat_name", activity.getIntent().getStringExtra("PAT_NAME"));
            jsonBody.put("gender", activity.getIntent().getStringExtra("GENDER"));
            jsonBody.put("age", activity.getIntent().getStringExtra("AGE"));
            jsonBody.put("unit_name", activity.getIntent().getStringExtra("UNIT_NAME"));
            // Plain concatenation: DEPARTMENT Medicine and UNIT_NAME Unit 2 give Medicine/Unit 2,
            // while a missing extra shows up here as the text null.
            jsonBody.put("department", activity.getIntent().getStringExtra("DEPARTMENT") + "/" + activity.getIntent().getStringExtra("UNIT_NAME"));
            jsonBody.put("episode_code", activity.getIntent().getStringExtra("EPISODE_CODE"));
            jsonBody.put("currentVisitDate", activity.getIntent().getStringExtra("VISIT_DATE"));
            jsonBody.put("patVisitType", activity.getIntent().getStringExtra("VISIT_TYPE"));
            jsonBody.put("lastVisitDate", activity.getIntent().getStringExtra("LAST_VISIT_DATE"));
            jsonBody.put("patCat", activity.getIntent().getStringExtra("PAT_PRIMARY_CAT"));
            jsonBody.put("patConsultantName", activity.getIntent().getStringExtra("CONSULTANT_NAME"));
            jsonBody.put("visit_no", activity.getIntent().getStringExtra("VISIT_NO"));
            jsonBody.put("queue_no", activity.getIntent().getStringExtra("QUEUE_NUMBER"));
            jsonBody.put("unit_code", activity.getIntent().getStringExtra("UNIT_CODE"));
            jsonBody.put("department_code", activity.getIntent().getStringExtra("DEPARTMENT_CODE"));
            // room_code is sent as the fixed string 101 whatever the intent holds.
            jsonBody.put("room_code", "101");
            jsonBody.put("episode_date", activity.getIntent().getStringExtra("ENTRY_DATE"));
            jsonBody.put("episode_type", activity.getIntent().getStringExtra("EPISODE_TYPE_CODE"));
            // Some extras feed two keys: VISIT_NO fills visit_no and episode_visitno, UNIT_CODE
            // fills unit_code and department_unit_code, and ENTRY_DATE fills episode_date and
            // entry_date.
            jsonBody.put("episode_visitno", activity.getIntent().getStringExtra("VISIT_NO"));
            jsonBody.put("department_unit_code", activity.getIntent().getStringExtra("UNIT_CODE"));
            jsonBody.put("user_seat_id", activity.getIntent().getStringExtra("SEAT_ID"));
            jsonBody.put("occupation_code", activity.getIntent().getStringExtra("OCCUPATION_CODE"));
            jsonBody.put("occupation", activity.getIntent().getStringExtra("OCCUPATION"));
            jsonBody.put("referreddetails", activity.getIntent().getStringExtra("REFERRED_DETAILS"));
            jsonBody.put("pat_visit_reason", activity.getIntent().getStringExtra("VISIT_REASON"));
            jsonBody.put("department_unit_name", activity.getIntent().getStringExtra("DEPARTMENT_UNIT_NAME"));
            jsonBody.put("patGaurdianName", activity.getIntent().getStringExtra("PAT_GUARDIAN_NAME"));
            jsonBody.put("prescription_count", activity.getIntent().getStringExtra("PRESCRIPTION_COUNT"));
            jsonBody.put("pat_primary_cat", activity.getIntent().getStringExtra("PAT_PRIMARY_CAT_CODE"));
            jsonBody.put("entry_date", activity.getIntent().getStringExtra("ENTRY_DATE"));
            jsonBody.put("sys_date", activity.getIntent().getStringExtra("SYS_DATE"));
            jsonBody.put("pat_status_code", activity.getIntent().getStringExtra("HGNUM_PAT_STATUS_CODE"));
            jsonBody.put("pat_mobile_no", activity.getIntent().getStringExtra("MOBILE_NO"));

            // Systemic examination and history are sent as objects whose fields are all empty
            // strings, and strReferal as an empty array, whatever the activity's
            // systemicExamItems, pastHistoryItems, personalHistoryItems and referralItems hold.
            JSONObject strSystematicExamination = new JSONObject();
            strSystematicExamination.put("strcvs", "");
            strSystematicExamination.put("strrs", "");
            strSystematicExamination.put("strcns", "");
            strSystematicExamination.put("strpA", "");
            strSystematicExamination.put("strotherExamn", "");
            strSystematicExamination.put("strmuscularExamn", "");
            strSystematicExamination.put("strLocalExamn", "");

            JSONObject strCompleteHistory = new JSONObject();
            strCompleteHistory.put("strpastHistory", "");
            strCompleteHistory.put("strpersonalHistory", "");
            strCompleteHistory.put("strfamilyHistory", "");
            strCompleteHistory.put("strtreatmentHistory", "");
            strCompleteHistory.put("strsurgicalHistory", "");

            // These arrays are read from AppConfig as they are at send time; a null field drops
            // its key, the same as a missing extra.
            jsonBody.put("FOLLOW_UP", (JSONArray) rxData.followUpJson);
            jsonBody.put("diagnosis_list", (JSONArray) rxData.diagnosisJson);
            jsonBody.put("strSystematicExamniation", strSystematicExamination);
            jsonBody.put("strCompleteHistory", strCompleteHistory);
            jsonBody.put("strReferal", new JSONArray());
            jsonBody.put("investigation_list", (JSONArray) rxData.investigationJson);
            jsonBody.put("chief_complaint", (JSONArray) rxData.chiefComplaintJson);
            jsonBody.put("drugs_list", (JSONArray) rxData.drugsJson);

            String jsonBodyString = jsonBody.toString();
            // getBytes uses the platform default charset, which is UTF-8 on Android and matches
            // the charset declared in getBodyContentType.
            return jsonBodyString.getBytes();

        } catch (JSONException e) {
            e.fillInStackTrace();
            Toast.makeText(activity, "Failed to create JSON payload", Toast.LENGTH_SHORT).show();
            e.getMessage();
            return null;
        }
    }


    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
