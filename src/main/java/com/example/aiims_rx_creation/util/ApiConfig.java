/*
 * Collects the desk's server addresses and fixed switches as static constants. Desk-service URLs
 * are DESK_URL plus a path, the print URLs extend PRINT_URL, and the SNOMED search hangs directly
 * off AppConstants.BASE_URL. Every address therefore changes together with that one base setting.
 * Some names hold identical strings, so code using either name reaches the same endpoint.
 */
package com.example.aiims_rx_creation.util;

import com.lanrano.aiimsgeneric.util.AppConstants;

/**
 * Server addresses and switches of the doctor, nurse and bio-medical-waste desks. Every URL is
 * built from AppConstants.BASE_URL, the one base-address setting.
 */
public abstract class ApiConfig {

    /**
     * The path ends in a slash, so the endpoint paths below are appended without one.
     */
    private static final String DESK_URL = AppConstants.BASE_URL + "HisServicesMobileApp/api/desk/";
    /**
     * This already carries a query string starting with "?hmode=", so any further parameter must
     * start with "&", as hospCode does.
     */
    private static final String PRINT_URL = AppConstants.BASE_URL + "HISDRDESK/new_opd/transaction/DoctorDeskAction.cnt?hmode=MOBILEPRINTPRESC";

    public static final String HASH_ALGORITHM = "SHA-256";

    public static final boolean isEditMode = false;
    public static final boolean isNewDrDeskEnabled = true;
    public static final boolean isNurseDeskEnabled = true;
    public static final boolean isTestMode = false;
    public static final boolean offlineMode = false;
    public static final boolean showQuantity = true;
    public static final Boolean useAgeFromDob = Boolean.TRUE;

    /**
     * The prescription print page; the hospital code is appended right after it.
     */
    public static final String BASE_URL = PRINT_URL + "&hospCode=";
    /**
     * rxPdfUrl is the same string as BASE_URL, and prescriptionReportUrl is built the same way.
     * All three end in "&hospCode=" and expect the hospital code appended directly.
     */
    public static final String rxPdfUrl = BASE_URL;
    public static final String prescriptionReportUrl = PRINT_URL + "&hospCode=";

    // Login.
    public static final String SALT_URL = DESK_URL + "auth/salt";
    public static final String LOGIN_URL = DESK_URL + "auth/login";

    // Desk data.
    public static final String FETCH_DATA_URL = DESK_URL + "data";
    public static final String homeDataUrl = DESK_URL + "home";
    public static final String hospitalCodeUrl = DESK_URL + "hospitals";
    public static final String seatUrl = DESK_URL + "seats";
    public static final String seatHospitalUrl = DESK_URL + "seatHospitals";
    public static final String departmentUrl = DESK_URL + "departments";
    public static final String departmentParamsUrl = DESK_URL + "departmentParams";
    public static final String drugNamesUrl = DESK_URL + "drugNames";
    public static final String drugListUrl = DESK_URL + "drugList";
    public static final String testNamesUrl = DESK_URL + "testNames";
    /**
     * The search term is appended straight after "term=", so a term containing spaces or "&" has
     * to be URL-encoded first, or the query breaks.
     */
    public static final String snomedBaseUrl = AppConstants.BASE_URL + "csnoserv/api/search/search?term=";

    // Patient.
    public static final String patientDetailsUrl = DESK_URL + "patient/details?crNo=";
    public static final String patientDemographicUrl = DESK_URL + "patient/demographic";
    public static final String patientVitalsUrl = DESK_URL + "patient/vitals";
    public static final String saveVitalsUrl = DESK_URL + "patient/saveVitals";

    // Prescriptions, visits and investigations.
    public static final String saveApi = DESK_URL + "rx/save";
    public static final String SAVE_VISIT_URL = DESK_URL + "visit/save";
    /**
     * An alias of SAVE_VISIT_URL, so both names post to visit/save.
     */
    public static final String saveVisitUrl = SAVE_VISIT_URL;
    public static final String EVISIT_URL = DESK_URL + "visit/evisit";
    public static final String INVESTIGATION_URL = DESK_URL + "investigation/list";
    public static final String investigationReportUrl = DESK_URL + "investigation/report?crNo=";
    /** The visits with a prescription of one CR number (the "view more" Rx list). */
    public static final String rxListUrl = DESK_URL + "rx/list";

    // Bio-medical waste.
    public static final String bmwDashboardUrl = DESK_URL + "bmw/dashboard";
    public static final String checkBarcodeUrl = DESK_URL + "bmw/checkBarcode";
    public static final String submitCollectionUrl = DESK_URL + "bmw/submitCollection";
}
