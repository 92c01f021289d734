package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

/**
 * What the approval notice needs once the token has come (platforminfo.c 14): the adapter that
 * sends it, the approved request and the doctor's session.
 */
public final class RequestStatusListener {
    public final DoctorDeskAdapter adapter;
    public final DoctorDeskRequest request;
    public final SecurePreferences helper;

    public RequestStatusListener(DoctorDeskAdapter adapter, DoctorDeskRequest request, SecurePreferences helper) {
        this.adapter = adapter;
        this.request = request;
        this.helper = helper;
    }
}
