/*
 * Carries one doctor-desk consultation request as a bundle of string fields, each mapped by a Gson
 * @SerializedName annotation to the JSON key the server uses. The single constructor copies nearly
 * every argument into its field, but it fixes patientCategory, patientVisitNo and roomId to
 * constants and reuses the hospital code for the hcode key, so callers cannot choose those values.
 * There are no setters: values come from the constructor or from Gson filling the fields directly,
 * and are read back through final getters. Two getters, getPatientId and getDoctorName, return the
 * same fields as getCrNo and getConsultantName. SavePrescriptionRequest embeds an instance as its
 * pat_data member.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so an instance can also be passed as a Serializable extra in an Intent
 * or Bundle.
 */
public class DoctorDeskRequest implements Serializable {

    @SerializedName("requestID")
    private String requestId;

    /**
     * Sent under the JSON key CRNo; getCrNo and getPatientId both return this value.
     */
    @SerializedName("CRNo")
    private String crNo;

    @SerializedName("scrResponse")
    private String scrResponse;

    /**
     * Also returned by getDoctorName.
     */
    @SerializedName("consName")
    private String consultantName;

    @SerializedName("deptUnitCode")
    private String departmentUnitCode;

    @SerializedName("deptUnitName")
    private String departmentUnitName;

    @SerializedName("hospCode")
    private String hospitalCode;

    @SerializedName("requestStatus")
    private String requestStatus;

    @SerializedName("patMobileNo")
    private String patientMobileNo;

    @SerializedName("consMobileNo")
    private String consultantMobileNo;

    @SerializedName("patDocs")
    private String patientDocs;

    @SerializedName("docMessage")
    private String doctorMessage;

    /**
     * Taken from the argument, but an empty argument is replaced with "0" at the end of the
     * constructor, so a constructed instance never holds the empty string here.
     */
    @SerializedName("cnsltntId")
    private String consultantId;

    @SerializedName("patName")
    private String patientName;

    @SerializedName("patAge")
    private String patientAge;

    @SerializedName("patGender")
    private String patientGender;

    @SerializedName("rmrks")
    private String remarks;

    @SerializedName("email")
    private String email;

    @SerializedName("departmentId")
    private String departmentId;

    /**
     * No constructor argument feeds this field; every constructed instance sends "General".
     */
    @SerializedName("patientCategory")
    private String patientCategory;

    @SerializedName("pVisitdate")
    private String visitDate;

    /**
     * Holds the same value as hospitalCode, so the JSON carries the hospital code under both keys:
     * a hospitalCode of "X" gives "hospCode":"X" and "hcode":"X".
     */
    @SerializedName("hcode")
    private String hospitalRefCode;//hcode

    /**
     * Fixed at "1" by the constructor, whatever visit the request is for.
     */
    @SerializedName("patVisitNo")
    private String patientVisitNo;

    /**
     * Fixed at "0" by the constructor.
     */
    @SerializedName("roomId")
    private String roomId;

    //Patient Vitals
    @SerializedName("patWeight")
    private String patientWeight;

    @SerializedName("patHeight")
    private String patientHeight;

    @SerializedName("patMedication")
    private String patientMedication;

    @SerializedName("patPastDiagnosis")
    private String patientPastDiagnosis;

    @SerializedName("patAllergies")
    private String patientAllergies;

    @SerializedName("departmentName")
    private String departmentName;

    /**
     * Kept as a string like the other flags here, so Gson writes it quoted rather than as a JSON
     * boolean.
     */
    @SerializedName("isDocUploaded")
    private String docUploaded;

    @SerializedName("patientToken")
    private String patientToken;

    @SerializedName("doctorToken")
    private String doctorToken;

    @SerializedName("appointmentNo")
    private String appointmentNo;

    @SerializedName("apptStartTime")
    private String appointmentStartTime;

    @SerializedName("apptEndTime")
    private String appointmentEndTime;

    @SerializedName("apptDate")
    private String appointmentDate;

    @SerializedName("hospitalName")
    private String hospitalName;

    /**
     * Filled from the constructor parameter episodeExist.
     */
    @SerializedName("isEpisodeExist")
    private String episodeExists;

    @SerializedName("episodeCode")
    private String episodeCode;

    @SerializedName("episodeVisitNo")
    private String episodeVisitNo;

    /**
     * Both completion fields are stored as given; nothing here checks or parses their format.
     */
    @SerializedName("requestStatusCompleteDate")
    private String requestStatusCompleteDate;

    @SerializedName("requestStatusCompleteMode")
    private String requestStatusCompleteMode;

    /**
     * Takes 39 positional strings in an order that differs from the field order. requestStatus
     * arrives as reqStatus, visitDate sits between email and the vitals, and departmentId and
     * departmentName come after patientAllergies. A call must follow this signature, not the field
     * list, or values land in the wrong JSON keys without any error.
     */
    public DoctorDeskRequest(String requestId, String crNo, String scrResponse, String consultantName, String departmentUnitCode,
                             String departmentUnitName, String hospitalCode, String reqStatus,String patientMobileNo,
                             String consultantMobileNo, String patientDocs, String doctorMessage, String consultantId,
                             String patientName, String patientAge, String patientGender, String remarks, String email,
                             String visitDate, String patientWeight, String patientHeight, String patientMedication,
                             String patientPastDiagnosis, String patientAllergies, String departmentId, String departmentName,
                             String docUploaded, String patientToken, String doctorToken, String appointmentNo, String appointmentStartTime,
                             String appointmentEndTime, String appointmentDate, String hospitalName, String episodeExist, String episodeCode, String episodeVisitNo,
                             String requestStatusCompleteDate,String requestStatusCompleteMode) {

        this.requestId = requestId;
        this.crNo = crNo;
        this.scrResponse = scrResponse;
        this.consultantName = consultantName;
        this.departmentUnitCode = departmentUnitCode;
        this.departmentUnitName = departmentUnitName;
        this.hospitalCode = hospitalCode;
        this.requestStatus = reqStatus;
        this.patientMobileNo = patientMobileNo;
        this.consultantMobileNo = consultantMobileNo;
        this.patientDocs = patientDocs;
        this.doctorMessage = doctorMessage;
        // Assigned before the empty check further down, which may overwrite it.
        this.consultantId = consultantId;
        this.patientName = patientName;
        this.patientAge = patientAge;
        this.patientGender = patientGender;
        this.remarks = remarks;
        this.email = email;
        this.departmentId = departmentId;
        this.patientCategory = "General";
        this.visitDate = visitDate;
        this.hospitalRefCode = hospitalCode;
        this.patientVisitNo = "1";
        this.roomId = "0";

        this.patientWeight = patientWeight;
        this.patientHeight = patientHeight;
        this.patientMedication = patientMedication;
        this.patientPastDiagnosis = patientPastDiagnosis;
        this.patientAllergies = patientAllergies;

        this.departmentName = departmentName;
        this.docUploaded = docUploaded;

        // equalsIgnoreCase("") matches only the empty string, so "" becomes "0" while a blank such
        // as " " is kept. A null consultantId throws NullPointerException here, so callers must
        // pass a non-null value.
        if (consultantId.equalsIgnoreCase("")){
            this.consultantId="0";
        }

        this.patientToken = patientToken;
        this.doctorToken = doctorToken;
        this.appointmentNo = appointmentNo;
        this.appointmentStartTime = appointmentStartTime;
        this.appointmentEndTime = appointmentEndTime;
        this.appointmentDate = appointmentDate;
        this.hospitalName = hospitalName;
        this.episodeExists = episodeExist;
        this.episodeCode = episodeCode;
        this.episodeVisitNo = episodeVisitNo;
        this.requestStatusCompleteDate=requestStatusCompleteDate;
        this.requestStatusCompleteMode=requestStatusCompleteMode;
    }

    //Getters
    public final String getPatientMedication() {
        return patientMedication;
    }

    public final String getPatientMobileNo() {
        return patientMobileNo;
    }

    public final String getPatientName() {
        return patientName;
    }

    public final String getPatientPastDiagnosis() {
        return patientPastDiagnosis;
    }

    /**
     * Returns "1" for any instance built by the constructor.
     */
    public final String getPatientVisitNo() {
        return patientVisitNo;
    }

    public final String getPatientWeight() {
        return patientWeight;
    }

    public final String getPatientToken() {
        return patientToken;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getRequestStatus() {
        return requestStatus;
    }

    public final String getRequestStatusCompleteDate(){
        return requestStatusCompleteDate;
    }

    public final String getRequestStatusCompleteMode(){
        return requestStatusCompleteMode;
    }

    public final String getRemarks() {
        return remarks;
    }

    public final String getScrResponse() {
        return scrResponse;
    }

    public final String getVisitDate() {
        return visitDate;
    }

    public final String getAppointmentNo(){
        return appointmentNo;
    }

    public final String getAppointmentDate(){
        return appointmentDate;
    }

    public final String getAppointmentEndTime(){
        return appointmentEndTime;
    }

    public final String getAppointmentStartTime(){
        return appointmentStartTime;
    }
    public final String getCrNo() {
        return crNo;
    }

    public final String getConsultantId() {
        return consultantId;
    }

    public final String getConsultantMobileNo() {
        return consultantMobileNo;
    }

    public final String getConsultantName() {
        return consultantName;
    }

    public final String getDepartmentId() {
        return departmentId;
    }

    public final String getDepartmentName(){
        return departmentName;
    }

    public final String getDepartmentUnitCode() {
        return departmentUnitCode;
    }

    public final String getDepartmentUnitName() {
        return departmentUnitName;
    }

    public final String getDoctorMessage() {
        return doctorMessage;
    }

    public final String getDoctorToken(){
        return doctorToken;
    }

    public final String getEmail() {
        return email;
    }

    public final String getEpisodeCode(){
        return episodeCode;
    }

    public final String getEpisodeVisitNo(){
        return episodeVisitNo;
    }

    public final String getHospitalCode() {
        return hospitalCode;
    }

    public final String getHospitalName(){
        return hospitalName;
    }

    public final String getDocUploaded(){
        return docUploaded;
    }

    public final String getEpisodeExists(){
        return episodeExists;
    }

    public final String getPatientAge() {
        return patientAge;
    }

    public final String getPatientAllergies() {
        return patientAllergies;
    }

    public final String getPatientDocs() {
        return patientDocs;
    }


    public final String getPatientGender() {
        return patientGender;
    }

    public final String getPatientHeight() {
        return patientHeight;
    }


    /** The patient is addressed by CR number (approval notice, platforminfo.c 14). */
    public final String getPatientId() {
        return crNo;
    }

    /** The consultant who answers the request (the approval notice names him). */
    public final String getDoctorName() {
        return consultantName;
    }
}
