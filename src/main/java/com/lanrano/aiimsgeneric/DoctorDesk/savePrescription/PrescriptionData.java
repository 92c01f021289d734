/*
 * Holds the clinical sections of a prescription, which Gson writes under pres_ keys and the
 * isattended key as the pres_data part of a save request. The constructor fills nine sections from
 * its arguments and always sets attended and drug to empty strings, so those two keys are sent
 * empty for every instance. The class has no getters or setters, so its values are read only
 * through serialization.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.savePrescription;

import com.google.gson.annotations.SerializedName;

public class PrescriptionData {

    @SerializedName("pres_history")
    private String history;

    @SerializedName("isattended")
    private String attended;

    @SerializedName("pres_vitals")
    private String vitals;

    @SerializedName("pres_treatment")
    private String treatment;

    @SerializedName("pres_examination")
    private String examination;

    @SerializedName("pres_procedure")
    private String procedure;

    @SerializedName("pres_test")
    private String test;

    @SerializedName("pres_diagnosis_type")
    private String diagnosisType;

    @SerializedName("pres_drug")
    private String drug;

    @SerializedName("pres_complaint")
    private String complaint;

    @SerializedName("pres_diagnosis")
    private String diagnosis;

    /**
     * Argument order differs from field order: complaint and diagnosis come after diagnosisType,
     * and there are no parameters for attended or drug.
     */
    public PrescriptionData(String history, String vitals, String treatment, String examination, String procedure, String test,
                            String diagnosisType, String complaint, String diagnosis) {
        this.history = history;
        this.attended = "";
        this.vitals = vitals;
        this.treatment = treatment;
        this.examination = examination;
        this.procedure = procedure;
        this.test = test;
        this.diagnosisType = diagnosisType;
        this.drug = "";
        this.complaint = complaint;
        this.diagnosis = diagnosis;

    }
}
