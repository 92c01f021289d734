package com.norrodor.sovary.qrscanner.registrationmobileno;

/**
 * Sends the details of the profile form for the new ABHA address, within the OTP transaction.
 * The form keeps first name, middle name, last name, address and pin code in pendingDob,
 * pendingAddress, pendingFirstName, pendingLastName and selectedState, the state and district codes
 * in selectedGender and selectedDistrict, and the day, month and year of birth in pendingState,
 * pendingDistrict and pendingGender.
 */
public final class CreateProfileRequest extends AbhaJsonRequest {
    public CreateProfileRequest(CreateProfile profile, CreateProfileListener listener,
                                CreateProfileErrorListener errorListener, String gender) {
        super("registration/details",
                body("transactionId", profile.getIntent().getStringExtra("txnId"),
                        "firstName", profile.pendingDob,
                        "middleName", profile.pendingAddress,
                        "lastName", profile.pendingFirstName,
                        "gender", gender,
                        "dayOfBirth", profile.pendingState,
                        "monthOfBirth", profile.pendingDistrict,
                        "yearOfBirth", profile.pendingGender,
                        "mobile", profile.mobileNo,
                        "address", profile.pendingLastName,
                        "pincode", profile.selectedState,
                        "stateCode", profile.selectedGender,
                        "districtCode", profile.selectedDistrict),
                listener, errorListener);
    }
}
