package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

/** Asks which ways of authentication the ABHA number allows. */
public final class AuthMethodsRequest extends AbhaNumberRequest {
    public AuthMethodsRequest(AuthMethodsResponseListener listener, AuthMethodsErrorListener errorListener, String healthId) {
        super("search/auth-methods", body("healthIdNumber", healthId), listener, errorListener);
    }
}
