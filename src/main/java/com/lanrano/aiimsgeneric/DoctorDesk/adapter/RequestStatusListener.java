package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;

/**
 * What the approval notice needs once the token has come (platforminfo.c 14): the adapter that
 * sends it, the approved request, and the request again as the source of the approving doctor's
 * name (helper).
 */
public final class RequestStatusListener {
    public final DoctorDeskAdapter adapter;
    public final DoctorDeskRequest request;
    public final DoctorDeskRequest helper;

    public RequestStatusListener(DoctorDeskAdapter adapter, DoctorDeskRequest request, DoctorDeskRequest helper) {
        this.adapter = adapter;
        this.request = request;
        this.helper = helper;
    }
}
