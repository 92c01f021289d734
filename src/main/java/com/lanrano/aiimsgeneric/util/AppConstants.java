package com.lanrano.aiimsgeneric.util;

/**
 * The patient app's server addresses and fixed values.
 * <p>
 * Every URL is built from one base address, read once from the system property
 * {@value #BASE_URL_PROPERTY} (default {@value #DEFAULT_BASE_URL}); ApiUrls, EncryptionUrls,
 * ApiConstants and the rx_creation ApiConfig/RxUrls reuse {@link #BASE_URL}. Several values are
 * read under more than one spelling by their callers; each spelling holds the same value.
 */
public abstract class AppConstants
{
    public static final String BASE_URL_PROPERTY = "aiims.base.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public static final String BASE_URL = withSlash(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    public static final String baseUrl = BASE_URL;

    /**
     * Root of the mobile app services; most paths below start here.
     */
    public static final String SERVICE_URL = BASE_URL + "HisServicesMobileApp/api/";
    public static final String TAG = "AIIMS";
    public static final String appName = "AIIMS";

    // Hospital code, under each spelling the callers use; "91925" is the code the strand-A files
    // send as a literal.
    public static final String HOSP_CODE = "91925";
    public static final String HOSPITAL_CODE = HOSP_CODE;
    public static final String hospCode = HOSP_CODE;
    public static final String hospitalCode = HOSP_CODE;
    public static final String hospital_code = HOSP_CODE;
    public static final String defaultHospCode = HOSP_CODE;
    public static final String siteCode = HOSP_CODE;
    public static final String userType = HOSP_CODE;
    public static final String hospitalAddress = "All India Institute of Medical Sciences";

    public static final int MAX_CR_COUNT = 5;
    public static final int maxCrCount = MAX_CR_COUNT;
    public static final boolean isLoggedIn = false;

    // ABHA (ABDM) linking at the hospital: the linking URL ends with the parameter that the
    // ABHA address fills (see ResponseAbhaAddressCreationActivity).
    public static final String ABDM_LINK_CONFIRM = BASE_URL + "HISServices/service/ndhmHealthIdService/confirmLinking/v1?healthId=";
    public static final String abdmLinkConfirm = ABDM_LINK_CONFIRM;
    public static final String ABDM_LINK_HOS_CODE = HOSP_CODE;
    public static final String abdmLinkHosCode = ABDM_LINK_HOS_CODE;
    public static final String ABHA_LINKING_STATUS = "1";
    public static final String abhaLinkingStatus = ABHA_LINKING_STATUS;
    public static final boolean ABHA_MANDATORY = false;
    public static final boolean abhaLinkingMandatory = ABHA_MANDATORY;
    public static final boolean INTENT_FOR_LINKING = true;
    public static final boolean INTENT_FOR_LINKING_ENABLED = INTENT_FOR_LINKING;
    public static final boolean linkingEnabled = INTENT_FOR_LINKING;

    // Fixed ids sent with payments and token requests.
    public static final String APP_ID = "1";
    public static final String BILLING_CODE = "1";
    public static final String DEFAULT_UDF5 = "";
    public static final String CLIENT_KEY = "";

    // Login and token.
    public static final String SALT_URL = SERVICE_URL + "auth/salt";
    public static final String TOKEN_URL = SERVICE_URL + "auth/token";
    public static final String SEND_OTP_URL = SERVICE_URL + "login/sendOtp";
    public static final String VERIFY_OTP_URL = SERVICE_URL + "login/verifyOtp";
    public static final String DOCTOR_SERVICE_URL = SERVICE_URL + "doctor/login";
    public static final String fcmTokenUrl = BASE_URL + "HisServicesMobileApp/fcmNotification/saveFcmToken";

    // Patient.
    // Path of the registration service below BASE_URL (the registration requests add it).
    public static final String REGISTRATION_PATH = "HisServicesMobileApp/api/registration/register";
    public static final String STATES_URL = SERVICE_URL + "registration/states";
    public static final String DISTRICTS_URL = SERVICE_URL + "registration/districts?stateCode=";
    public static final String PATIENT_DETAILS_URL = SERVICE_URL + "patient/details";
    public static final String patientDetailsUrl = PATIENT_DETAILS_URL;
    public static final String UPLOAD_IMAGE_URL = SERVICE_URL + "patient/uploadImage";
    public static final String patientSearchUrl = SERVICE_URL + "patient/search?crNo=";

    // OPD appointment.
    public static final String appointmentUrl = SERVICE_URL + "appointment/details?appointmentNo=";
    public static final String appointmentActionUrl = SERVICE_URL + "appointment/action";
    public static final String slotEnquiryUrl = SERVICE_URL + "appointment/slots";
    public static final String HOLIDAY_LIST_URL = SERVICE_URL + "appointment/holidays?hospCode=";
    public static final String holidayListUrl = HOLIDAY_LIST_URL;
    public static final String holidayUrl = HOLIDAY_LIST_URL;
    public static final String orderDetailsUrl = SERVICE_URL + "orders/details?referenceNo=";
    public static final String ORDER_DETAILS_URL = SERVICE_URL + "orders/serviceTransaction";
    public static final String TRANSACTIONS_URL = SERVICE_URL + "orders/transactions";
    public static final String FEEDBACK_URL = SERVICE_URL + "feedback/save";
    /** Counts of the saved feedback ratings of one question (ViewFeedback's chart). */
    public static final String FEEDBACK_SUMMARY_URL = SERVICE_URL + "feedback/summary";

    // Teleconsultation.
    public static final String HOSPITAL_LIST_URL = SERVICE_URL + "tele/hospitals";
    public static final String TELECONSULT_TYPES_URL = SERVICE_URL + "tele/consultTypes";
    public static final String DEPARTMENT_LIST_URL = SERVICE_URL + "tele/departments?hospCode=";
    public static final String LOCATION_LIST_URL = SERVICE_URL + "tele/locations?hospCode=";
    public static final String SLOTS_URL = SERVICE_URL + "tele/slots?hospCode=";
    public static final String TELE_APPOINTMENT_URL = SERVICE_URL + "tele/appointment";
    public static final String DOCUMENT_STATUS_URL = SERVICE_URL + "tele/documentStatus";
    public static final String VIEW_DOCUMENT_URL = SERVICE_URL + "tele/viewDocument";
    public static final String RECEIPT_URL = SERVICE_URL + "tele/receipt?orderId=";

    // e-Visit.
    public static final String patientVisitsUrl = SERVICE_URL + "evisit/patientVisits";
    public static final String specialitiesUrl = SERVICE_URL + "evisit/specialities";
    public static final String oldVisitsUrl = SERVICE_URL + "evisit/oldVisits";
    public static final String submitVisitUrl = SERVICE_URL + "evisit/submitVisit";
    public static final String visitParamsUrl = SERVICE_URL + "evisit/visitParams";
    public static final String submitEVisitUrl = SERVICE_URL + "evisit/submitEVisit";
    public static final String downloadPdfUrl = SERVICE_URL + "evisit/downloadPdf?crNo=";
    public static final String eVisitInvoiceUrl = SERVICE_URL + "evisit/invoice?crNo=";

    // e-Stamping.
    public static final String ESTAMPING_URL = SERVICE_URL + "estamping/token";
    public static final String PAYMENT_DETAILS_URL = SERVICE_URL + "estamping/paymentDetails";

    // Billing and payments.
    public static final String billingUrl = SERVICE_URL + "billing/list/";
    public static final String eBillingPhoneUrl = SERVICE_URL + "billing/tariffDetails/";
    public static final String TARIFF_BILLING_URL = SERVICE_URL + "billing/tariffBilling?reqNo=";
    public static final String APPOINTMENT_ENDPOINT_NEW_PAYMENT_URL = SERVICE_URL + "payment/initiate";
    public static final String passbookUrl = SERVICE_URL + "billing/passbook/";
    public static final String billPdfUrl = SERVICE_URL + "billing/billPdf?transactionNo=";
    public static final String billingInvoiceUrl = SERVICE_URL + "billing/invoice?billNo=";
    public static final String appointmentInvoiceUrl = SERVICE_URL + "appointment/invoice?transactionId=";

    // Lab reports.
    public static final String labReportUrl = SERVICE_URL + "lab/report?hosCode=";
    public static final String TEST_TRENDS_URL = SERVICE_URL + "lab/trends?crNo=";
    public static final String labTrendsUrl = TEST_TRENDS_URL;
    public static final String PARAMETER_REPORT_URL = SERVICE_URL + "lab/parameterReport?crNo=";

    // Prescriptions (the doctor desk's print page, as in RxView/ViewPrescriptionActivity).
    public static final String EPISODE_LIST_URL = SERVICE_URL + "prescription/episodes";
    public static final String prescriptionReportUrl = BASE_URL + "HISDRDESK/new_opd/transaction/DoctorDeskAction.cnt?hmode=MOBILEPRINTPRESC";
    public static final String deptVisitPrescriptionUrl = SERVICE_URL + "evisit/prescription?hospCode=";
    public static final String prescriptionListUrl = SERVICE_URL + "prescription/scannedList";
    public static final String imageUrl = SERVICE_URL + "prescription/image";

    // Other services.
    public static final String DRUG_AVAILABILITY_URL = SERVICE_URL + "drugs/availability";
    public static final String BLOOD_STOCK_URL = SERVICE_URL + "bloodStock";
    public static final String ENCOUNTERS_URL = SERVICE_URL + "discharge/encounters?crNo=";
    public static final String DISCHARGE_SUMMARY_URL = SERVICE_URL + "discharge/summary?crNo=";

    /**
     * The base address with the trailing "/" the paths above expect.
     */
    private static String withSlash(String value)
    {
        return value.endsWith("/") ? value : value + "/";
    }
}
