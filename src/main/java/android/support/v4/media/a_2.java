/*
 * Acts as a Parcelable.Creator whose behaviour is chosen by the integer given at construction, so
 * one class serves several parcelable types. With selector 16, createFromParcel rebuilds a
 * PatientRecord by reading fifty-four strings from the parcel in a fixed order, one per field.
 * newArray returns a typed array for selector 14 (ParcelImpl) or 16 (PatientRecord). The selector
 * is the only state and is final, so a creator's kind is fixed once it is built.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.example.aiims_rx_creation.model.PatientRecord;

public final class a_2 implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int a;

    /**
     * The argument becomes the selector read by both createFromParcel and newArray, so it must be
     * one of the values those switches handle.
     */
    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        int kind = this.a;
        int index = 0;
        // Dispatch on the selector; for example, a creator built with 16 takes the PatientRecord
        // branch below.
        switch (kind) {
            case 16:
                // Fields are filled on a fresh instance rather than through a constructor, so
                // every field is written directly from the parcel.
                PatientRecord patientRecord = new PatientRecord();
                // A Parcel carries no field names, only a sequence of values, so these reads must
                // match, one for one and in the same order, the strings written when the record
                // was flattened; moving or adding a read here without the same change on the
                // writing side shifts every later value into the wrong field.
                patientRecord.firstValue = parcel.readString();
                patientRecord.secondValue = parcel.readString();
                patientRecord.thirdValue = parcel.readString();
                patientRecord.fourthValue = parcel.readString();
                patientRecord.fifthValue = parcel.readString();
                patientRecord.sixthValue = parcel.readString();
                patientRecord.seventhValue = parcel.readString();
                patientRecord.eighthValue = parcel.readString();
                patientRecord.ninthValue = parcel.readString();
                patientRecord.tenthValue = parcel.readString();
                patientRecord.eleventhValue = parcel.readString();
                patientRecord.twelfthValue = parcel.readString();
                patientRecord.thirteenthValue = parcel.readString();
                patientRecord.fourteenthValue = parcel.readString();
                patientRecord.fifteenthValue = parcel.readString();
                patientRecord.sixteenthValue = parcel.readString();
                patientRecord.seventeenthValue = parcel.readString();
                patientRecord.eighteenthValue = parcel.readString();
                patientRecord.nineteenthValue = parcel.readString();
                patientRecord.twentiethValue = parcel.readString();
                patientRecord.twentyFirstValue = parcel.readString();
                patientRecord.twentySecondValue = parcel.readString();
                patientRecord.twentyThirdValue = parcel.readString();
                patientRecord.twentyFourthValue = parcel.readString();
                patientRecord.twentyFifthValue = parcel.readString();
                patientRecord.twentySixthValue = parcel.readString();
                patientRecord.twentySeventhValue = parcel.readString();
                patientRecord.twentyEighthValue = parcel.readString();
                patientRecord.twentyNinthValue = parcel.readString();
                patientRecord.thirtiethValue = parcel.readString();
                patientRecord.thirtyFirstValue = parcel.readString();
                patientRecord.thirtySecondValue = parcel.readString();
                patientRecord.thirtyThirdValue = parcel.readString();
                patientRecord.thirtyFourthValue = parcel.readString();
                patientRecord.thirtyFifthValue = parcel.readString();
                patientRecord.thirtySixthValue = parcel.readString();
                patientRecord.thirtySeventhValue = parcel.readString();
                patientRecord.thirtyEighthValue = parcel.readString();
                patientRecord.thirtyNinthValue = parcel.readString();
                patientRecord.fortiethValue = parcel.readString();
                patientRecord.fortyFirstValue = parcel.readString();
                patientRecord.fortySecondValue = parcel.readString();
                patientRecord.fortyThirdValue = parcel.readString();
                patientRecord.fortyFourthValue = parcel.readString();
                patientRecord.fortyFifthValue = parcel.readString();
                patientRecord.fortySixthValue = parcel.readString();
                patientRecord.fortySeventhValue = parcel.readString();
                patientRecord.fortyEighthValue = parcel.readString();
                patientRecord.fortyNinthValue = parcel.readString();
                patientRecord.fiftiethValue = parcel.readString();
                patientRecord.fiftyFirstValue = parcel.readString();
                patientRecord.fiftySecondValue = parcel.readString();
                patientRecord.fiftyThirdValue = parcel.readString();
                patientRecord.fiftyFourthValue = parcel.readString();
                // The returned record holds exactly the fifty-four strings read above, in order
                // from first to fifty-fourth.
                return patientRecord;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The framework calls this with the element count it needs, and the array type follows the
        // same selector as createFromParcel, so a creator built with 16 yields
        // PatientRecord[size].
        switch (this.a) {
            case 14:
                return new ParcelImpl[size];
            case 16:
                return new PatientRecord[size];
        }
    }
}
