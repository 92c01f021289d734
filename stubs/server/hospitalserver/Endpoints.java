// Part of the stand-in for the hospital's servers (stubs/server): the endpoints and the work each
// does, on the data of seed.json. Paths are those the app's URL holders build from the base
// address (AppConstants, ApiUrls, ApiConstants, EncryptionUrls, ApiConfig, RxUrls).
package hospitalserver;

import static hospitalserver.HospitalServer.ABDM;
import static hospitalserver.HospitalServer.DESK;
import static hospitalserver.HospitalServer.SERVICE;

import hospitalserver.HospitalServer.Answer;
import hospitalserver.HospitalServer.Received;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Endpoints {

    private final HospitalServer server;
    private final Map<String, Object> seed;

    // Work done through the endpoints, kept in memory.
    private final Set<String> bookedSlots = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final List<Map<String, Object>> appointments = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> savedPrescriptions = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> vitals = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> visits = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> registered = new CopyOnWriteArrayList<>();
    private final Map<String, String> photos = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> eVisits = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> wasteCollections = new CopyOnWriteArrayList<>();
    private final Map<String, String> abhaOtps = new ConcurrentHashMap<>();
    private final Map<String, String> phrMobiles = new ConcurrentHashMap<>();
    private final Set<String> phrVerified = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Map<String, Map<String, Object>> phrProfiles = new ConcurrentHashMap<>();
    private final Map<String, String> linkedHealthIds = new ConcurrentHashMap<>();
    private final Map<String, String> createdHealthIds = new ConcurrentHashMap<>();
    private final Map<String, String> deskSessions = new ConcurrentHashMap<>();

    Endpoints(HospitalServer server, Map<String, Object> seed) {
        this.server = server;
        this.seed = seed;
    }

    void register() {
        // Start and login: the key service, the API user's salt and token (patient app and
        // desks), the patient's OTP login, the chatbot's token, the FCM token.
        server.route(SERVICE + "encryption/get-key", this::encryptionKey);
        server.route(SERVICE + "auth/salt", r -> Answer.text(server.newSalt()));
        server.route(SERVICE + "auth/token", this::apiToken);
        server.route(SERVICE + "login/sendOtp", this::sendOtp);
        server.route(SERVICE + "login/verifyOtp", this::verifyOtp);
        server.route(DESK + "auth/salt", r -> Answer.text(server.newSalt()));
        server.route(DESK + "auth/login", this::deskLogin);
        server.route("/token", this::chatbotToken);
        server.route("/HisServicesMobileApp/fcmNotification/saveFcmToken", r -> ok("FCM token saved"));
        server.route("/HisServicesMobileApp/fcmNotification/sendFCMNotificationWithCRPost", r -> ok("Notification queued"));

        // Chatbot: answers, speech-to-text, feedback, all behind the chatbot's token.
        server.route("/nlu_service1", this::chatbotAnswer);
        server.route("/asr_service", r -> server.authorized(r) ? Answer.json(Json.obj("recognized_text", Json.str(server.section("chatbot").get("recognizedText")))) : Answer.status(401, "Unauthorized"));
        server.route("/tts_service", r -> server.authorized(r) ? Answer.json(Json.obj("audio", "")) : Answer.status(401, "Unauthorized"));
        server.route("/feedback_service1", r -> server.authorized(r) ? ok("Feedback saved") : Answer.status(401, "Unauthorized"));
        server.route("/chatbot_level_feedback_service1", r -> server.authorized(r) ? ok("Feedback saved") : Answer.status(401, "Unauthorized"));

        // Patient jobs. SERVICE_URL + "p": the home screen's features; BASE_URL + "p": the
        // payment setting, "0" (a payment stand-in: no online payment, pay at the hospital).
        server.route(SERVICE + "p", r -> Answer.json(Json.obj("features", list("features"))));
        server.route("/p", r -> Answer.text("0"));
        server.route(SERVICE + "appointment/holidays", r -> Answer.json(Json.obj("status", "1", "holiday_list", list("holidays"))));
        server.route(SERVICE + "tele/departments", r -> Answer.json(Json.obj("dept_list", list("departments"))));
        server.route(SERVICE + "tele/hospitals", r -> Answer.json(list("hospitals")));
        server.route(SERVICE + "patient/details", this::patientDetails);
        server.route(SERVICE + "registration/states", r -> Answer.json(registrationPlaces(null)));
        server.route(SERVICE + "registration/districts", r -> Answer.json(registrationPlaces(param(r, "stateCode"))));
        server.route(SERVICE + "tele/states", r -> Answer.json(Json.obj("ok", true, "status", "1", "result", list("states"))));
        server.route(SERVICE + "registration/sms", r -> ok("SMS sent"));
        server.route(SERVICE + "registration/register", this::register);
        server.route(SERVICE + "tele/consultTypes", r -> Answer.json(list("teleconsultTypes")));
        server.route(SERVICE + "tele/locations", r -> Answer.json(list("locations")));
        server.route(SERVICE + "tele/slots", this::teleSlots);
        server.route(SERVICE + "tele/appointment", this::teleBook);
        server.routePrefix(SERVICE + "tele/documentStatus", this::documentStatus);
        server.route(SERVICE + "tele/receipt", this::receipt);
        server.routePrefix(SERVICE + "appointment/slots", this::slots);
        server.route(SERVICE + "appointment/action", this::bookSlot);
        server.route(SERVICE + "appointment/list", this::appointmentList);
        server.route(SERVICE + "lab/report", this::labReports);
        server.route(SERVICE + "lab/trends", this::labTrends);
        server.route(SERVICE + "lab/parameterReport", this::parameterReport);
        server.route(SERVICE + "lab/testReports", this::labTestReports);
        server.route(SERVICE + "prescription/episodes", this::episodes);
        server.routePrefix(SERVICE + "billing/list/", this::bills);
        server.route(SERVICE + "drugs/availability", r -> Answer.json(Json.obj("pat_details", list("drugs"))));
        server.route(SERVICE + "bloodStock", this::bloodStock);
        server.route(SERVICE + "feedback/save", this::saveFeedback);
        server.route(SERVICE + "discharge/encounters", this::encounters);
        server.route(SERVICE + "evisit/specialities", this::eVisitDepartments);
        server.route(SERVICE + "evisit/oldVisits", this::eVisitOldVisits);
        server.route(SERVICE + "evisit/patientVisits", this::eVisitAppointments);
        server.route(SERVICE + "evisit/submitVisit", this::eVisitSubmitWithPayment);
        server.route(SERVICE + "evisit/submitEVisit", r -> Answer.json(eVisitRecord(r, param(r, "patCRNo"), param(r, "dept_code"),
                param(r, "visit_reason"), param(r, "is_paid"))));
        server.route(SERVICE + "evisit/visitParams", this::eVisitList);
        server.route(SERVICE + "patient/search", this::patientByCrNo);
        server.route(SERVICE + "discharge/summary", this::dischargeSummary);
        server.route(SERVICE + "patient/uploadImage", this::uploadImage);

        // Payments: a transaction number is issued, and every payment answers "not paid" (a
        // payment stand-in takes no money).
        server.route(SERVICE + "billing/tariffBilling", r -> Answer.json(Json.obj("status", "1",
                "slot_list", Collections.singletonList(Json.obj("HSTNUM_TXN_NO", "TXN" + System.currentTimeMillis())))));
        server.route(SERVICE + "payment/txnId", r -> Answer.json(Json.obj("status", "1", "txnId", "TXN" + System.currentTimeMillis())));
        server.route(SERVICE + "payment/initiate", this::initiatePayment);
        server.route(SERVICE + "payment/initiateRequest", r -> notPaid());
        server.route(SERVICE + "orders/details", r -> notPaid());
        server.route(SERVICE + "orders/serviceTransaction", r -> notPaid());

        // Desk jobs.
        server.route(RxUrlsPath.DEPARTMENTS, this::deskUserUnits);
        server.route(SERVICE + "doctor/login", this::deskUserUnits);
        server.routePrefix(SERVICE + "billing/passbook/", this::passbook);
        server.route(DESK + "departments", r -> Answer.json(Json.obj("newDepartmentVisit", list("visitDepartments"))));
        server.route(DESK + "visit/save", this::saveVisit);
        server.route(DESK + "data", r -> Answer.json(Json.obj("success", "1", "Frequent_data", list("frequentData"))));
        server.route(DESK + "testNames", r -> Answer.json(Json.obj("success", "1", "Frequent_data", list("frequentData"))));
        server.route(DESK + "patient/details", this::deskPatient);
        server.route(DESK + "drugList", this::deskDrugSearch);
        server.route(DESK + "hospitals", r -> Answer.json(list("deskHospitalDepartments")));
        server.route("/csnoserv/api/search/search", this::snomedSearch);
        // The desk's start-up chain only waits for these to answer.
        for (String path : new String[]{"seats", "seatHospitals", "departmentParams", "drugNames"}) {
            server.route(DESK + path, r -> Answer.json(Json.obj("status", "1", "data", new ArrayList<>())));
        }
        server.route(DESK + "rx/save", this::savePrescription);
        server.route(DESK + "patient/saveVitals", this::saveVitals);
        server.route(DESK + "patient/vitals", this::lastVitals);
        server.route(DESK + "patient/demographic", this::visitHistory);
        server.route(DESK + "visit/evisit", this::deskEVisit);
        server.route(DESK + "investigation/list", this::deskInvestigations);
        server.route(DESK + "investigation/report", this::labReports);
        // The prescription print page (ApiConfig.rxPdfUrl, AppConstants.prescriptionReportUrl)
        // and the e-visit prescription: the prescription as Base64 PDF text.
        server.route("/HISDRDESK/new_opd/transaction/DoctorDeskAction.cnt", this::prescriptionPdf);
        server.route(SERVICE + "evisit/prescription", this::prescriptionPdf);

        // Health ID (ABHA).
        server.route(ABDM + "generateOtp/v1", r -> abhaSendOtp(r, "mobile"));
        server.route(ABDM + "generateAadhaarOtp/v1", r -> abhaSendOtp(r, "aadhaar"));
        server.route(ABDM + "checkAndGenerateMobileOtp/v1", r -> abhaSendOtp(r, "mobile"));
        server.route(ABDM + "verifyOtp/v1", this::abhaVerifyOtp);
        server.route(ABDM + "verifyAadhaarOtp/v1", this::abhaVerifyOtp);
        server.route(ABDM + "confirmLinking/v1", this::abhaConfirmLinking);
        server.route(ABDM + "verifyHealthId/v1", this::abhaVerifyHealthId);
        server.route(ABDM + "linkGenerateOtp/v1", r -> abhaSendOtp(r, "healthId"));
        server.route(ABDM + "createHealthId/v1", this::abhaCreate);
        server.route(ABDM + "linkHealthId/v1", this::abhaCreate);
        server.routePrefix(ABDM + "data/", r -> Answer.json(list("abhaStates")));
        server.route(SERVICE + "patient/crNoDetails", this::patientByCrNo);
        server.route("/hip/phr/profile/phr/getprofile", this::abhaProfile);
        server.route("/hip/phr/profile/phr/getQRCode", this::abhaQrCode);
        server.route("/hip/phr/registration/mobile/login/generateOtp", this::phrMobileSendOtp);
        server.route("/hip/phr/registration/mobile/login/resendOtp", this::phrMobileSendOtp);
        server.route("/hip/phr/registration/mobile/login/validateOtp", this::phrMobileVerifyOtp);
        server.route("/hip/phr/registration/details", this::phrDetails);
        server.route("/hip/phr/registration/phr/suggestion", this::phrSuggestion);
        server.route("/hip/phr/registration/phr/create", this::phrCreate);

        // Bio-medical-waste desk.
        server.route(DESK + "bmw/dashboard", this::wasteDashboard);
        server.route(DESK + "bmw/checkBarcode", this::wasteCheckBarcode);
        server.route(DESK + "bmw/submitCollection", this::wasteSubmit);

        // Everything else the seed answers as it is ("answers": path below the base -> JSON).
        for (Map.Entry<String, Object> e : server.section("answers").entrySet()) {
            final Object answer = e.getValue();
            server.routePrefix("/" + e.getKey(), r -> Answer.json(Json.copy(answer)));
        }
    }

    /** RxUrls.DEPARTMENTS_URL below the base. */
    static final class RxUrlsPath {
        static final String DEPARTMENTS = DESK + "doctorDepartments";
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    private List<Object> list(String name) {
        Object value = seed.get(name);
        return value instanceof List ? (List<Object>) Json.copy(value) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> records(String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(name)) {
            if (o instanceof Map) {
                out.add((Map<String, Object>) o);
            }
        }
        return out;
    }

    private static Answer ok(String message) {
        return Answer.json(Json.obj("status", "1", "msg", message, "message", message));
    }

    private static Answer fail(String message) {
        return Answer.json(Json.obj("status", "0", "msg", message, "message", message));
    }

    /** A request value from the query, the form or the JSON body (decrypted when encrypted). */
    private static String param(Received r, String... names) {
        Map<String, Object> body = r.json();
        for (String name : names) {
            String value = r.query.get(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
            if (body != null && body.get(name) != null) {
                return Json.str(body.get(name));
            }
        }
        return "";
    }

    private static boolean isPost(Received r) {
        return "POST".equals(r.method);
    }

    // ---- start and login

    /** The two payload values, handed only to a caller holding a token of this stand-in. */
    private Answer encryptionKey(Received r) {
        if (!server.authorized(r)) {
            return Answer.status(401, "Unauthorized");
        }
        return Answer.json(Json.obj("STORED_AES_KEY", server.aesKey(), "STORED_AES_KEY2", server.aesKey2()));
    }

    /**
     * The salted login of the API user: password must be hash(hash(password + username) + salt)
     * with a salt this stand-in issued; each salt serves once.
     */
    private Answer apiToken(Received r) throws Exception {
        Map<String, Object> body = r.json();
        if (body == null) {
            return Answer.json(Json.obj("token", "", "message", "Bad request"));
        }
        String username = Json.str(body.get("username"));
        String password = Json.str(body.get("password"));
        String salt = Json.str(body.get("salt"));
        if (!server.issuedSalts.remove(salt)) {
            return Answer.json(Json.obj("token", "", "message", "Unknown salt"));
        }
        String expected = HospitalServer.sha256(HospitalServer.sha256(server.apiPassword() + server.apiUsername()) + salt);
        if (!username.equals(server.apiUsername()) || !password.equals(expected)) {
            return Answer.json(Json.obj("token", "", "message", "Invalid credentials"));
        }
        return Answer.json(Json.obj("token", server.newToken(), "expiresAt", HospitalServer.expiresAt()));
    }

    /** Sends (here: keeps) a six-digit OTP for the mobile number; answers {status, msg}. */
    private Answer sendOtp(Received r) {
        if (!server.authorized(r)) {
            return Answer.status(401, "Unauthorized");
        }
        String mobile = param(r, "mobileNo", "mobile");
        if (!mobile.matches("[0-9]{10}")) {
            return fail("Invalid mobile number");
        }
        String otp = String.format("%06d", server.random.nextInt(1_000_000));
        server.sentOtps.put(mobile, otp);
        System.out.println("[hospital stand-in] OTP for " + mobile + ": " + otp);
        return ok("OTP sent successfully to " + mobile);
    }

    /**
     * Checks the OTP last sent to the number (encrypted body {mobileNo, umid, otp}); on a match
     * answers valid "1" and the number's patients, encrypted, as {"patientdetails": [...]}.
     */
    private Answer verifyOtp(Received r) throws Exception {
        if (!server.authorized(r)) {
            return Answer.status(401, "Unauthorized");
        }
        Map<String, Object> body = r.decryptedBody == null ? null : Json.parseObject(r.decryptedBody);
        if (body == null) {
            return Answer.json(Json.obj("valid", "0", "message", "Request could not be decrypted", "encryptedData", ""));
        }
        String mobile = Json.str(body.get("mobileNo"));
        String otp = Json.str(body.get("otp"));
        String sent = server.sentOtps.get(mobile);
        if (sent == null || !sent.equals(otp)) {
            return Answer.json(Json.obj("valid", "0", "message", "Invalid OTP", "encryptedData", ""));
        }
        server.sentOtps.remove(mobile);
        List<Object> patients = new ArrayList<>();
        List<Map<String, Object>> all = records("patients");
        all.addAll(registered);
        for (Map<String, Object> patient : all) {
            if (mobile.equals(Json.str(patient.get("mobileNo")))) {
                patients.add(patient);
            }
        }
        String data = server.encrypt(Json.write(Json.obj("patientdetails", patients)));
        return Answer.json(Json.obj("valid", "1", "message", "OTP verified successfully", "encryptedData", data));
    }

    /**
     * Two callers share the desk login address: the API user's salted login (JSON {username,
     * password, salt}, answered {token, expiresAt} as for the patient app), and a desk user's
     * login (CallbackHandler's default case), its body {user, pass, salt} encrypted. pass is
     * taken as the plain password or as hash(hash(password + user) + salt). The answer is the
     * encrypted text of {userId, role, userdisplayname, userseatid, ...}; a refusal carries no
     * userId and a message.
     */
    private Answer deskLogin(Received r) throws Exception {
        Map<String, Object> plain = Json.parseObject(r.body);
        if (plain != null && plain.containsKey("username")) {
            return apiToken(r);
        }
        Map<String, Object> body = r.decryptedBody == null ? null : Json.parseObject(r.decryptedBody);
        if (body == null) {
            return Answer.status(400, "Request could not be decrypted");
        }
        Map<String, Object> desk = deskUser(body);
        if (desk == null) {
            return Answer.text(server.encrypt(Json.write(Json.obj("status", "0", "message", "Invalid username or password"))));
        }
        String token = server.newToken();
        deskSessions.put(token, Json.str(desk.get("user")));
        Map<String, Object> answer = Json.obj("status", "1", "message", "Login successful", "token", token);
        answer.putAll(desk);
        answer.remove("units");
        return Answer.text(server.encrypt(Json.write(answer)));
    }

    /**
     * The desk user of a decrypted {user, pass, salt} (pass the plain password or
     * hash(hash(password + user) + salt)), without its password; null when none matches.
     */
    private Map<String, Object> deskUser(Map<String, Object> body) throws Exception {
        String user = Json.str(body.get("user"));
        String pass = Json.str(body.get("pass"));
        String salt = Json.str(body.get("salt"));
        for (Map<String, Object> desk : records("deskUsers")) {
            if (!user.equals(Json.str(desk.get("user")))) {
                continue;
            }
            String password = Json.str(desk.remove("password"));
            String salted = HospitalServer.sha256(HospitalServer.sha256(password + user) + salt);
            return pass.equals(password) || pass.equals(salted) ? desk : null;
        }
        return null;
    }

    /**
     * The doctor's login of the old desk (AppConstants.DOCTOR_SERVICE_URL) and the desk's
     * department choice (RxUrls.DEPARTMENTS_URL): an encrypted {user, pass, salt, hcode} answered,
     * encrypted twice, with {username, userdisplayname, userseatid, mobileNo, userId,
     * unit_list: [[{DEPT_NAME, UNITNAME, HGNUM_DEPTUNITCODE}]]}.
     */
    private Answer deskUserUnits(Received r) throws Exception {
        Map<String, Object> body = r.decryptedBody == null ? null : Json.parseObject(r.decryptedBody);
        if (body == null) {
            return Answer.status(400, "Request could not be decrypted");
        }
        Map<String, Object> desk = deskUser(body);
        if (desk == null) {
            return Answer.status(401, "Invalid username or password");
        }
        Map<String, Object> answer = Json.obj("username", desk.get("user"), "userdisplayname", desk.get("userdisplayname"),
                "userseatid", desk.get("userseatid"), "mobileNo", desk.get("mobileNo"), "userId", desk.get("userId"));
        List<Object> units = new ArrayList<>();
        units.add(desk.get("units") == null ? new ArrayList<>() : desk.get("units"));
        answer.put("unit_list", units);
        return Answer.text(server.encrypt(server.encrypt(Json.write(answer))));
    }

    /** The chatbot's token: {username, password} of the seed's chatbot client. */
    private Answer chatbotToken(Received r) {
        Map<String, Object> client = server.section("chatbotClient");
        if (!param(r, "username").equals(Json.str(client.get("username")))
                || !param(r, "password").equals(Json.str(client.get("password")))) {
            return Answer.status(401, "Invalid client");
        }
        return Answer.json(Json.obj("access_token", server.newToken(), "expires_in", "3600000", "token_type", "Bearer"));
    }

    /**
     * The chatbot's answer to {sender, message, ...}: [{recipient_id, text, buttons}], the first
     * seed answer whose keyword the message holds, else the seed's fallback.
     */
    @SuppressWarnings("unchecked")
    private Answer chatbotAnswer(Received r) {
        if (!server.authorized(r)) {
            return Answer.status(401, "Unauthorized");
        }
        String message = param(r, "message").toLowerCase(java.util.Locale.ROOT);
        Map<String, Object> chatbot = server.section("chatbot");
        String text = Json.str(chatbot.get("fallback"));
        List<Object> buttons = new ArrayList<>();
        Object answers = chatbot.get("answers");
        if (answers instanceof List) {
            for (Object o : (List<Object>) answers) {
                Map<String, Object> answer = (Map<String, Object>) o;
                if (message.contains(Json.str(answer.get("keyword")).toLowerCase(java.util.Locale.ROOT))) {
                    text = Json.str(answer.get("text"));
                    if (answer.get("buttons") instanceof List) {
                        buttons = (List<Object>) Json.copy(answer.get("buttons"));
                    }
                    break;
                }
            }
        }
        return Answer.json(Collections.singletonList(Json.obj("recipient_id", param(r, "sender"), "text", text, "buttons", buttons)));
    }

    // ---- patient jobs

    /**
     * Free slots of a department unit on a date: {"status": "1", "slot_list": [{DT, SHIFT,
     * SHIFTNAME, SLOTST, SLOTET, FREESLOTDETAIL}]}, or status "0" when none is free. The date
     * comes as "date" or right after the path (AppConstants.slotEnquiryUrl + date +
     * "&deptUnitCode=...").
     */
    private Answer slots(Received r) {
        String rest = r.path.substring((SERVICE + "appointment/slots").length());
        String date = param(r, "date", "appointmentDate");
        String unit = param(r, "deptUnitCode");
        if (date.isEmpty() && !rest.isEmpty()) {
            int amp = rest.indexOf('&');
            date = (amp < 0 ? rest : rest.substring(0, amp)).replace("?", "");
            if (date.startsWith("/")) {
                date = date.substring(1);
            }
            if (amp >= 0 && unit.isEmpty()) {
                unit = HospitalServer.parseQuery(rest.substring(amp + 1)).getOrDefault("deptUnitCode", "");
            }
        }
        List<Object> free = new ArrayList<>();
        for (Map<String, Object> slot : records("slots")) {
            String slotUnit = Json.str(slot.remove("deptUnitCode"));
            if (!unit.isEmpty() && !unit.equals(slotUnit)) {
                continue;
            }
            if (!bookedSlots.contains(slotKey(slotUnit, date, Json.str(slot.get("SLOTST"))))) {
                slot.put("DT", date);
                free.add(slot);
            }
        }
        if (free.isEmpty()) {
            return Answer.json(Json.obj("status", "0", "msg", "No slot available", "slot_list", free));
        }
        return Answer.json(Json.obj("status", "1", "slot_list", free));
    }

    private static String slotKey(String unit, String date, String start) {
        return unit + "|" + date + "|" + start;
    }

    /**
     * Books a slot (form or JSON: appointmentDate, slotST or FREESLOTDETAIL, deptUnitCode,
     * patCrNo): the slot is no longer free and the appointment is listed; a slot already taken
     * is refused.
     */
    private Answer bookSlot(Received r) {
        String unit = param(r, "deptUnitCode");
        String date = param(r, "appointmentDate", "DT");
        String start = param(r, "slotST", "SLOTST", "appointmentTime");
        String slotId = param(r, "FREESLOTDETAIL", "slotId");
        for (Map<String, Object> slot : records("slots")) {
            boolean match = !slotId.isEmpty() ? slotId.equals(Json.str(slot.get("FREESLOTDETAIL")))
                    : start.equals(Json.str(slot.get("SLOTST"))) && (unit.isEmpty() || unit.equals(Json.str(slot.get("deptUnitCode"))));
            if (match) {
                unit = Json.str(slot.get("deptUnitCode"));
                start = Json.str(slot.get("SLOTST"));
                break;
            }
        }
        if (date.isEmpty() || start.isEmpty()) {
            return fail("Slot not given");
        }
        if (!bookedSlots.add(slotKey(unit, date, start))) {
            return fail("Slot not available");
        }
        String number = String.valueOf(100000 + appointments.size() + 1);
        Map<String, Object> appointment = Json.obj("appointmentNo", number, "crNo", param(r, "patCrNo", "crNo"),
                "deptUnitCode", unit, "deptUnit", unit, "unitCode", unit, "appointmentDate", date, "appointmentTime", start,
                "appointmentDateTime", date + " " + start, "appointmentStatus", "2", "status", "Booked", "cancelStatus", "0");
        for (Object o : list("departments")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> dept = (Map<String, Object>) o;
            if (unit.equals(Json.str(dept.get("UNITCODE")))) {
                appointment.put("deptName", dept.get("DEPTNAME"));
                appointment.put("unitName", dept.get("UNITNAME"));
            }
        }
        appointments.add(appointment);
        Map<String, Object> answer = new LinkedHashMap<>(appointment);
        answer.putAll(Json.obj("status", "1", "msg", "Appointment booked", "message", "Appointment booked"));
        return Answer.json(answer);
    }

    /** The patient's appointments, the seed's and those booked since: {"data": [...]}. */
    /** The unit code without the "%23..." ("#...") suffix the tele screens add. */
    private static String unitOf(String code) {
        int hash = code.indexOf('#');
        return hash < 0 ? code : code.substring(0, hash);
    }

    /**
     * Teleconsultation slots (hospCode, aptDate, deptUnitCode): {"status": "1", "slot_list":
     * [{DT, SHIFT, SHIFTNAME, SHIFTST, SHIFTET, SLOTST, SLOTET, FREESLOTDETAIL, SLOTSTATUS,
     * OPDSLOTS, IPDSLOTS, OPDBOOKEDSLOTS, IPDBOOKEDSLOTS}]}; a booked slot is left out.
     */
    private Answer teleSlots(Received r) {
        String date = param(r, "aptDate");
        String unit = unitOf(param(r, "deptUnitCode"));
        List<Object> free = new ArrayList<>();
        for (Map<String, Object> slot : records("teleSlots")) {
            String slotUnit = Json.str(slot.remove("deptUnitCode"));
            if (unit.equals(slotUnit) && !bookedSlots.contains(slotKey("tele:" + slotUnit, date, Json.str(slot.get("SLOTST"))))) {
                slot.put("DT", date);
                free.add(slot);
            }
        }
        return Answer.json(free.isEmpty() ? Json.obj("status", "0", "slot_list", free) : Json.obj("status", "1", "slot_list", free));
    }

    /**
     * Books a teleconsultation ({"pat_dtls": {...}}): the slot is no longer free; answers
     * {"Status": true, "Message": "Request no N raised ...", "CrNo"}. The screen puts the slot's
     * start time and date into appointmentDate, appointmentTime and start_time in its own order,
     * so the slot time is the value that names a slot of the unit and the date the other one.
     */
    @SuppressWarnings("unchecked")
    private Answer teleBook(Received r) {
        Map<String, Object> body = r.json();
        Object details = body == null ? null : body.get("pat_dtls");
        if (!(details instanceof Map)) {
            return Answer.json(Json.obj("Status", false, "Message", "Request could not be read", "CrNo", ""));
        }
        Map<String, Object> pat = (Map<String, Object>) details;
        String unit = unitOf(Json.str(pat.get("deptUnitCode")));
        String crNo = Json.str(pat.get("CRNo"));
        List<String> values = new ArrayList<>();
        for (String key : new String[]{"appointmentDate", "appointmentTime", "start_time"}) {
            values.add(Json.str(pat.get(key)));
        }
        String start = "";
        for (Map<String, Object> slot : records("teleSlots")) {
            if (unit.equals(Json.str(slot.get("deptUnitCode"))) && values.contains(Json.str(slot.get("SLOTST")))) {
                start = Json.str(slot.get("SLOTST"));
                break;
            }
        }
        String date = "";
        for (String value : values) {
            if (!value.isEmpty() && !value.equals(start)) {
                date = value;
                break;
            }
        }
        if (start.isEmpty() || date.isEmpty()) {
            return Answer.json(Json.obj("Status", false, "Message", "Slot not found", "CrNo", crNo));
        }
        if (!bookedSlots.add(slotKey("tele:" + unit, date, start))) {
            return Answer.json(Json.obj("Status", false, "Message", "Slot not available, kindly select another slot", "CrNo", crNo));
        }
        String requestNo = String.valueOf(5000 + appointments.size() + 1);
        appointments.add(Json.obj("appointmentNo", requestNo, "crNo", crNo, "deptUnitCode", unit, "deptUnit", unit,
                "unitCode", unit, "appointmentDate", date, "appointmentTime", start, "appointmentDateTime", date + " " + start,
                "status", "Teleconsultation requested", "cancelStatus", "0", "unitName", pat.get("deptUnitName")));
        return Answer.json(Json.obj("Status", true, "Message", "Request no " + requestNo + " raised successfully", "CrNo", crNo));
    }

    /**
     * Which of a teleconsultation request's three documents are uploaded: {"<requestId>":
     * [{slno, isDocUploaded}]}. The request id comes as requestID or right after the path
     * (DOCUMENT_STATUS_URL + requestId + "&hospCode=...").
     */
    private Answer documentStatus(Received r) {
        String requestId = param(r, "requestID", "requestId");
        if (requestId.isEmpty()) {
            String rest = r.path.substring((SERVICE + "tele/documentStatus").length()).replace("/", "");
            int amp = rest.indexOf('&');
            requestId = amp < 0 ? rest : rest.substring(0, amp);
        }
        List<Object> documents = new ArrayList<>();
        for (int slno = 1; slno <= 3; slno++) {
            documents.add(Json.obj("slno", String.valueOf(slno), "isDocUploaded", "0"));
        }
        return Answer.json(Json.obj(requestId, documents));
    }

    /** A paid order's receipt (orderId, hospcode, crNo) as Base64 PDF text; empty when there is none. */
    private Answer receipt(Received r) {
        String orderId = param(r, "orderId");
        for (Map<String, Object> order : records("paidOrders")) {
            if (orderId.equals(Json.str(order.get("orderId"))) && param(r, "crNo").equals(Json.str(order.get("crNo")))) {
                List<String> lines = new ArrayList<>();
                lines.add("Receipt - All India Institute of Medical Sciences");
                for (Map.Entry<String, Object> e : order.entrySet()) {
                    lines.add(e.getKey() + ": " + Json.str(e.getValue()));
                }
                return Answer.text(Pdf.base64(lines));
            }
        }
        return Answer.text("");
    }

    private Answer appointmentList(Received r) {
        String crNo = param(r, "patCrNo", "crNo");
        List<Map<String, Object>> all = records("appointments");
        all.addAll(appointments);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : all) {
            if (crNo.isEmpty() || crNo.equals(Json.str(a.get("crNo")))) {
                out.add(a);
            }
        }
        return Answer.json(Json.obj("status", "1", "data", out));
    }

    /**
     * Lab reports. With RU (a report id) or reqDNo (a requisition number): that report's PDF as
     * [{"PDFDATA": Base64}], as processing.d(10) and PdfDownloadListener read it. Otherwise the
     * CR number's reports.
     */
    private Answer labReports(Received r) {
        String reportId = r.query.getOrDefault("RU", "");
        String requisition = r.query.getOrDefault("reqDNo", "");
        if (!reportId.isEmpty() || !requisition.isEmpty()) {
            List<Object> pdfs = new ArrayList<>();
            for (Map<String, Object> report : records("labReports")) {
                if (reportId.equals(Json.str(report.get("reportId"))) || requisition.equals(Json.str(report.get("requisitionNo")))) {
                    pdfs.add(Json.obj("PDFDATA", report.get("PDFDATA")));
                }
            }
            return Answer.json(pdfs);
        }
        String crNo = param(r, "crNo", "CrNo");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> report : records("labReports")) {
            if (crNo.isEmpty() || crNo.equals(Json.str(report.get("crNo")))) {
                report.remove("PDFDATA");
                out.add(report);
            }
        }
        return Answer.json(Json.obj("status", "1", "data", out));
    }

    /**
     * The CR number's tests with their results (JSON {crNo, hosCode}, bearer token): encrypted
     * [{testName, reqDNo, reportDate, fasting, status, parameters: [{parameterName, fromRefRange,
     * toRefRange, unit, totRefRange, result}]}], as LabReportListListener and TestListListener read them.
     */
    private Answer labTestReports(Received r) throws Exception {
        if (!server.authorized(r)) {
            return Answer.status(401, "Unauthorized");
        }
        String crNo = param(r, "crNo");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> report : records("labReports")) {
            if (crNo.equals(Json.str(report.get("crNo")))) {
                out.add(Json.obj("testName", report.get("testName"), "reqDNo", report.get("requisitionNo"),
                        "reportDate", report.get("reportDate"), "fasting", report.get("fasting"), "status", report.get("status"),
                        "parameters", report.containsKey("parameters") ? report.get("parameters") : new ArrayList<>()));
            }
        }
        return Answer.text(server.encrypt(Json.write(out)));
    }

    /** Test results over time: [{TESTNAME, DATA: [{ENTRYDATE, DETAILS: [{PARAMETERCODE, PARAMETERNAME, RANGE, VALUE}]}]}]. */
    private Answer labTrends(Received r) {
        String crNo = param(r, "crNo");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> test : records("labTrends")) {
            if (crNo.equals(Json.str(test.remove("crNo")))) {
                out.add(test);
            }
        }
        return Answer.json(out);
    }

    /** One parameter's values over time (crNo, paraCode): [{PARAMETERNAME, DETAILS: [{ENTRYDATE, VALUE}]}]. */
    @SuppressWarnings("unchecked")
    private Answer parameterReport(Received r) {
        String crNo = param(r, "crNo");
        String code = param(r, "paraCode");
        String name = "";
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> test : records("labTrends")) {
            if (!crNo.equals(Json.str(test.get("crNo"))) || !(test.get("DATA") instanceof List)) {
                continue;
            }
            for (Object entry : (List<Object>) test.get("DATA")) {
                Map<String, Object> e = (Map<String, Object>) entry;
                for (Object detail : (List<Object>) e.get("DETAILS")) {
                    Map<String, Object> d = (Map<String, Object>) detail;
                    if (code.equals(Json.str(d.get("PARAMETERCODE")))) {
                        name = Json.str(d.get("PARAMETERNAME"));
                        values.add(Json.obj("ENTRYDATE", e.get("ENTRYDATE"), "VALUE", d.get("VALUE")));
                    }
                }
            }
        }
        if (values.isEmpty()) {
            return Answer.json(new ArrayList<>());
        }
        return Answer.json(Collections.singletonList(Json.obj("PARAMETERNAME", name, "DETAILS", values)));
    }

    /**
     * The patient's visits with prescriptions (form hosp_code, CrNo, seatid), as p(24) reads
     * them: {"pat_details": [{HRGNUM_PUK, PATNAME, EPISODECODE, VISITNO, ...}]}; the seed's and
     * those the desk saved since.
     */
    private Answer episodes(Received r) {
        String crNo = param(r, "CrNo", "crNo", "patCrNo");
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> all = records("prescriptions");
        all.addAll(savedPrescriptions);
        for (Map<String, Object> rx : all) {
            if (crNo.isEmpty() || crNo.equals(Json.str(rx.get("HRGNUM_PUK")))) {
                out.add(rx);
            }
        }
        return Answer.json(Json.obj("pat_details", out));
    }

    /**
     * The CR number's pending bills (billingUrl + hospital code + "/" + CR number), as
     * BillingListResponseHandler reads them: {"Status": "1", "Pat_details": [{REQUESTNO,
     * REQUESTDATE, CHARGETYPE, ..., TOT_AMT, CAT_NAME, HIDDEN_VALUE}]}, "Status" "0" when none.
     */
    private Answer bills(Received r) {
        String rest = r.path.substring((SERVICE + "billing/list/").length());
        String crNo = rest.substring(rest.lastIndexOf('/') + 1);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> bill : records("bills")) {
            if (crNo.equals(Json.str(bill.remove("crNo")))) {
                out.add(bill);
            }
        }
        return Answer.json(Json.obj("Status", out.isEmpty() ? "0" : "1", "Pat_details", out));
    }

    /**
     * The passbook (passbookUrl + hospital code + "/" + CR number), as PassbookResponseListener
     * reads it: {"Status": "1", "Pat_details": [{TRANSACTION_NO, TRANSACTION_DATE "date#time",
     * TARIFF_NAME, DEPOSIT, GETPAYMENTMODENAME, SERVICETYPE, RECIEPTNO, ACCOUNTNO}]}.
     */
    private Answer passbook(Received r) {
        String rest = r.path.substring((SERVICE + "billing/passbook/").length());
        String crNo = rest.substring(rest.lastIndexOf('/') + 1);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> entry : records("passbook")) {
            if (crNo.equals(Json.str(entry.remove("crNo")))) {
                out.add(entry);
            }
        }
        return Answer.json(Json.obj("Status", out.isEmpty() ? "0" : "1", "Pat_details", out));
    }

    /**
     * The blood bank's stock, as BloodStockDetailsController reads it; the key must be the value
     * the app sends (its hidden-string call returns its argument), kept in the seed.
     */
    private Answer bloodStock(Received r) {
        Object key = server.section("bloodStockAccess").get("key");
        // The app puts the value into the URL as it is, so a "+" in it arrives as a space.
        if (!Json.str(key).replace('+', ' ').equals(r.query.getOrDefault("key", "").replace('+', ' '))) {
            return Answer.json(new ArrayList<>());
        }
        return Answer.json(list("bloodStock"));
    }

    /**
     * Registers a patient (GET hospcode, patname, fathername, mobileno): a new CR number, and the
     * patient is among the number's patients at the next OTP login.
     */
    private Answer register(Received r) {
        String name = param(r, "patName", "patname").trim();
        String mobile = param(r, "mobileNo", "mobileno");
        if (name.isEmpty() || !mobile.matches("[0-9]{10}")) {
            return fail("Name and a 10 digit mobile number are required");
        }
        String crNo = "9192526" + String.format("%08d", 1000 + registered.size() + 1);
        int space = name.indexOf(' ');
        String gender = param(r, "genderCode");
        String age = param(r, "age");
        Map<String, Object> patient = Json.obj("crno", crNo, "mobileNo", mobile,
                "firstName", space < 0 ? name : name.substring(0, space), "middleName", "",
                "lastName", space < 0 ? "" : name.substring(space + 1), "age", age, "gender", gender,
                "fatherName", param(r, "fatherName", "fathername"), "motherName", "", "spouseName", "", "city", param(r, "address"),
                "stateId", param(r, "stateCode"), "districtId", param(r, "districtCode"), "email", param(r, "email"), "ndhmHealthId", "", "regcardExp", "");
        registered.add(patient);
        // RegistrationResponseListener reads patName, CrNo, patGender and patAge.
        Map<String, Object> answer = Json.obj("status", "1", "msg", "Registered successfully", "message", "Registered successfully",
                "crno", crNo, "crNo", crNo, "CrNo", crNo, "patName", name, "patGender", gender, "patAge", age);
        return Answer.json(answer);
    }

    /**
     * The registration form's places, from the ABHA states of the seed: the states (stateCode
     * null) or one state's districts, as [{"ID", "NAME"}].
     */
    @SuppressWarnings("unchecked")
    private List<Object> registrationPlaces(String stateCode) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> state : records("abhaStates")) {
            if (stateCode == null) {
                out.add(Json.obj("ID", state.get("code"), "NAME", state.get("name")));
            } else if (stateCode.equals(Json.str(state.get("code"))) && state.get("districts") instanceof List) {
                for (Object d : (List<Object>) state.get("districts")) {
                    Map<String, Object> district = (Map<String, Object>) d;
                    out.add(Json.obj("ID", district.get("code"), "NAME", district.get("name")));
                }
            }
        }
        return out;
    }

    /**
     * A mobile number's patients after registration (encrypted {mobileNo, umid}), answered as the
     * OTP check answers them; otherwise a CR number's episodes.
     */
    private Answer patientDetails(Received r) throws Exception {
        Map<String, Object> body = r.decryptedBody == null ? null : Json.parseObject(r.decryptedBody);
        if (body == null || !body.containsKey("mobileNo")) {
            return episodes(r);
        }
        String mobile = Json.str(body.get("mobileNo"));
        List<Object> patients = new ArrayList<>();
        List<Map<String, Object>> all = records("patients");
        all.addAll(registered);
        for (Map<String, Object> patient : all) {
            if (mobile.equals(Json.str(patient.get("mobileNo")))) {
                patients.add(patient);
            }
        }
        String data = server.encrypt(Json.write(Json.obj("patientdetails", patients)));
        return Answer.json(Json.obj("valid", "1", "message", "Patient details found", "encryptedData", data));
    }

    /** The CR number's hospital stays: {"encounters_list": {"all_data": [{encounter_type, cr_no, ...}]}}. */
    private Answer encounters(Received r) {
        String crNo = param(r, "crNo");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : records("encounters")) {
            if (crNo.equals(Json.str(e.get("cr_no")))) {
                e.remove("summary_pdf");
                out.add(e);
            }
        }
        return Answer.json(Json.obj("encounters_list", Json.obj("all_data", out)));
    }

    /** A discharge summary (crNo, admno): {"discharge": {"content": {"content_base64": PDF}}}. */
    private Answer dischargeSummary(Received r) {
        String crNo = param(r, "crNo");
        String admission = param(r, "admno");
        for (Map<String, Object> e : records("encounters")) {
            if (crNo.equals(Json.str(e.get("cr_no"))) && admission.equals(Json.str(e.get("admission_no")))) {
                return Answer.json(Json.obj("discharge", Json.obj("content", Json.obj("content_base64", e.get("summary_pdf")))));
            }
        }
        return Answer.json(Json.obj("discharge", Json.obj("content", Json.obj("content_base64", ""))));
    }

    /** Keeps a patient's photo (form hospCode, crNo, mobileNo, imageFile). */
    private Answer uploadImage(Received r) {
        String crNo = param(r, "crNo");
        String image = param(r, "imageFile");
        if (crNo.isEmpty() || !image.startsWith("data:image/")) {
            return Answer.text("image upload failed");
        }
        photos.put(crNo, image);
        return Answer.text("image uploaded successfully !!");
    }

    // ---- e-visit

    /** Departments open for an e-visit: {"puk", "newDepartmentVisit": [...]}. */
    private Answer eVisitDepartments(Received r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : records("visitDepartments")) {
            d.put("REASON_NOT_ALLOWED", "");
            out.add(d);
        }
        return Answer.json(Json.obj("puk", param(r, "patCRNo"), "newDepartmentVisit", out));
    }

    /** The CR number's earlier visits: {"puk", "old_Visits": [{CR_NO, DEPT_CODE, ..., TO_CHAR}]}. */
    private Answer eVisitOldVisits(Received r) {
        String crNo = param(r, "patCRNo");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : records("oldVisits")) {
            if (crNo.equals(Json.str(v.get("CR_NO")))) {
                out.add(v);
            }
        }
        return Answer.json(Json.obj("puk", crNo, "old_Visits", out));
    }

    /** The CR number's booked appointments, for an e-visit: {"puk", "Appointmentdtl": [...]}. */
    private Answer eVisitAppointments(Received r) {
        String crNo = param(r, "patCRNo", "crNo", "crno", "CrNo");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : appointments) {
            if (crNo.equals(Json.str(a.get("crNo")))) {
                out.add(Json.obj("PATCRNO", crNo, "PATAPTNO", a.get("appointmentNo"), "DEPARTMENTCODE", a.get("deptUnitCode"),
                        "DEPARTMENT", a.get("deptName"), "UNIT", a.get("unitName"), "PATAPTSLOT", a.get("appointmentDateTime"),
                        "PATAPTSTATUS", a.get("appointmentStatus"), "ISAPTFEEPAID", "0", "CHARGES", "0", "TARIFFPAIDFOR", "0"));
            }
        }
        return Answer.json(Json.obj("puk", crNo, "Appointmentdtl", out));
    }

    /** Records an e-visit request; answers {success, department, unit, room_no, queue_no, message}. */
    private Map<String, Object> eVisitRecord(Received r, String crNo, String deptCode, String reason, String isPaid) {
        if (crNo.isEmpty()) {
            return Json.obj("success", "0", "message", "CR number missing");
        }
        String department = deptCode;
        String unit = "";
        String unitCode = "";
        for (Map<String, Object> d : records("visitDepartments")) {
            if (deptCode.equals(Json.str(d.get("DEPT_CODE")))) {
                department = Json.str(d.get("DEPT_NAME"));
                unit = Json.str(d.get("UNIT_NAME"));
                unitCode = Json.str(d.get("UNIT_CODE"));
            }
        }
        String queueNo = String.valueOf(eVisits.size() + 1);
        String visitNo = "EV" + (2000 + eVisits.size() + 1);
        eVisits.add(Json.obj("crNo", crNo, "DEPT_NAME", department, "UNIT_NAME", unit, "DEPT_CODE", deptCode, "UNIT_CODE", unitCode,
                "UNIQUE_EVISIT_NO", visitNo, "STATUS", "Requested", "VISIT_REQUEST_DATE",
                new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(new java.util.Date()),
                "VISIT_REASON", reason, "IS_PAID", isPaid, "TARIFF_ID", "", "CHARGES", "0", "PAYMENT_REF_NO", "",
                "ROOM_NO", "101", "QUEUE_NO", queueNo));
        return Json.obj("success", "1", "department", department, "unit", unit, "room_no", "101", "queue_no", queueNo,
                "unique_evisit_no", visitNo, "message", "eVisit request submitted successfully");
    }

    /**
     * The e-visit with its payment record (JSON): a visit with nothing to pay (is_paid "0") is
     * recorded and answered through serviceResponse; one to pay online answers "not paid".
     */
    private Answer eVisitSubmitWithPayment(Received r) {
        Map<String, Object> body = r.json();
        if (body == null) {
            return Answer.status(400, "Request not readable");
        }
        if (!"0".equals(Json.str(body.get("is_paid")))) {
            return notPaid();
        }
        Map<String, Object> service = eVisitRecord(r, Json.str(body.get("crno")), Json.str(body.get("deptCode")),
                Json.str(body.get("reason")), "0");
        return Answer.json(Json.obj("status", "1", "currentTxnStatus", "Initiated", "transactionId", "", "msg", "Request received",
                "serviceResponse", Json.write(service)));
    }

    /** The CR number's e-visit requests: {"puk", "evisits": [...]}. */
    private Answer eVisitList(Received r) {
        String crNo = param(r, "patCRNo");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : eVisits) {
            if (crNo.equals(v.get("crNo"))) {
                out.add(v);
            }
        }
        return Answer.json(Json.obj("puk", crNo, "evisits", out));
    }

    /** The answer of every payment step: the transaction is not paid. */
    /**
     * A payment initiation (payment/initiate). The record of an OPD appointment (serviceFlag
     * "eAppointment": freeSlotDtl, apptDate, deptUnitCode, crno) books its slot for the
     * transaction: the slot is no longer free, the appointment is listed awaiting payment, and the
     * transaction answers "Initiated" with is_paid "0" (the gateway stand-in takes no money). A
     * slot already taken is refused; every other payment answers "not paid".
     */
    private Answer initiatePayment(Received r) {
        Map<String, Object> body = r.json();
        if (body == null || !"eAppointment".equalsIgnoreCase(Json.str(body.get("serviceFlag")))) {
            return notPaid();
        }
        String slotId = Json.str(body.get("freeSlotDtl"));
        String date = Json.str(body.get("apptDate"));
        String unit = Json.str(body.get("deptUnitCode"));
        String start = "";
        for (Map<String, Object> slot : records("slots")) {
            if (slotId.equals(Json.str(slot.get("FREESLOTDETAIL")))) {
                unit = Json.str(slot.get("deptUnitCode"));
                start = Json.str(slot.get("SLOTST"));
            }
        }
        String transactionId = Json.str(body.get("transactionId"));
        if (date.isEmpty() || start.isEmpty() || !bookedSlots.add(slotKey(unit, date, start))) {
            String message = start.isEmpty() ? "Slot not given" : "Slot not available";
            return Answer.json(Json.obj("status", "0", "currentTxnStatus", "Failed", "transactionId", transactionId,
                    "msg", message, "message", message, "is_paid", "0",
                    "serviceResponse", Json.write(Json.obj("SUCCESS", "false", "msg", message))));
        }
        String number = String.valueOf(100000 + appointments.size() + 1);
        Map<String, Object> appointment = Json.obj("appointmentNo", number, "crNo", Json.str(body.get("crno")),
                "deptUnitCode", unit, "deptUnit", unit, "unitCode", unit, "appointmentDate", date, "appointmentTime", start,
                "appointmentDateTime", date + " " + start, "appointmentStatus", "1", "status", "Payment pending",
                "cancelStatus", "0", "transactionId", transactionId, "deptName", body.get("deptName"));
        appointments.add(appointment);
        return Answer.json(Json.obj("status", "1", "currentTxnStatus", "Initiated", "transactionId", transactionId,
                "msg", "Transaction initiated", "message", "Transaction initiated", "is_paid", "0",
                "serviceResponse", Json.write(Json.obj("SUCCESS", "true", "APPTNO", number, "msg", "Appointment booked"))));
    }

    private static Answer notPaid() {
        return Answer.json(Json.obj("status", "1", "currentTxnStatus", "Failed", "txnStatus", "Failed", "transactionId", "",
                "msg", "Payment not completed", "message", "Payment not completed", "is_paid", "0",
                "serviceResponse", Json.write(Json.obj("Status", "0", "Message", "Payment not completed"))));
    }

    private Answer saveFeedback(Received r) {
        Map<String, Object> body = r.json();
        Map<String, Object> entry = body != null ? body : new LinkedHashMap<>(r.query);
        feedback.add(entry);
        return ok("Feedback submitted successfully");
    }

    // ---- desk jobs

    /**
     * Saves a prescription (SaveRxRequest's JSON); it is listed afterwards by
     * prescription/episodes for its CR number. The app takes only "Saved Successfully" as success.
     */
    private Answer savePrescription(Received r) {
        Map<String, Object> body = r.json();
        if (body == null || Json.str(body.get("cr_no")).isEmpty()) {
            return Answer.text("Prescription could not be read");
        }
        Map<String, Object> entry = Json.obj(
                "HRGNUM_PUK", Json.str(body.get("cr_no")),
                "PATNAME", Json.str(body.get("pat_name")),
                "AGE_SEX", Json.str(body.get("age")) + "/" + Json.str(body.get("gender")),
                "DEPTCODE", Json.str(body.get("department_code")),
                "DEPTNAME", Json.str(body.get("department")),
                "UNITCODE", Json.str(body.get("unit_code")),
                "UNITNAME", Json.str(body.get("unit_name")),
                "EPISODECODE", Json.str(body.get("episode_code")),
                "VISITNO", Json.str(body.get("visit_no")),
                "VISITDATE", Json.str(body.get("currentVisitDate")),
                "PATADDRESS", "",
                "HOSPITAL_CODE", Json.str(body.get("hospital_code")),
                "DECODE", Json.str(body.get("department_code")));
        entry.put("prescription", body);
        savedPrescriptions.add(entry);
        return Answer.text("Saved Successfully");
    }

    /**
     * A patient at the desk. The nurse's lookup (GET ?crNo=) reads {"status": "1",
     * "patientdetails": [{HRGNUM_PUK, HRGSTR_FNAME, ...}]}; the doctor's patient screen (form
     * cr_no) reads "inv_report" [{TESTNAME, REPORTDATE, REQDNO}] and "rx_list", which holds the
     * prescriptions saved since.
     */
    private Answer deskPatient(Received r) {
        String crNo = param(r, "crNo", "cr_no", "CrNo");
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> p : records("patients")) {
            if (crNo.equals(Json.str(p.get("crno")))) {
                details.add(Json.obj("HRGNUM_PUK", p.get("crno"), "HRGSTR_FNAME", p.get("firstName"),
                        "HRGSTR_MNAME", p.get("middleName"), "HRGSTR_LNAME", p.get("lastName"),
                        "HRGSTR_AGE", p.get("age"), "PATAGEFROMDOB", p.get("age"), "GSTR_GENDER_CODE", p.get("gender"),
                        "GDT_ENTRY_DATE", p.get("entryDate"), "HRGNUM_IS_DEAD", "0", "HRGNUM_MOBILE_NO", p.get("mobileNo")));
            }
        }
        List<Object> reports = new ArrayList<>();
        for (Map<String, Object> report : records("labReports")) {
            if (crNo.equals(Json.str(report.get("crNo")))) {
                reports.add(Json.obj("TESTNAME", report.get("testName"), "REPORTDATE", report.get("reportDate"),
                        "REQDNO", report.get("requisitionNo")));
            }
        }
        List<Object> rx = new ArrayList<>();
        List<Map<String, Object>> all = records("prescriptions");
        all.addAll(savedPrescriptions);
        for (Map<String, Object> e : all) {
            if (crNo.equals(Json.str(e.get("HRGNUM_PUK")))) {
                Map<String, Object> item = new LinkedHashMap<>(e);
                item.remove("prescription");
                item.put("AGESEX", e.get("AGE_SEX"));
                item.put("HOSPITALCODE", e.get("HOSPITAL_CODE"));
                item.put("HOSPITALNAME", "All India Institute of Medical Sciences");
                rx.add(item);
            }
        }
        return Answer.json(Json.obj("status", details.isEmpty() ? "0" : "1", "patientdetails", details,
                "inv_report", reports, "rx_list", rx));
    }

    /** Drugs whose name holds drug_key (form {hospital_code, unit_code, drug_key}): [{drugname, drugid}]. */
    private Answer deskDrugSearch(Received r) {
        String key = param(r, "drug_key").toLowerCase(java.util.Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> drug : records("deskDrugs")) {
            if (Json.str(drug.get("drugname")).toLowerCase(java.util.Locale.ROOT).contains(key)) {
                out.add(drug);
            }
        }
        return Answer.json(out);
    }

    /** The clinical-terms search (term, semantictag finding or disorder): [{term, conceptId}]. */
    private Answer snomedSearch(Received r) {
        String term = param(r, "term").toLowerCase(java.util.Locale.ROOT);
        String tag = param(r, "semantictag");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> concept : records("clinicalTerms")) {
            if (Json.str(concept.remove("semantictag")).equals(tag)
                    && Json.str(concept.get("term")).toLowerCase(java.util.Locale.ROOT).contains(term)) {
                out.add(concept);
            }
        }
        return Answer.json(out);
    }

    /**
     * A new department visit (form patCRNo, dept_code, unit_code, visit_reason, is_paid,
     * tariff_id, ...): {success "1", unique_evisit_no, dept_code, unit_code, p_hgstr_visit_reason,
     * p_is_paid, p_tariff_id, p_amount_collected, p_payment_ref_no, message}.
     */
    private Answer saveVisit(Received r) {
        String crNo = param(r, "patCRNo");
        if (crNo.isEmpty()) {
            return Answer.json(Json.obj("success", "0", "message", "CR number missing"));
        }
        String visitNo = param(r, "unique_evisit_no");
        if (visitNo.isEmpty()) {
            visitNo = "EV" + (1000 + visits.size() + 1);
        }
        Map<String, Object> visit = Json.obj("success", "1", "unique_evisit_no", visitNo, "patCRNo", crNo,
                "dept_code", param(r, "dept_code"), "unit_code", param(r, "unit_code"),
                "p_hgstr_visit_reason", param(r, "visit_reason"), "p_is_paid", param(r, "is_paid"),
                "p_tariff_id", param(r, "tariff_id"), "p_amount_collected", param(r, "amount_collected"),
                "p_payment_ref_no", param(r, "payment_ref_no"), "message", "Visit saved successfully");
        visits.add(visit);
        return Answer.json(visit);
    }

    /** Saves vitals (form crNo, episodeCode, visitNo, weight, ...); the app looks for "Successfully". */
    private Answer saveVitals(Received r) {
        if (param(r, "crNo").isEmpty()) {
            return Answer.text("Vitals not saved: CR number missing");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            entry.put(e.getKey(), e.getValue());
        }
        vitals.add(entry);
        return Answer.text("Vitals Saved Successfully");
    }

    /** The last vitals saved for a visit (form cr_no, episodecode, visitno), under the hospital's column names. */
    private Answer lastVitals(Received r) {
        String crNo = param(r, "cr_no", "crNo");
        String episode = param(r, "episodecode");
        String visitNo = param(r, "visitno");
        Map<String, Object> last = null;
        for (Map<String, Object> v : vitals) {
            if (crNo.equals(v.get("crNo")) && (episode.isEmpty() || episode.equals(v.get("episodeCode")))
                    && (visitNo.isEmpty() || visitNo.equals(v.get("visitNo")))) {
                last = v;
            }
        }
        if (last == null) {
            return Answer.json(Json.obj());
        }
        return Answer.json(Json.obj("HOPLNUM_WEIGHT_VAL", last.get("weight"), "HOPLNUM_HEIGHT_VAL", last.get("height"),
                "HOPLNUM_BMI_VAL", last.get("bmi"), "HOPLNUM_TEMP_VAL", last.get("temp"), "HOPLNUM_SPO2_VAL", last.get("spo2"),
                "HOPLNUM_BPSY_VAL", last.get("systolic"), "HOPLNUM_BPDIASY_VAL", last.get("diastolic"),
                "HOPLNUM_RR_VAL", last.get("repsirate"), "HOPLNUM_PULSE_RATE", last.get("pulserate"),
                "HOPLNUM_CURCUMFERENCE_VAL", last.get("headcurcumference")));
    }

    /** A patient's visits for the nurse (the seed's and those saved since): {"old_Visits": [...]}. */
    private Answer visitHistory(Received r) {
        String crNo = param(r, "patCRNo", "cr_no", "crNo", "CrNo");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : records("oldVisits")) {
            if (crNo.equals(Json.str(v.get("CR_NO")))) {
                out.add(v);
            }
        }
        for (Map<String, Object> v : visits) {
            if (crNo.equals(v.get("patCRNo"))) {
                out.add(Json.obj("CR_NO", crNo, "DEPT_CODE", v.get("dept_code"), "UNIT_CODE", v.get("unit_code"),
                        "VISIT_NO", v.get("unique_evisit_no"), "VISIT_REASON", v.get("p_hgstr_visit_reason"),
                        "IS_VISIT_ALLOWED", "1", "REASON_NOT_ALLOWED", "", "TARIFF_ID", v.get("p_tariff_id")));
            }
        }
        return Answer.json(Json.obj("old_Visits", out));
    }

    /** The desk's e-visit for a patient (form patCRNo, dept_code, unit_code, ...): {success, queue_no, episodeCode, message}. */
    private Answer deskEVisit(Received r) {
        Map<String, Object> service = eVisitRecord(r, param(r, "patCRNo"), param(r, "dept_code"), param(r, "visit_reason"),
                param(r, "is_paid"));
        if ("1".equals(service.get("success"))) {
            service.put("episodeCode", param(r, "unit_code") + service.get("queue_no"));
        }
        return Answer.json(service);
    }

    /** The desk's investigations of a CR number (JSON {crNo, hosCode}): encrypted [{testName, reportDate, status, reqDNo}]. */
    private Answer deskInvestigations(Received r) throws Exception {
        String crNo = param(r, "crNo");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> report : records("labReports")) {
            if (crNo.equals(Json.str(report.get("crNo")))) {
                out.add(Json.obj("testName", report.get("testName"), "reportDate", report.get("reportDate"),
                        "status", report.get("status"), "reqDNo", report.get("requisitionNo")));
            }
        }
        return Answer.text(server.encrypt(Json.write(out)));
    }

    /**
     * A prescription as Base64 PDF text (CrNo or uhid, episodeCode, visitNo): the last saved for
     * the visit, else the seed's; an empty body when there is none.
     */
    @SuppressWarnings("unchecked")
    private Answer prescriptionPdf(Received r) {
        String crNo = param(r, "CrNo", "uhid", "crNo");
        String episode = param(r, "episodeCode");
        String visitNo = param(r, "visitNo");
        Map<String, Object> found = null;
        List<Map<String, Object>> all = records("prescriptions");
        all.addAll(savedPrescriptions);
        for (Map<String, Object> rx : all) {
            if (crNo.equals(Json.str(rx.get("HRGNUM_PUK"))) && (episode.isEmpty() || episode.equals(Json.str(rx.get("EPISODECODE"))))
                    && (visitNo.isEmpty() || visitNo.equals(Json.str(rx.get("VISITNO"))))) {
                found = rx;
            }
        }
        if (found == null) {
            return Answer.text("");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Prescription - All India Institute of Medical Sciences");
        lines.add("CR No: " + Json.str(found.get("HRGNUM_PUK")) + "   Patient: " + Json.str(found.get("PATNAME")));
        lines.add("Department: " + Json.str(found.get("DEPTNAME")) + "   Unit: " + Json.str(found.get("UNITNAME")));
        lines.add("Episode: " + Json.str(found.get("EPISODECODE")) + "   Visit: " + Json.str(found.get("VISITNO"))
                + "   Date: " + Json.str(found.get("VISITDATE")));
        if (found.get("prescription") instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) found.get("prescription")).entrySet()) {
                if (e.getValue() instanceof List || e.getValue() instanceof Map) {
                    lines.add(e.getKey() + ": " + Json.write(e.getValue()));
                }
            }
        }
        return Answer.text(Pdf.base64(lines));
    }

    // ---- health ID (ABHA)

    /**
     * Sends an OTP for an ABHA step (to a mobile number, an Aadhaar number's mobile or an ABHA
     * address's); answers the transaction id that the OTP check names. A txnId sent along (the
     * mobile step after Aadhaar) is kept.
     */
    private Answer abhaSendOtp(Received r, String field) {
        String id = param(r, field);
        if (id.isEmpty()) {
            return fail("Missing " + field);
        }
        String txnId = param(r, "txnId");
        if (txnId.isEmpty() || "null".equals(txnId)) {
            txnId = server.newToken();
        }
        String otp = String.format("%06d", server.random.nextInt(1_000_000));
        abhaOtps.put(txnId, otp);
        server.sentOtps.put(id, otp);
        System.out.println("[hospital stand-in] ABHA OTP for " + id + ": " + otp);
        return Answer.json(Json.obj("status", "1", "message", "OTP sent", "txnId", txnId, "mobile", id));
    }

    /**
     * Checks an ABHA OTP against the one sent in the transaction (otp and txnId in the query; the
     * link step sends "otp" twice, the ABHA address first, and the OTP last).
     */
    private Answer abhaVerifyOtp(Received r) {
        String txnId = param(r, "txnId");
        String sent = abhaOtps.get(txnId);
        if (sent == null || !r.queryValues("otp").contains(sent)) {
            return Answer.json(Json.obj("status", "0", "message", "Invalid OTP"));
        }
        abhaOtps.remove(txnId);
        return Answer.json(Json.obj("status", "1", "message", "OTP verified", "txnId", txnId, "token", server.newToken()));
    }

    /** Links an ABHA address to a CR number (confirmLinking/v1?healthId=...&mobileNo=...). */
    private Answer abhaConfirmLinking(Received r) {
        String healthId = param(r, "healthId");
        String crNo = param(r, "crNo", "CrNo", "crno");
        if (healthId.isEmpty()) {
            return fail("Missing health id");
        }
        linkedHealthIds.put(crNo.isEmpty() ? param(r, "mobileNo") : crNo, healthId);
        return ok("ABHA linked");
    }

    /** Whether an ABHA address exists (one created here or in the seed), with its auth methods. */
    private Answer abhaVerifyHealthId(Received r) {
        String healthId = param(r, "healthId");
        boolean known = linkedHealthIds.containsValue(healthId) || createdHealthIds.containsKey(healthId);
        for (Object o : list("abhaAddresses")) {
            known |= healthId.equals(Json.str(o));
        }
        if (!known) {
            return fail("ABHA address not found");
        }
        Map<String, Object> answer = Json.obj("status", "1", "message", "ABHA address found", "healthId", healthId);
        answer.put("authMethods", new ArrayList<Object>(java.util.Arrays.asList("MOBILE_OTP", "AADHAAR_OTP")));
        return Answer.json(answer);
    }

    /** Creates (or links) an ABHA address after a verified OTP; it is known afterwards. */
    private Answer abhaCreate(Received r) {
        Map<String, Object> body = r.json();
        Map<String, Object> values = body != null ? body : new LinkedHashMap<>(r.query);
        String healthId = Json.str(values.get("healthId"));
        if (healthId.isEmpty()) {
            healthId = "abha" + (createdHealthIds.size() + 1) + "@sbx";
        }
        String number = String.format("91-%04d-%04d-%04d", createdHealthIds.size() + 1, 0, 1);
        createdHealthIds.put(healthId, number);
        String crNo = Json.str(values.get("crNo"));
        if (!crNo.isEmpty()) {
            linkedHealthIds.put(crNo, healthId);
        }
        return Answer.json(Json.obj("status", "1", "message", "ABHA created", "healthId", healthId,
                "healthIdNumber", number, "token", server.newToken()));
    }

    /** The ABHA profile of the holder of an ABHA token (header X-Token). */
    private Answer abhaProfile(Received r) {
        String token = r.header("X-Token");
        if (token == null || !server.issuedTokens.contains(token)) {
            return new Answer(401, "application/json; charset=utf-8",
                    Json.write(Json.obj("Error", Json.obj("code", "401", "message", "Invalid X-Token"))));
        }
        return Answer.json(server.section("abhaProfile"));
    }

    /** The ABHA card's QR code (header X-Token) as a Base64 PNG. */
    private Answer abhaQrCode(Received r) {
        String token = r.header("X-Token");
        if (token == null || !server.issuedTokens.contains(token)) {
            return Answer.status(401, "Invalid X-Token");
        }
        // A 1x1 PNG stands for the code.
        return Answer.text("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    }

    /**
     * Sends an OTP to a mobile number for ABHA registration ({mobile}, and on a resend the
     * transactionId to keep); answers the transaction id that the OTP check names.
     */
    private Answer phrMobileSendOtp(Received r) {
        String mobile = param(r, "mobile");
        if (!mobile.matches("\\d{10}")) {
            return Answer.json(Json.obj("isSuccess", 0L, "Error", Json.obj("message", "Invalid mobile number")));
        }
        String txnId = param(r, "transactionId");
        if (txnId.isEmpty() || "null".equals(txnId)) {
            txnId = server.newToken();
        }
        String otp = String.format("%06d", server.random.nextInt(1_000_000));
        abhaOtps.put(txnId, otp);
        phrMobiles.put(txnId, mobile);
        server.sentOtps.put(mobile, otp);
        System.out.println("[hospital stand-in] ABHA OTP for " + mobile + ": " + otp);
        return Answer.json(Json.obj("transactionId", txnId, "mobile", mobile));
    }

    /**
     * Checks the OTP of a mobile registration ({otp, transactionId}); answers the transaction id
     * and the ABHA addresses already mapped to the number (seed "abhaMobileAddresses"), or the
     * error envelope.
     */
    private Answer phrMobileVerifyOtp(Received r) {
        String txnId = param(r, "transactionId");
        String sent = abhaOtps.get(txnId);
        if (sent == null || !sent.equals(param(r, "otp"))) {
            return Answer.json(Json.obj("isSuccess", 0L, "Error", Json.obj("message", "Invalid OTP")));
        }
        abhaOtps.remove(txnId);
        phrVerified.add(txnId);
        Object mapped = server.section("abhaMobileAddresses").get(phrMobiles.get(txnId));
        return Answer.json(Json.obj("transactionId", txnId,
                "mappedPhrAddress", mapped instanceof List ? Json.copy(mapped) : new ArrayList<Object>()));
    }

    /** Keeps the profile of a verified mobile transaction ({transactionId, firstName, ...}). */
    private Answer phrDetails(Received r) {
        String txnId = param(r, "transactionId");
        Map<String, Object> body = r.json();
        if (!phrVerified.contains(txnId) || body == null || Json.str(body.get("firstName")).isEmpty()) {
            return Answer.json(Json.obj("isSuccess", 0L, "Error", Json.obj("message", "Invalid transaction or profile")));
        }
        phrProfiles.put(txnId, new LinkedHashMap<>(body));
        return Answer.json(Json.obj("transactionId", txnId));
    }

    /** ABHA addresses still free, made from the transaction's profile name and year of birth. */
    private Answer phrSuggestion(Received r) {
        Map<String, Object> profile = phrProfiles.get(param(r, "transactionId"));
        if (profile == null) {
            return Answer.json(Json.obj("isSuccess", 0L, "Error", Json.obj("message", "No profile for this transaction")));
        }
        String first = Json.str(profile.get("firstName")).toLowerCase().replaceAll("[^a-z0-9]", "");
        String last = Json.str(profile.get("lastName")).toLowerCase().replaceAll("[^a-z0-9]", "");
        List<Object> suggestions = new ArrayList<>();
        for (String name : new String[] {first + "." + last, first + last + Json.str(profile.get("yearOfBirth")), first + "_" + last}) {
            if (!createdHealthIds.containsKey(name + "@sbx") && !list("abhaAddresses").contains(name + "@sbx")) {
                suggestions.add(name + "@sbx");
            }
        }
        return Answer.json(suggestions);
    }

    /** Creates the chosen ABHA address ({transactionId, phrAddress}) for the transaction's profile. */
    private Answer phrCreate(Received r) {
        String txnId = param(r, "transactionId");
        String phrAddress = param(r, "phrAddress");
        if (!phrProfiles.containsKey(txnId) || !phrAddress.endsWith("@sbx")
                || createdHealthIds.containsKey(phrAddress) || list("abhaAddresses").contains(phrAddress)) {
            return Answer.json(Json.obj("isSuccess", 0L, "Error", Json.obj("message", "ABHA address not available")));
        }
        createdHealthIds.put(phrAddress, "");
        phrProfiles.remove(txnId);
        return Answer.json(Json.obj("phrAddress", phrAddress, "transactionId", txnId, "token", server.newToken()));
    }

    /** A patient by CR number, from the seed. */
    private Answer patientByCrNo(Received r) {
        String crNo = param(r, "crNo", "CrNo", "crno");
        for (Map<String, Object> patient : records("patients")) {
            if (crNo.equals(Json.str(patient.get("crno")))) {
                return Answer.json(Json.obj("status", "1", "patientdetails", Collections.singletonList(patient)));
            }
        }
        return fail("No patient with this CR number");
    }

    // ---- bio-medical waste

    /** The waste desk's locations: [{hnum_LOCATION_TYPE_ID, hnum_LOCATION_ID, hstr_LOCATION_TYPE, hstr_LOCATION_NAME}]. */
    private Answer wasteDashboard(Received r) {
        return Answer.json(list("wasteLocations"));
    }

    /**
     * Checks a bag's barcode ({barcodeId, hospitalCode}): [] for a barcode the hospital never
     * issued, [{"status": 1}] for a bag not yet collected, [{"status": 0}] for one collected.
     */
    private Answer wasteCheckBarcode(Received r) {
        String barcode = param(r, "barcodeId", "barcode");
        boolean issued = false;
        for (Object o : list("wasteBarcodes")) {
            issued |= barcode.equals(Json.str(o));
        }
        if (!issued) {
            return Answer.json(new ArrayList<>());
        }
        for (Map<String, Object> c : wasteCollections) {
            if (barcode.equals(Json.str(c.get("hbnumBarcodeId")))) {
                return Answer.json(Collections.singletonList(Json.obj("status", 0L, "message", "Barcode already collected")));
            }
        }
        return Answer.json(Collections.singletonList(Json.obj("status", 1L, "message", "Barcode valid")));
    }

    /** Records a collection ({hbnumBarcodeId, hbnumWeight, hstrCollectedBy, ...}); the bag is then collected. */
    private Answer wasteSubmit(Received r) {
        Map<String, Object> body = r.json();
        if (body == null || Json.str(body.get("hbnumBarcodeId")).isEmpty()) {
            return Answer.status(400, "Collection not readable");
        }
        wasteCollections.add(new LinkedHashMap<>(body));
        return Answer.text("Data saved successfully");
    }
}
