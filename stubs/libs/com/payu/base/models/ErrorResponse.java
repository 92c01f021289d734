/*
 * Stand-in for the PayU CheckoutPro SDK (in.payu:payu-checkout-pro), which no registry here serves.
 * No payment is taken: every checkout answers "not paid".
 */
package com.payu.base.models;

public class ErrorResponse {
    private Integer errorCode;
    private String errorMessage;

    public ErrorResponse() {
    }

    public Integer getErrorCode() { return errorCode; }
    public void setErrorCode(Integer errorCode) { this.errorCode = errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
