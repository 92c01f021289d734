/*
 * Carries one OPD list row between Android components as a Parcelable. writeToParcel writes the
 * named string fields one after another, and CREATOR reads them back in exactly that sequence.
 * CREATOR then calls fillAliases to copy six of them into their second names. The alias fields are
 * not written to the parcel, so a receiver gets them only through that call.
 */
package com.example.aiims_rx_creation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the doctor's OPD list (home data), passed to the patient list as a parcelable.
 * The parcel holds the 54 named fields in the order writeToParcel writes them. A few fields are
 * read under a second name (queueNo, patientName, consultant_name, primaryFlag = appointment,
 * secondaryFlag = referral, statusFlag); fillAliases sets those.
 */
public class PatientRecord implements Parcelable {

    /**
     * Android finds this static field by its name, CREATOR, to rebuild instances. A Parcel stores
     * no field names, so each read must sit at the same position as its write in writeToParcel. If
     * one read is moved, every later value lands in the wrong field; for example, swapping the
     * crNo and patName reads would show the CR number as the patient's name.
     */
    public static final Parcelable.Creator<PatientRecord> CREATOR = new Parcelable.Creator<PatientRecord>() {
        @Override
        public PatientRecord createFromParcel(Parcel parcel) {
            // The implicit no-argument constructor leaves every field null until the reads below
            // fill it.
            PatientRecord record = new PatientRecord();
            // Parcel.readString returns null where writeString was given null, so unset fields
            // come back as null rather than as empty strings.
            record.queueNumber = parcel.readString();
            record.crNo = parcel.readString();
            record.patName = parcel.readString();
            record.genderAge = parcel.readString();
            record.age = parcel.readString();
            record.gender = parcel.readString();
            record.patPrimaryCat = parcel.readString();
            record.patPrimaryCatCode = parcel.readString();
            record.patSecondaryCat = parcel.readString();
            record.patSecondaryCatCode = parcel.readString();
            record.patGuardianName = parcel.readString();
            record.patDob = parcel.readString();
            record.mobileNo = parcel.readString();
            record.hospitalCode = parcel.readString();
            record.department = parcel.readString();
            record.departmentCode = parcel.readString();
            record.departmentUnitName = parcel.readString();
            record.unitCode = parcel.readString();
            record.unitName = parcel.readString();
            record.roomCode = parcel.readString();
            record.seatId = parcel.readString();
            record.episodeCode = parcel.readString();
            record.episodeTypeCode = parcel.readString();
            record.visitNo = parcel.readString();
            record.visitDate = parcel.readString();
            record.lastVisitDate = parcel.readString();
            record.visitType = parcel.readString();
            record.visitStatus = parcel.readString();
            record.visitReason = parcel.readString();
            record.entryDate = parcel.readString();
            record.sysDate = parcel.readString();
            record.status = parcel.readString();
            record.isAppointment = parcel.readString();
            record.appointFlag = parcel.readString();
            record.isRef = parcel.readString();
            record.isReferred = parcel.readString();
            record.referredDetails = parcel.readString();
            record.isVital = parcel.readString();
            record.isSavedJson = parcel.readString();
            record.isPrescriptionPresent = parcel.readString();
            record.prescriptionCount = parcel.readString();
            record.teleconsultancyFlag = parcel.readString();
            record.hrgstrTeleconsultancyReqId = parcel.readString();
            record.consultantName = parcel.readString();
            record.occupation = parcel.readString();
            record.occupationCode = parcel.readString();
            record.hgnumPatStatusCode = parcel.readString();
            record.mlc = parcel.readString();
            record.broughtDead = parcel.readString();
            record.patAdmNo = parcel.readString();
            record.prevCrExists = parcel.readString();
            record.tempCrNo = parcel.readString();
            record.abhaId = parcel.readString();
            record.abhaNumber = parcel.readString();
            // This must run after the last read; called any earlier, the aliases would copy fields
            // that are still null.
            record.fillAliases();
            return record;
        }

        @Override
        public PatientRecord[] newArray(int size) {
            // Android uses this to size arrays of records; every slot starts null.
            return new PatientRecord[size];
        }
    };

    /**
     * Each named field is written to and read from the parcel, in the order these declarations
     * appear.
     */
    public String queueNumber;
    public String crNo;
    public String patName;
    public String genderAge;
    public String age;
    public String gender;
    public String patPrimaryCat;
    public String patPrimaryCatCode;
    public String patSecondaryCat;
    public String patSecondaryCatCode;
    public String patGuardianName;
    public String patDob;
    public String mobileNo;
    public String hospitalCode;
    public String department;
    public String departmentCode;
    public String departmentUnitName;
    public String unitCode;
    public String unitName;
    public String roomCode;
    public String seatId;
    public String episodeCode;
    public String episodeTypeCode;
    public String visitNo;
    public String visitDate;
    public String lastVisitDate;
    public String visitType;
    public String visitStatus;
    public String visitReason;
    public String entryDate;
    public String sysDate;
    public String status;
    public String isAppointment;
    public String appointFlag;
    public String isRef;
    public String isReferred;
    public String referredDetails;
    public String isVital;
    public String isSavedJson;
    public String isPrescriptionPresent;
    public String prescriptionCount;
    public String teleconsultancyFlag;
    public String hrgstrTeleconsultancyReqId;
    public String consultantName;
    public String occupation;
    public String occupationCode;
    public String hgnumPatStatusCode;
    public String mlc;
    public String broughtDead;
    public String patAdmNo;
    public String prevCrExists;
    public String tempCrNo;
    public String abhaId;
    public String abhaNumber;

    /**
     * These six are copies taken when fillAliases runs. Assigning a String copies the reference,
     * so changing a named field afterwards leaves its alias holding the old value until
     * fillAliases is called again.
     */
    public String queueNo;
    public String patientName;
    public String consultant_name;
    public String primaryFlag;
    public String secondaryFlag;
    public String statusFlag;

    // The same parcel read in order by the shared creator android.support.v4.media.a_2 (case 16).
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String seventhValue;
    public String eighthValue;
    public String ninthValue;
    public String tenthValue;
    public String eleventhValue;
    public String twelfthValue;
    public String thirteenthValue;
    public String fourteenthValue;
    public String fifteenthValue;
    public String sixteenthValue;
    public String seventeenthValue;
    public String eighteenthValue;
    public String nineteenthValue;
    public String twentiethValue;
    public String twentyFirstValue;
    public String twentySecondValue;
    public String twentyThirdValue;
    public String twentyFourthValue;
    public String twentyFifthValue;
    public String twentySixthValue;
    public String twentySeventhValue;
    public String twentyEighthValue;
    public String twentyNinthValue;
    public String thirtiethValue;
    public String thirtyFirstValue;
    public String thirtySecondValue;
    public String thirtyThirdValue;
    public String thirtyFourthValue;
    public String thirtyFifthValue;
    public String thirtySixthValue;
    public String thirtySeventhValue;
    public String thirtyEighthValue;
    public String thirtyNinthValue;
    public String fortiethValue;
    public String fortyFirstValue;
    public String fortySecondValue;
    public String fortyThirdValue;
    public String fortyFourthValue;
    public String fortyFifthValue;
    public String fortySixthValue;
    public String fortySeventhValue;
    public String fortyEighthValue;
    public String fortyNinthValue;
    public String fiftiethValue;
    public String fiftyFirstValue;
    public String fiftySecondValue;
    public String fiftyThirdValue;
    public String fiftyFourthValue;

    /**
     * Returns patName unchanged, which is null when it was never set; nothing is joined or
     * trimmed.
     */
    public String getFullName() {
        return patName;
    }

    /** Sets the second names from the named fields; call after filling the named fields. */
    public void fillAliases() {
        // The six assignments read only named fields, so calling this again after editing them
        // brings the aliases up to date.
        queueNo = queueNumber;
        patientName = patName;
        consultant_name = consultantName;
        // primaryFlag takes isAppointment, not appointFlag, and secondaryFlag takes isReferred,
        // not isRef, although both pairs of fields exist and are parcelled.
        primaryFlag = isAppointment;
        secondaryFlag = isReferred;
        // statusFlag mirrors visitStatus, not the separate status field.
        statusFlag = visitStatus;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors; it carries only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel. A new field needs a
        // write and a read at the same position in both places. The flags argument is not used.
        dest.writeString(queueNumber);
        dest.writeString(crNo);
        dest.writeString(patName);
        dest.writeString(genderAge);
        dest.writeString(age);
        dest.writeString(gender);
        dest.writeString(patPrimaryCat);
        dest.writeString(patPrimaryCatCode);
        dest.writeString(patSecondaryCat);
        dest.writeString(patSecondaryCatCode);
        dest.writeString(patGuardianName);
        dest.writeString(patDob);
        dest.writeString(mobileNo);
        dest.writeString(hospitalCode);
        dest.writeString(department);
        dest.writeString(departmentCode);
        dest.writeString(departmentUnitName);
        dest.writeString(unitCode);
        dest.writeString(unitName);
        dest.writeString(roomCode);
        dest.writeString(seatId);
        dest.writeString(episodeCode);
        dest.writeString(episodeTypeCode);
        dest.writeString(visitNo);
        dest.writeString(visitDate);
        dest.writeString(lastVisitDate);
        dest.writeString(visitType);
        dest.writeString(visitStatus);
        dest.writeString(visitReason);
        dest.writeString(entryDate);
        dest.writeString(sysDate);
        dest.writeString(status);
        dest.writeString(isAppointment);
        dest.writeString(appointFlag);
        dest.writeString(isRef);
        dest.writeString(isReferred);
        dest.writeString(referredDetails);
        dest.writeString(isVital);
        dest.writeString(isSavedJson);
        dest.writeString(isPrescriptionPresent);
        dest.writeString(prescriptionCount);
        dest.writeString(teleconsultancyFlag);
        dest.writeString(hrgstrTeleconsultancyReqId);
        dest.writeString(consultantName);
        dest.writeString(occupation);
        dest.writeString(occupationCode);
        dest.writeString(hgnumPatStatusCode);
        dest.writeString(mlc);
        dest.writeString(broughtDead);
        dest.writeString(patAdmNo);
        dest.writeString(prevCrExists);
        dest.writeString(tempCrNo);
        dest.writeString(abhaId);
        // abhaNumber is written last, and createFromParcel reads it last.
        dest.writeString(abhaNumber);
    }
}
