/*
 * Holds int constants named after individual views, from buttons and text fields to recycler
 * views, spinners and dialog parts. Each is a compile-time constant, so its literal is copied into
 * every class that reads it when that class is compiled, and changing a value here needs those
 * callers rebuilt. Several names differ only in letter case or an underscore; Java keeps these as
 * separate fields with separate values, so which value a caller gets depends only on the exact
 * spelling it writes. The class has no methods and no mutable state.
 */
package com.example.aiims_rx_creation;

/**
 * Abstract only blocks new ViewIds(); fields are read as ViewIds.name. Because they are constants,
 * they can serve as case labels in a switch over an int, as long as the labels in one switch have
 * distinct values.
 */
public abstract class ViewIds {
    /**
     * static final public and public static final mean the same in Java; the mixed modifier order
     * across this class changes nothing.
     */
    static final public int BmwTitle = 2131361796;
    /**
     * OTPbottomSheetContainer (2131361825) and bottomSheetContainer (2131362122) are separate
     * fields with different values and cannot stand in for each other.
     */
    public static final int OTPbottomSheetContainer = 2131361825;
    public static final int Layout1 = 2131361815;
    public static final int RxCv = 2131361833;
    public static final int TextViewusername = 2131361845;
    public static final int Layout2 = 2131361816;
    public static final int FrequencySpinner = 2131361810;
    /**
     * textInfoLayout (2131364106) is one below textInputLayout, textInputLayout1 and
     * textInputLayout2 (2131364107 to 2131364109); the four names differ by only a few letters, so
     * a mistype among them still compiles.
     */
    public static final int textInfoLayout = 2131364106;
    public static final int Et_StartDate = 2131361806;
    public static final int ReasonLl = 2131361830;
    public static final int UnitLl2 = 2131361846;
    public static final int editLayout = 2131362612;
    public static final int GenMedLl2 = 2131361811;
    public static final int bluedustbinCV = 2131362116;
    public static final int greeting = 2131362912;
    public static final int blackdustbinCV = 2131362113;
    public static final int main = 2131363287;
    public static final int frame_layout = 2131362846;
    public static final int appNameTextView = 2131362045;
    public static final int bottom_navigation = 2131362124;
    public static final int nursebottom_navigation = 2131363474;
    public static final int location_name_text_view = 2131363257;
    public static final int location_type_text_view = 2131363258;
    public static final int yellowdustbinCV = 2131364767;
    public static final int leftLinearLayout = 2131363151;
    public static final int reddustbinCV = 2131363711;
    public static final int bottom_navigation_card = 2131362125;
    public static final int dateTime = 2131362486;
    /**
     * dateTime is 2131362486 and date is 2131362484; dateEditText, declared near the end, takes
     * 2131362485 between them.
     */
    public static final int date = 2131362484;

    public static final int ProceedButton = 2131361828;
    public static final int profile_image = 2131363637;
    public static final int innerRvLayout = 2131363033;
    public static final int patientVisitTv = 2131363557;
    public static final int regDateEv = 2131363717;
    public static final int PatientListRv = 2131361826;
    public static final int newImageView = 2131363452;
    public static final int editImage = 2131362611;
    public static final int crossImageView = 2131362462;
    public static final int content_frame = 2131362427;
    public static final int nextButton = 2131363456;
    public static final int DateTextView = 2131361804;
    public static final int remarks = 2131363724;
    public static final int Loader = 2131361817;
    public static final int doctorLoginTextView = 2131362565;
    public static final int PatientVitalsRv = 2131361827;
    /**
     * UnitTextView (2131361847) and unitTextView (2131364642, declared below) differ only in the
     * case of the first letter, so the capital decides which field is meant.
     */
    public static final int UnitTextView = 2131361847;

    /**
     * The et_ values in this block are neither consecutive nor in declaration order; they run from
     * et_bphigh at 2131362714 to et_weight at 2131362726, and gaps among them are filled by
     * et_complaints (2131362716) and et_number (2131362719), which are declared further down.
     */
    public static final int et_respiration = 2131362721;
    public static final int et_temperature = 2131362723;
    public static final int et_pulse = 2131362720;
    public static final int et_weight = 2131362726;
    public static final int et_height = 2131362718;
    public static final int et_bplow = 2131362715;
    public static final int et_bphigh = 2131362714;
    public static final int et_spo2 = 2131362722;
   /**
    * linearLayout2 (2131363162) is part of a consecutive run with linearLayout (2131363161) in the
    * middle of the class and linearLayout3 to linearLayout6 (2131363163 to 2131363166) near the
    * end, so the numbered series is unbroken in value but scattered in the source.
    */
   public static final int linearLayout2 = 2131363162;
    public static final int clearButton = 2131362383;
    public static final int deleteButtonLayout = 2131362501;

    public static final int filterButton = 2131362803;
    public static final int logoImageView = 2131363263;
    public static final int horizontal_rv = 2131362964;
    public static final int skipButton = 2131363947;
    public static final int bottomSheetContainer = 2131362122;
    public static final int noRecordsCardview = 2131363460;
    public static final int queueNo = 2131363658;
    /**
     * horizontal_rv_Top (2131362965) is one above horizontal_rv (2131362964).
     */
    public static final int horizontal_rv_Top = 2131362965;
    public static final int chiefLoader = 2131362365;
    public static final int chiefInnerRv = 2131362364;
    /**
     * weightGramsEditText (2131364741), weightKgEditText (2131364742) and weightTextView
     * (2131364743, the last field in the class) are consecutive.
     */
    public static final int weightKgEditText = 2131364742;
    public static final int weightGramsEditText = 2131364741;

    public static final int viewRxRecyclerview = 2131364704;
    public static final int etRemarks = 2131362700;
    public static final int etDays = 2131362686;
    public static final int daySpinner = 2131362490;
    /**
     * The six otpEditText constants take the consecutive values 2131363524 to 2131363529 in the
     * order of their digit suffix, so otpEditText1 has the smallest value even though it is
     * declared last.
     */
    public static final int otpEditText2 = 2131363525;
    public static final int otpEditText3 = 2131363526;
    public static final int otpEditText4 = 2131363527;
    public static final int otpEditText5 = 2131363528;
    public static final int otpEditText6 = 2131363529;
    public static final int otpEditText1 = 2131363524;

    public static final int patientName = 2131363556;
    public static final int crTv = 2131362445;
    public static final int Roomid = 2131361832;
    public static final int unitTextView = 2131364642;
    public static final int locationTextView = 2131363256;

    /**
     * Status (2131361841) and status (2131364027, declared lower) differ only in the case of the
     * first letter and are two separate fields.
     */
    public static final int Status = 2131361841;
    public static final int Circle_image = 2131361799;
    public static final int searchView = 2131363899;

   public static final int searchEditText = 2131363897;
    /**
     * progressBar (2131363641), progressBarCardView (2131363643) and progressBarLayout
     * (2131363645) are spaced two apart but declared in three different places.
     */
    public static final int progressBarLayout = 2131363645;

    public static final int imageViewBarcodeScanner = 2131362988;
    public static final int textInputLayout1 = 2131364108;
    public static final int et_number = 2131362719;
    /**
     * et_Head_Circumference (2131362705) falls between et_Evening (2131362704) and et_Morning
     * (2131362706), both declared further down, so the et_Afternoon to et_Night values do not form
     * a range of their own.
     */
    public static final int et_Head_Circumference = 2131362705;
    public static final int ll_vitals = 2131363242;
    public static final int navigation_buttons = 2131363437;
    public static final int profile = 2131363634;
    public static final int unitName = 2131364641;

    public static final int forgotPasswordTextView = 2131362840;
    public static final int status = 2131364027;
    public static final int LocationTv = 2131361820;
    /**
     * backButton (2131362081) and back_button (2131362082, a few lines below) differ only by an
     * underscore and a capital letter; both are legal, distinct fields, one apart in value.
     */
    public static final int backButton = 2131362081;
    public static final int confirmPasswordEditText = 2131362409;
    public static final int newPassswordEditText = 2131363453;
    public static final int usernameTextview = 2131364663;
    public static final int cr_no = 2131362448;
    /**
     * editTextCrNo (2131362615) and editTextBrNo (2131362614) differ by one letter and by one in
     * value.
     */
    public static final int editTextCrNo = 2131362615;
    public static final int editTextBrNo = 2131362614;
    public static final int tv_department_label = 2131364455;
    public static final int tv_unit_label = 2131364608;
    public static final int back_button = 2131362082;
    public static final int selectUnit = 2131363914;
    public static final int passwordTv = 2131363550;

    public static final int drugAdviceHeading = 2131362595;

    public static final int et_complaints = 2131362716;
    /**
     * This dropdown_item is 2131362593 and is not the LayoutIds field of the same name
     * (2131558681). If both are statically imported, any use of the bare name is ambiguous and
     * fails to compile, so write ViewIds.dropdown_item or LayoutIds.dropdown_item.
     */
    public static final int dropdown_item = 2131362593;
    public static final int divider = 2131362557;
    /**
     * colorLableImage keeps that spelling; its value 2131362404 is the next one after
     * colorLabelTextView (2131362403), which is declared near the end.
     */
    public static final int colorLableImage = 2131362404;
    public static final int opdCardText = 2131363494;
    public static final int departCv = 2131362505;
    public static final int departmentSpinner = 2131362506;
    public static final int opdCard = 2131363493;
    public static final int home = 2131362956;
    public static final int InvestCv = 2131361813;

    public static final int tv_dialog_message = 2131364467;

    public static final int tv_side = 2131364566;
    public static final int progressBarCardView = 2131363643;

    public static final int gender_age = 2131362854;

    public static final int title_text = 2131364169;
    public static final int skip_text = 2131363949;
    public static final int linearLayout = 2131363161;

    /**
     * inner_rv (2131363035) follows innerTextView (2131363034), innerRvLayout (2131363033) and
     * innerCv (2131363032), so snake-case and camel-case names share one consecutive run.
     */
    public static final int inner_rv = 2131363035;
    public static final int previousButton = 2131363631;
    /**
     * saveButton (2131363874), save_Button (2131363875), btnSave (2131362153) and btn_save
     * (2131362244) are four fields with four different values; which one a caller gets depends
     * only on the spelling it uses.
     */
    public static final int saveButton = 2131363874;
    public static final int addButton = 2131361998;
    public static final int logout = 2131363265;
    public static final int logoutButton = 2131363266;

    public static final int crossButton = 2131362461;
    public static final int loaderOverlay = 2131363249;
    public static final int loadingWavy = 2131363252;

    public static final int btn_save = 2131362244;
    public static final int resendOtpButton = 2131363731;

    /**
     * lastRxRecyclerView (2131363116) is one above lastInvestigationsRecyclerView (2131363115).
     */
    public static final int lastRxRecyclerView = 2131363116;

    public static final int lastInvestigationsRecyclerView = 2131363115;

    /**
     * The dialog_ values here, together with dialog_heading and dialog_message below, lie between
     * 2131362531 (dialog_button) and 2131362540 (dialog_title), and they are not in declaration
     * order.
     */
    public static final int dialog_title = 2131362540;
    public static final int dialog_button_ok = 2131362532;
    public static final int dialog_button = 2131362531;
    public static final int dialog_icon = 2131362535;
    public static final int innerTextView = 2131363034;
    public static final int headCircumferenceViewline = 2131362930;
    public static final int headCircumferenceLayout = 2131362929;

    /**
     * From here to the end, names are declared in case-sensitive character order, with capitals
     * before lowercase and the underscore after capitals. Each value is larger than the one before
     * it, from CaptureVitalsButton at 2131361798 to weightTextView at 2131364743.
     */
    public static final int CaptureVitalsButton = 2131361798;
    public static final int CopyImageButton = 2131361800;
    public static final int CrNo = 2131361801;
    public static final int CrnoCv = 2131361802;
    public static final int CvRvLayout = 2131361803;
    public static final int DosageSpinner = 2131361805;
    public static final int FollowUpTitle = 2131361809;
    public static final int InvestigationsTextView = 2131361814;
    public static final int LocationSpinner = 2131361818;
    public static final int LocationSpinners = 2131361819;
    public static final int ProvisionalSpinner = 2131361829;
    public static final int Rxheading = 2131361834;
    public static final int aboutUs = 2131361889;
    public static final int about_us_content = 2131361890;
    public static final int about_us_title = 2131361891;
    public static final int actionButtonLayout = 2131361940;
    public static final int action_share = 2131361978;
    public static final int appointmentButton = 2131362050;
    public static final int appointmentButtonText = 2131362051;
    public static final int arrowIcon = 2131362054;
    public static final int arrowIconBlack = 2131362055;
    public static final int arrowIconBlue = 2131362056;
    public static final int arrowIconRed = 2131362057;
    public static final int barcodeTextView = 2131362090;
    public static final int btnAddMore = 2131362138;
    public static final int btnItem = 2131362142;
    public static final int btnSave = 2131362153;
    public static final int btn_capture = 2131362177;
    public static final int btn_skip = 2131362252;
    public static final int cancel_button = 2131362291;
    public static final int cardView2 = 2131362295;
    public static final int category = 2131362337;
    public static final int closeButton = 2131362395;
    public static final int collectedbyEditText = 2131362400;
    public static final int colorLabelCardView = 2131362401;
    public static final int colorLabelLayout = 2131362402;
    public static final int colorLabelTextView = 2131362403;
    public static final int constraintLayout = 2131362415;
    public static final int constraintLayout2 = 2131362416;
    public static final int constraintLayout3 = 2131362417;
    public static final int constraintLayout4 = 2131362418;
    /**
     * continueButton (2131362429) and continue_button (2131362430) differ only by an underscore
     * and a capital letter, and are one apart in value.
     */
    public static final int continueButton = 2131362429;
    public static final int continue_button = 2131362430;
    public static final int crTv2 = 2131362446;
    public static final int createRxButton = 2131362450;
    public static final int dashboardTitle = 2131362482;
    public static final int dateEditText = 2131362485;
    public static final int deletebutton = 2131362502;
    public static final int demographicCv = 2131362504;
    /**
     * departmentTextView (2131362507) and departmentTextview (2131362508) differ only in the case
     * of one letter; departmentTv (2131362509) follows them directly.
     */
    public static final int departmentTextView = 2131362507;
    public static final int departmentTextview = 2131362508;
    public static final int departmentTv = 2131362509;
    public static final int department_icon = 2131362510;
    public static final int deptName = 2131362515;
    public static final int dialog_heading = 2131362534;
    public static final int dialog_message = 2131362537;
    public static final int dob = 2131362559;
    public static final int dropdownTextView = 2131362592;
    public static final int editTextDays = 2131362617;
    public static final int editTextQuantity = 2131362619;
    public static final int editTextView = 2131362620;
    public static final int etScheduledDate = 2131362701;
    public static final int et_Afternoon = 2131362703;
    public static final int et_Evening = 2131362704;
    public static final int et_Morning = 2131362706;
    public static final int et_Night = 2131362707;
    public static final int et_bmi = 2131362713;
    public static final int headerContainer = 2131362933;
    public static final int headerText = 2131362935;
    public static final int heading = 2131362939;
    public static final int imageHomeFragment = 2131362986;
    public static final int innerCv = 2131363032;
    public static final int investHeading = 2131363038;
    public static final int linearLayout3 = 2131363163;
    public static final int linearLayout4 = 2131363164;
    public static final int linearLayout5 = 2131363165;
    public static final int linearLayout6 = 2131363166;
    public static final int name = 2131363424;
    public static final int newDepartmentvisitButton = 2131363451;
    public static final int newest_first = 2131363455;
    public static final int noDataLayout = 2131363457;
    public static final int ok_button = 2131363484;
    public static final int oldDrDeskButton = 2131363485;
    public static final int oldest_first = 2131363486;
    public static final int opdButtonsLayout = 2131363492;
    public static final int opdLiteButton = 2131363495;
    public static final int passwordEditText = 2131363548;
    public static final int passwordToggleImageView = 2131363549;
    public static final int pdfImageView = 2131363602;
    public static final int pdfView = 2131363603;
    public static final int progressBar = 2131363641;
    public static final int queNo = 2131363655;
    public static final int queueNumber = 2131363659;
    public static final int reasonEditText = 2131363698;
    public static final int recyclerView = 2131363706;
    public static final int recycleviewItem = 2131363710;
    public static final int referralButton = 2131363715;
    public static final int referralButtonText = 2131363716;
    public static final int revisitTextView = 2131363741;
    public static final int rv3 = 2131363852;
    public static final int rv3TextView = 2131363853;
    public static final int save_Button = 2131363875;
    public static final int shareButton = 2131363935;
    public static final int sideSpinner = 2131363944;
    public static final int specialtyCardView = 2131363987;
    public static final int specialtyTextView = 2131363988;
    public static final int spinnerEndTreatment = 2131363991;
    public static final int spinnerSOS = 2131363993;
    public static final int submitOtpButton = 2131364035;
    public static final int support_email = 2131364047;
    public static final int testName = 2131364092;
    public static final int testsName = 2131364101;
    public static final int textInputLayout = 2131364107;
    public static final int textInputLayout2 = 2131364109;
    public static final int tickImageView = 2131364157;
    public static final int toolbar = 2131364172;
    public static final int toolbarLayout = 2131364173;
    public static final int topBar = 2131364178;
    public static final int topHomeCV = 2131364180;
    public static final int topItemLayout = 2131364181;
    public static final int topTextView = 2131364184;
    public static final int tv_vitals_view_modify = 2131364621;
    /**
     * unitname (2131364643) differs from unitName (2131364641) only in case, and unitTextView
     * (2131364642) sits between them in value.
     */
    public static final int unitname = 2131364643;
    public static final int usernameEditText = 2131364662;
    public static final int viewMore = 2131364694;
    public static final int viewMore2 = 2131364695;
    public static final int visitDetailsCv2 = 2131364726;
    public static final int weightTextView = 2131364743;
}
