package com.example.aiims_rx_creation.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.a_2;

/**
 * One row of the doctor's OPD list (home data), passed to the patient list as a parcelable.
 * The parcel holds the 54 fields in the order writeToParcel writes them; the shared creator
 * (a_2 case 16) reads them into firstValue..fiftyFourthValue, from which the creator below
 * restores the named fields. A few fields are read under a second name (queueNo, patientName,
 * consultant_name, primaryFlag = appointment, secondaryFlag = referral, statusFlag).
 */
public class PatientRecord implements Parcelable {

    public static final Parcelable.Creator<PatientRecord> CREATOR = new Parcelable.Creator<PatientRecord>() {
        @Override
        public PatientRecord createFromParcel(Parcel parcel) {
            PatientRecord record = (PatientRecord) new a_2(16).createFromParcel(parcel);
            record.restoreNamedFields();
            return record;
        }

        @Override
        public PatientRecord[] newArray(int size) {
            return (PatientRecord[]) new a_2(16).newArray(size);
        }
    };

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

    public String queueNo;
    public String patientName;
    public String consultant_name;
    public String primaryFlag;
    public String secondaryFlag;
    public String statusFlag;

    // Filled by the shared creator in parcel order.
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

    public String getFullName() {
        return patName;
    }

    /** Copies the parcel-order fields to the named ones and fills the second names. */
    void restoreNamedFields() {
        queueNumber = firstValue;
        crNo = secondValue;
        patName = thirdValue;
        genderAge = fourthValue;
        age = fifthValue;
        gender = sixthValue;
        patPrimaryCat = seventhValue;
        patPrimaryCatCode = eighthValue;
        patSecondaryCat = ninthValue;
        patSecondaryCatCode = tenthValue;
        patGuardianName = eleventhValue;
        patDob = twelfthValue;
        mobileNo = thirteenthValue;
        hospitalCode = fourteenthValue;
        department = fifteenthValue;
        departmentCode = sixteenthValue;
        departmentUnitName = seventeenthValue;
        unitCode = eighteenthValue;
        unitName = nineteenthValue;
        roomCode = twentiethValue;
        seatId = twentyFirstValue;
        episodeCode = twentySecondValue;
        episodeTypeCode = twentyThirdValue;
        visitNo = twentyFourthValue;
        visitDate = twentyFifthValue;
        lastVisitDate = twentySixthValue;
        visitType = twentySeventhValue;
        visitStatus = twentyEighthValue;
        visitReason = twentyNinthValue;
        entryDate = thirtiethValue;
        sysDate = thirtyFirstValue;
        status = thirtySecondValue;
        isAppointment = thirtyThirdValue;
        appointFlag = thirtyFourthValue;
        isRef = thirtyFifthValue;
        isReferred = thirtySixthValue;
        referredDetails = thirtySeventhValue;
        isVital = thirtyEighthValue;
        isSavedJson = thirtyNinthValue;
        isPrescriptionPresent = fortiethValue;
        prescriptionCount = fortyFirstValue;
        teleconsultancyFlag = fortySecondValue;
        hrgstrTeleconsultancyReqId = fortyThirdValue;
        consultantName = fortyFourthValue;
        occupation = fortyFifthValue;
        occupationCode = fortySixthValue;
        hgnumPatStatusCode = fortySeventhValue;
        mlc = fortyEighthValue;
        broughtDead = fortyNinthValue;
        patAdmNo = fiftiethValue;
        prevCrExists = fiftyFirstValue;
        tempCrNo = fiftySecondValue;
        abhaId = fiftyThirdValue;
        abhaNumber = fiftyFourthValue;
        fillAliases();
    }

    /** Sets the second names from the named fields; call after filling the named fields. */
    public void fillAliases() {
        queueNo = queueNumber;
        patientName = patName;
        consultant_name = consultantName;
        primaryFlag = isAppointment;
        secondaryFlag = isReferred;
        statusFlag = visitStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(abhaNumber);
    }
}
