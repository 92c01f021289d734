/*
 * Builds a JSON request body from a request id and four optional parts: transaction details,
 * customer details, filters and use-case flags. The no-argument constructor stamps the id with the
 * current time, copy makes a shallow copy that shares the part objects, and toJson emits only the
 * parts that are non-null.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data holder class representing the payload of a request, serialized through {@link #toJson()}
 */
public final class StatusRequest {

    public String requestId; // Defaults to the current time in milliseconds unless specified explicitly.
    public com.google.firebase.messaging.q filters;
    public androidx.emoji2.text.t customerDetails;
    public UseCaseFlags useCase;
    public androidx.camera.core.impl.utils.g transactionDetails;

    public StatusRequest() {
        // currentTimeMillis gives the epoch time in milliseconds, so two requests built in the
        // same millisecond get the same id.
        requestId = String.valueOf(System.currentTimeMillis());
        filters = null;
        customerDetails = null;
        useCase = null;
        transactionDetails = null;
    }

    /**
     * Creates an empty request without a generated request id.
     */
    public StatusRequest(int i) {}

    public final StatusRequest copy(){
        // The int constructor is used so the copy skips timestamp generation before the original
        // id is copied over.
        StatusRequest copy = new StatusRequest(0);
        copy.requestId = this.requestId;
        // Only references are copied, so the copy and the original share the same nested objects,
        // and a change to one of them shows up in both.
        copy.filters = this.filters;
        copy.useCase = this.useCase;
        copy.customerDetails = this.customerDetails;
        copy.transactionDetails = this.transactionDetails;
        return copy;
    }

    public final String toJson(){
        JSONObject json = new JSONObject();
        try{
            // org.json's put removes the key when the value is null, so a null requestId is left
            // out of the output.
            json.put("requestId", this.requestId);
            if(this.transactionDetails != null){
                JSONObject transactionJson = new JSONObject();
                // The inner try means a failed amount still lets transactionDetails be added,
                // possibly as an empty object.
                try {
                    transactionJson.put("amount", this.transactionDetails.a);
                } catch (JSONException e) {
                    e.getMessage();
                }
                json.put("transactionDetails", transactionJson);
            }
            if(this.customerDetails != null){
                JSONObject customerJson = new JSONObject();
                try {
                    customerJson.put("mobile", this.customerDetails.b);
                } catch (JSONException e) {
                    e.getMessage();
                }
                json.put("customerDetails", customerJson);
            }
            if(this.filters != null) {
                json.put("filters", this.filters.a());
            }

            if(this.useCase != null){
                // Only the flags that are set appear, as built by UseCaseFlags.toJson.
                json.put("useCase", this.useCase.toJson());
            }
        }catch (JSONException e){
            e.getMessage();
        }

       // If a put fails, the outer catch skips the remaining parts, and the string holds only what
       // was added before the failure.
       return json.toString();
    }
}
