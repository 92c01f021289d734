/*
 * Gathers the addresses used by the older screens and the ABHA health-id flow. Most entries append
 * a path to SERVICE_URL or to the ABDM root under BASE_URL; the rest reuse an AppConstants or
 * ApiConstants value, so changing that value changes the entry here too. Entries ending in "=" or
 * "/" expect the caller to append the value, such as a mobile number or CR number.
 */
package com.lanrano.aiimsgeneric.util;

/**
 * Server addresses of the older (strand A) screens and the ABHA screens. Every URL is built from
 * AppConstants.BASE_URL, the one base-address setting.
 */
public abstract class ApiUrls
{
    public static final Integer DEFAULT_VALUE = 0;
    public static final Integer ENVIRONMENT = 0;
    /**
     * Parsed from HOSP_CODE when the class loads, so "91925" gives 91925; a non-numeric code would
     * make that first use of ApiUrls throw NumberFormatException.
     */
    public static final Integer HOSPITAL_ID = Integer.valueOf(AppConstants.HOSP_CODE);

    private static final String SERVICE_URL = AppConstants.SERVICE_URL;
    private static final String ABDM_URL = AppConstants.BASE_URL + "HISServices/service/ndhmHealthIdService/";

    // Patient, registration and billing.
    public static final String REGISTER_URL = SERVICE_URL + "registration/register?hospcode=";
    public static final String SMS_URL = SERVICE_URL + "registration/sms?mobileno=";
    public static final String STATES_URL = SERVICE_URL + "registration/states";
    public static final String STATE_LIST_URL = SERVICE_URL + "tele/states";
    public static final String HOSPITAL_LIST_URL = AppConstants.HOSPITAL_LIST_URL;
    public static final String PATIENT_DETAILS_URL = SERVICE_URL + "patient/detailsByCrNo?crNo=";
    public static final String EPISODE_LIST_URL = AppConstants.EPISODE_LIST_URL;
    public static final String PASSBOOK_URL = AppConstants.passbookUrl;
    public static final String TEST_BILLING_URL = AppConstants.billingUrl;
    public static final String TARIFF_DETAILS_URL = AppConstants.eBillingPhoneUrl;
    public static final String PAYMENT_TXN_ID_URL = SERVICE_URL + "payment/txnId?reqNo=";
    public static final String PAYMENT_INITIATE_URL = SERVICE_URL + "payment/initiateRequest?requestId=";
    /**
     * The hospital code is fixed into the URL at class load, so any further query parameter must
     * be appended with "&".
     */
    public static final String opdAppointmentListUrl = SERVICE_URL + "appointment/list?hospCode=" + AppConstants.HOSP_CODE;
    public static final String parameterDetailsUrl = AppConstants.PARAMETER_REPORT_URL;
    public static final String crNoDetailsUrl = SERVICE_URL + "patient/crNoDetails";

    // ABHA (ABDM) health id.
    public static final String abdmDataUrl = ABDM_URL + "data/";
    public static final String generateOtpUrl = ABDM_URL + "generateOtp/v1?mobile=";
    public static final String verifyOtpUrl = ABDM_URL + "verifyOtp/v1?otp=";
    public static final String generateAadhaarOtpUrl = ABDM_URL + "generateAadhaarOtp/v1?aadhaar=";
    public static final String verifyAadhaarOtpUrl = ABDM_URL + "verifyAadhaarOtp/v1?otp=";
    public static final String checkAndGenerateMobileOtpUrl = ABDM_URL + "checkAndGenerateMobileOtp/v1?mobile=";
    public static final String createHealthIdUrl = ABDM_URL + "createHealthId/v1";
    public static final String verifyHealthIdUrl = ABDM_URL + "verifyHealthId/v1?healthId=";
    public static final String linkGenerateOtpUrl = ABDM_URL + "linkGenerateOtp/v1?authMethod=";
    public static final String linkHealthIdUrl = ABDM_URL + "linkHealthId/v1";
    public static final String confirmLinkingUrl = ApiConstants.CONFIRM_LINKING_URL;
}
