/*
 * Holds nine boolean switches and turns them into a JSON object that StatusRequest nests under
 * useCase. Each switch that is true adds one key whose value is true. Since every field is a
 * primitive boolean, the object returned by copy is fully independent of the original.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data holder class indicating the optional data that is requested
 */
public final class UseCaseFlags {

    /**
     * All flags start false, so a new instance serializes to an empty object.
     */
    public boolean additionalCharges;
    public boolean taxSpecification;
    public boolean downStatus;
    public boolean offerDetails;
    public boolean extendedPaymentDetails;
    public boolean customerEligibility;
    public boolean merchantDetails;
    public boolean paymentDetailsWithExtraFields;
    public boolean sdkDetails;

    public final UseCaseFlags copy(){
        // A fresh instance is filled field by field, so a flag added to the class must also be
        // copied here, or every copy will carry it as false.
        UseCaseFlags copy = new UseCaseFlags();
        copy.additionalCharges = this.additionalCharges;
        copy.taxSpecification = this.taxSpecification;
        copy.downStatus = this.downStatus;
        copy.offerDetails = this.offerDetails;
        copy.extendedPaymentDetails = this.extendedPaymentDetails;
        copy.customerEligibility = this.customerEligibility;
        copy.merchantDetails = this.merchantDetails;
        copy.paymentDetailsWithExtraFields = this.paymentDetailsWithExtraFields;
        copy.sdkDetails = this.sdkDetails;
        return copy;
    }

    /**
     * Returns a JSONObject rather than a string so that StatusRequest can nest it directly.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // False flags are skipped rather than written as false; for example, with only
            // downStatus and sdkDetails true the result is
            // {"checkDownStatus":true,"getSdkDetails":true}.
            if (this.additionalCharges) {
                // The JSON keys differ from the field names by their get or check prefixes, so
                // renaming a field leaves the key unchanged, and the compiler does not catch a
                // mistyped key.
                json.put("getAdditionalCharges", this.additionalCharges);
            }
            if (this.taxSpecification) {
                json.put("getTaxSpecification", this.taxSpecification);
            }
            if (this.downStatus) {
                json.put("checkDownStatus", this.downStatus);
            }
            if (this.offerDetails) {
                json.put("getOfferDetails", this.offerDetails);
            }
            if (this.extendedPaymentDetails) {
                json.put("getExtendedPaymentDetails", this.extendedPaymentDetails);
            }
            if (this.customerEligibility) {
                json.put("checkCustomerEligibility", this.customerEligibility);
            }
            if (this.merchantDetails) {
                json.put("getMerchantDetails", this.merchantDetails);
            }
            if (this.paymentDetailsWithExtraFields) {
                json.put("getPaymentDetailsWithExtraFields", this.paymentDetailsWithExtraFields);
            }
            if (this.sdkDetails) {
                json.put("getSdkDetails", this.sdkDetails);
            }
        } catch (JSONException e) {
            // The exception is swallowed, and the object is returned with whatever keys were added
            // before it.
            e.getMessage();
        }
        return json;
    }

}
