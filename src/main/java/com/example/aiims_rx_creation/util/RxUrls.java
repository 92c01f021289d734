package com.example.aiims_rx_creation.util;

import com.lanrano.aiimsgeneric.util.AppConstants;

/**
 * Server addresses of the doctor-appointment screens, built from AppConstants.BASE_URL, the one
 * base-address setting.
 */
public abstract class RxUrls {

    public static final String DEPARTMENTS_URL = AppConstants.BASE_URL + "HisServicesMobileApp/api/desk/doctorDepartments";
}
