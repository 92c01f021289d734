/*
 * Wraps a DoctorDeskRequest and a PrescriptionData into the two-key body that Gson writes as
 * pat_data and pres_data. It is built with the no-argument constructor, then filled through the
 * two setters; any member left unset stays null, which Gson omits by default.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.savePrescription;

import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;
import com.google.gson.annotations.SerializedName;

public class SavePrescriptionRequest {

    @SerializedName("pat_data")
    private DoctorDeskRequest patientData;

    @SerializedName("pres_data")
    private PrescriptionData prescriptionData;

    public SavePrescriptionRequest() {}

    public final void setPatientData(DoctorDeskRequest patientData) {
        this.patientData = patientData;
    }

    public final void setPrescriptionData(PrescriptionData prescriptionData) {
        this.prescriptionData = prescriptionData;
    }

    @Override
    public final String toString(){
        // Only pat_data appears in the text, and because DoctorDeskRequest does not override
        // toString it prints as its class name and hash.
        return "ClassPojo [pat_data = "+patientData+"]";
    }

    /**
     * Ignores its argument and, like the no-argument constructor, leaves both members null.
     */
    public SavePrescriptionRequest(int i) {}

}
