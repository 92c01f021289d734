package com.example.aiims_rx_creation.util;

import com.example.aiims_rx_creation.model.TextPair;
import com.example.aiims_rx_creation.model.TextPairRecord;
import com.example.aiims_rx_creation.model.TripleText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor desk's shared state: the master lists loaded by the dashboard and the entries of the
 * prescription being written. The screens reach each selected list under several names; every
 * name of one list refers to the same array, so an entry added under one name is read under the
 * others and is sent by SaveRxRequest.
 */
public final class AppConfig {

    private static AppConfig instance;

    /** The four selected lists, as the add listeners hand them to the activity's log. */
    public static final class Lists {
        public Object first;
        public Object second;
        public Object third;
        public Object fourth;
    }

    // Selected chief complaints (cf_Code / cf_Name entries).
    public Object chiefComplaintJson;
    public Object chiefComplaints;
    public Object chiefComplaintArray;
    public Object chiefComplaintData;
    public Object cfCodesA;

    // Selected diagnoses.
    public Object diagnosisJson;
    public Object diagnoses;
    public Object diagnosisData;
    public Object cfCodesB;

    // Selected investigations (test_code / test_name entries).
    public Object investigationJson;
    public Object investigations;
    public Object investigationArray;
    public Object investigationData;
    public Object selectedTests;
    public Object testCodes;

    // Drugs and advice.
    public Object drugsJson;
    public Object drugs;
    public Object medicines;
    public Object drugArray;
    public Object drugAdviceData;
    public Object prescriptionDrugs;
    public Object cfCodesD;

    // Follow-up entry.
    public Object followUpJson;
    public Object followUpArray;

    // Page lists of CreateRxActivity.
    public List chiefComplaintItems = new ArrayList<>();
    public List diagnosisItems = new ArrayList<>();
    public List investigationItems = new ArrayList<>();
    public List drugItems = new ArrayList<>();
    public List personalHistoryItems = new ArrayList<>();
    public List pastHistoryItems = new ArrayList<>();
    public List systemicExamItems = new ArrayList<>();
    public List referralItems = new ArrayList<>();

    // Master data of the dashboard.
    public Object doseNames = new ArrayList<>();
    public Object drugNames = new ArrayList<>();
    public final List<JSONObject> allTests = new ArrayList<>();
    public Object testNames = allTests;
    public Object testList = allTests;
    public Object diagnosisList = new ArrayList<>();
    public Object complaintList = new ArrayList<>();
    public final List<TextPairRecord> tests = new ArrayList<>();
    public Object labList = tests;
    public Object drugList = new ArrayList<>();
    public final List<TextPair> departments = new ArrayList<>();
    public final List<TripleText> allDepartments = new ArrayList<>();

    // The PDF handed to ViewPdfActivityDrDesk: its text (base64 or URL) or a file path.
    public String pdfData;
    public String pdfPath;

    private AppConfig() {
        reset();
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** The master lists (dose, drug and test names) live on the same instance. */
    public static AppConfig getConfig() {
        return getInstance();
    }

    public static Lists currentLists() {
        AppConfig config = getInstance();
        Lists lists = new Lists();
        lists.first = config.drugArray;
        lists.second = config.diagnoses;
        lists.third = config.investigations;
        lists.fourth = config.followUpArray;
        return lists;
    }

    /** Writes the follow-up entry from the follow-up form's current values. */
    public void updateEntry(String type, String value, String duration, String endTreatment, String date) {
        JSONArray followUp = (JSONArray) this.followUpJson;
        while (followUp.length() > 0) {
            followUp.remove(0);
        }
        try {
            JSONObject entry = new JSONObject();
            entry.put("followup_type", type);
            entry.put("followup_value", value);
            entry.put("followup_days", duration);
            entry.put("end_treatment", endTreatment);
            entry.put("followup_date", date);
            followUp.put(entry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void updateValues(String type, String value, String duration, String endTreatment, String date) {
        updateEntry(type, value, duration, endTreatment, date);
    }

    /** The follow-up date picked in the date dialog. */
    public void onDateSelected(String type, String value, String duration, String endTreatment, String date) {
        updateEntry(type, value, duration, endTreatment, date);
    }

    /** Clears the follow-up entry (the follow-up form's reset). */
    public void resetState() {
        JSONArray followUp = (JSONArray) this.followUpJson;
        while (followUp.length() > 0) {
            followUp.remove(0);
        }
    }

    /** Starts a new prescription: every selected list is emptied. */
    public void reset() {
        JSONArray chief = new JSONArray();
        chiefComplaintJson = chief;
        chiefComplaints = chief;
        chiefComplaintArray = chief;
        chiefComplaintData = chief;
        cfCodesA = chief;
        JSONArray diagnosis = new JSONArray();
        diagnosisJson = diagnosis;
        diagnoses = diagnosis;
        diagnosisData = diagnosis;
        cfCodesB = diagnosis;
        JSONArray investigation = new JSONArray();
        investigationJson = investigation;
        investigations = investigation;
        investigationArray = investigation;
        investigationData = investigation;
        selectedTests = investigation;
        testCodes = investigation;
        JSONArray drug = new JSONArray();
        drugsJson = drug;
        drugs = drug;
        medicines = drug;
        drugArray = drug;
        drugAdviceData = drug;
        prescriptionDrugs = drug;
        cfCodesD = drug;
        JSONArray followUp = new JSONArray();
        followUpJson = followUp;
        followUpArray = followUp;
        chiefComplaintItems.clear();
        diagnosisItems.clear();
        investigationItems.clear();
        drugItems.clear();
        personalHistoryItems.clear();
        pastHistoryItems.clear();
        systemicExamItems.clear();
        referralItems.clear();
    }
}
