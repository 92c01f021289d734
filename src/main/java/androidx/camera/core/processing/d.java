/*
 * Acts as one Volley response listener whose behaviour is picked by an integer type code fixed at
 * construction, with three untyped slots holding the per-case context such as a screen, a view, a
 * file name or a file. Callers build it with the context objects and the code, hand it to a
 * request, and Volley later calls onResponse with the parsed result. Each numbered case casts the
 * slots and the response to the types it expects, then updates views, stores values, starts a
 * payment or enqueues a follow-up request. Types 6 to 14 treat the response as a String, and any
 * other type expects a JSONObject.
 */
package androidx.camera.core.processing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Appointment.AppointmentSummaryActivity;
import com.lanrano.aiimsgeneric.Billings.billing.TariffBilling;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.TransactionHistory;
import com.lanrano.aiimsjammu.R;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback object; the behaviour of each callback is chosen by the type code in {@link #a}.
public final class d implements Response.Listener {
   /**
    * Type code read by onResponse: 6 to 14 each select their own case, and every other value falls
    * to the default branch.
    */
   public final int a;
   /**
    * Filled from the constructor's first argument and cast in each case to that case's owner, such
    * as an activity, adapter or uploader.
    */
   public final Object d_3;
   /**
    * Filled from the constructor's third argument, usually a file name, report name, extra
    * parameter, patient list, File or dialog.
    */
   public final Object c_2;
   /**
    * Filled from the constructor's second argument, usually a progress view, context or string
    * parameter.
    */
   public final Object b_2;









   /**
    * Copies the slots into locals and switches on the code, so a case whose casts do not match the
    * stored objects or the response type throws ClassCastException.
    */
   @Override
   public final void onResponse(Object response) {
      int type = a;
      Object third = this.c_2;
      Object second = this.b_2;
      Object first = this.d_3;
      switch (type) {
      // An empty body gives a short toast, and any other body goes with the file name to
      // ErrorHandler.showResult under "Mytransactions".
      case 6: {
         AppointmentSummaryActivity activity = (AppointmentSummaryActivity) first;
         View progressView = (GeometricProgressView) second;
         String fileName = (String) third;
         String body = (String) response;
         int screenState = AppointmentSummaryActivity.screenState;
         activity.getClass();
         // 8 is View.GONE, and hiding it before the length check clears the spinner in both
         // branches.
         progressView.setVisibility(8);
         if (body.length() == 0) {
            Toast.makeText(activity, "Something went wrong. please try again later.", 0).show();
         } else {
            com.lanrano.aiimsgeneric.util.ErrorHandler.showResult(activity, "Mytransactions", fileName, body);
         }
         return;
      }
      // Reads a transaction number from a status "1" reply and, if one is known, starts payment
      // with the patient's stored details.
      case 7: {
         TariffBilling billing = (TariffBilling) first;
         String billingParam = (String) second;
         String extraParam = (String) third;
         String body = (String) response;
         int screenState = TariffBilling.screenState;
         billing.getClass();

         try {
            JSONObject object = new JSONObject(body);
            if (object.getString("status").equalsIgnoreCase("1")) {
               JSONArray slotList = object.getJSONArray("slot_list");
               // Only the first slot entry is read. With an empty slot_list, txnId keeps its
               // earlier value and the check below decides whether payment starts.
               if (slotList.length() > 0) {
                  billing.txnId = slotList.getJSONObject(0).getString("HSTNUM_TXN_NO");
                  System.out.println("Request-txnid--------->" + billing.txnId);
               }

               String txnId = billing.txnId;
               // With no transaction number, neither a payment call nor a toast is made.
               if (txnId != null && !txnId.isEmpty()) {
                  Date time = Calendar.getInstance().getTime();
                  // Today's date as four-digit year, month and day joined by hyphens, in the
                  // device's default time zone.
                  String date = new SimpleDateFormat("yyyy-MM-dd").format(time);
                  billing.patientName = billing.preferences.getPatientDetails().name;
                  billing.mobileNo = billing.preferences.getPatientDetails().mobileNo;
                  billing.email = billing.preferences.getPatientDetails().email;
                  billing.address = billing.preferences.getPatientDetails().address;
                  // Blank contact fields are replaced (email by the hospemail_raw string, mobile
                  // and address by "NA") so startPayment never receives an empty value for these
                  // three.
                  if (billing.email.equalsIgnoreCase("") || billing.email.isEmpty()) {
                     billing.email = billing.getString(R.string.hospemail_raw);
                  }

                  if (billing.mobileNo.equalsIgnoreCase("") || billing.mobileNo.isEmpty()) {
                     billing.mobileNo = "NA";
                  }

                  if (billing.address.equalsIgnoreCase("") || billing.address.isEmpty()) {
                     billing.address = "NA";
                  }

                  // Argument order: txnId, amount, billing code, name, mobile, email, the second
                  // slot, the date, then the third slot.
                  billing.startPayment(billing.txnId, billing.amount, com.lanrano.aiimsgeneric.util.AppConstants.BILLING_CODE, billing.patientName, billing.mobileNo, billing.email, billingParam, date, extraParam);
               }
            } else {
               // A status other than "1" only toasts and hides progress, and the pay button is
               // left as it is.
               Toast.makeText(billing, "Error. Please try again later.", 0).show();
               billing.progressView.setVisibility(8);
            }
         } catch (Exception e) {
            e.fillInStackTrace();
            billing.progressView.setVisibility(8);
            billing.payButton.setEnabled(true);
            billing.payButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#303F9F")));
         }
         return;
      }
      // Takes a token from the reply and uses it to authorize a second request that fetches the
      // audio record.
      case 8: {
         DeskActivity activity = (DeskActivity) first;
         String audioId = (String) second;
         String audioName = (String) third;
         String body = (String) response;
         int screenState = DeskActivity.screenState;
         activity.getClass();

         try {
            String token = new JSONObject(body).getString("token");
            Integer configValue = com.lanrano.aiimsgeneric.util.ApiConstants.CONFIG_VALUE;
            // For example, audioId "42" gives BASE_URL followed by
            // HisServicesMobileApp/api/audio/retrieve/42.
            String url = com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "HisServicesMobileApp/api/audio/retrieve/" + audioId;
            androidx.camera.camera2.internal.p responseListener = new androidx.camera.camera2.internal.p(17, activity, audioName);
            com.lanrano.aiimsgeneric.DoctorDesk.ActionErrorListener errorListener = new com.lanrano.aiimsgeneric.DoctorDesk.ActionErrorListener(activity, 1);
            com.lanrano.aiimsgeneric.DoctorDesk.AuthorizedStringRequest request = new com.lanrano.aiimsgeneric.DoctorDesk.AuthorizedStringRequest(url, responseListener, errorListener, token);
            // Enqueued on the shared queue, so this method returns at once and the audio result
            // arrives through the listener built above.
            com.lanrano.aiimsgeneric.util.VolleySingleton.getInstance(activity).addToRequestQueue(request);
         } catch (JSONException e) {
            activity.progressView.setVisibility(8);
         }
         return;
      }
      // Stores the user profile from the reply, joins every department unit code into one string,
      // then starts the token and department loads.
      case 9: {
         DoctorDrawerHomeActivity activity = (DoctorDrawerHomeActivity) first;
         String loaderArg = (String) second;
         String departmentArg = (String) third;
         String body = (String) response;
         int screenState = DoctorDrawerHomeActivity.screenState;
         activity.getClass();

         try {
            // The payload is decrypted twice before it is parsed.
            String decryptedOnce = kotlinx.coroutines.e0.p(activity.getApplicationContext(), body);
            String decrypted = kotlinx.coroutines.e0.p(activity.getApplicationContext(), decryptedOnce);
            // The second pass must yield JSON object text, or the outer catch shows "Failed to
            // load departments".
            JSONObject object = new JSONObject(decrypted);
            // optString returns "" for absent keys, so missing profile fields are saved as empty
            // strings rather than failing.
            String userName = object.optString("username");
            String userDisplayName = object.optString("userdisplayname");
            String userSeatId = object.optString("userseatid");
            String mobileNo = object.optString("mobileNo");
            String userId = object.optString("userId");
            com.norrodor.sovary.qrscanner.util.SecurePreferences preferences = activity.preferences;
            preferences.getClass();

            // Each saveString has its own try so one failed write does not stop later ones.
            // saveUserSeatId and saveMobileNo have no such guard, and a failure there goes to the
            // outer catch.
            try {
               preferences.saveString("username", userName);
            } catch (Exception e) {
               e.printStackTrace();
            }

            com.norrodor.sovary.qrscanner.util.SecurePreferences displayNamePreferences = activity.preferences;
            displayNamePreferences.getClass();

            try {
               displayNamePreferences.saveString("userdisplayname", userDisplayName);
            } catch (Exception e) {
               e.printStackTrace();
            }

            activity.preferences.saveUserSeatId(userSeatId);
            activity.preferences.saveMobileNo(mobileNo);
            com.norrodor.sovary.qrscanner.util.SecurePreferences userIdPreferences = activity.preferences;
            userIdPreferences.getClass();

            try {
               userIdPreferences.saveString("userId", userId);
            } catch (Exception e) {
               e.printStackTrace();
            }

            // unit_list is an array of arrays of objects, each carrying one HGNUM_DEPTUNITCODE.
            if (object.has("unit_list")) {
               JSONArray unitList = object.getJSONArray("unit_list");
               StringBuilder builder = new StringBuilder();

               for (int i = 0; i < unitList.length(); i++) {
                  JSONArray units = unitList.getJSONArray(i);

                  for (int j = 0; j < units.length(); j++) {
                     builder.append(units.getJSONObject(j).getString("HGNUM_DEPTUNITCODE"));
                     // A comma follows every code except the last element of the last inner array,
                     // so [[A,B],[C]] gives "A,B,C". An empty last inner array leaves a trailing
                     // comma, so [[A],[]] gives "A,".
                     if (i != unitList.length() - 1 || j != units.length() - 1) {
                        builder.append(",");
                     }
                  }
               }

               // Stored before the two calls below start.
               activity.unitCodes = builder.toString();
               activity.departmentLoader.fetchToken(new com.google.mlkit.common.internal.model.a_2(7, activity, loaderArg));
               activity.fetchDepartments(departmentArg);
            } else {
               Toast.makeText(activity, "No unit list available", 0).show();
            }
         } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed to load departments", 0).show();
         }
         return;
      }
      // Hides the placeholder card, then passes each returned PDFDATA entry to savePdfAndOpen
      // under the same report name.
      case 10: {
         com.lanrano.aiimsgeneric.LabReports.ReportDetailsAdapter adapter = (com.lanrano.aiimsgeneric.LabReports.ReportDetailsAdapter) first;
         Context context = (Context) second;
         String reportName = (String) third;
         String body = (String) response;
         adapter.placeholderCard.setVisibility(8);

         try {
            JSONArray array = new JSONArray(body);

            // An empty array does nothing beyond hiding the card. A bad element stops the loop
            // after the earlier entries have already been saved.
            for (int i = 0; i < array.length(); i++) {
               com.lanrano.aiimsgeneric.LabReports.ReportDetailsAdapter.savePdfAndOpen(context, array.getJSONObject(i).getString("PDFDATA"), reportName);
            }
         } catch (JSONException e) {
            Toast.makeText(context, "Could not fetch report. Try again later.", 0).show();
            e.printStackTrace();
         }
         return;
      }
      // Uses the token from the reply to upload the file. A reply without a token is ignored and
      // no upload happens.
      case 11: {
         com.lanrano.aiimsgeneric.Notification.AudioUploader uploader = (com.lanrano.aiimsgeneric.Notification.AudioUploader) first;
         String uploadParam = (String) second;
         File file = (File) third;
         String body = (String) response;
         uploader.getClass();

         try {
            uploader.uploadFile(file, uploadParam, new JSONObject(body).getString("token"));
         } catch (JSONException e) {
         }
         return;
      }
      // Handles a login lookup by mobile number. The button is re-enabled first so it works again
      // on every path.
      case 12: {
         LoginMainScreenActivity activity = (LoginMainScreenActivity) first;
         String mobileNo = (String) second;
         ArrayList patients = (ArrayList) third;
         String body = (String) response;
         activity.loginButton.setEnabled(true);

         try {
            com.norrodor.sovary.qrscanner.util.SecurePreferences preferences = new com.norrodor.sovary.qrscanner.util.SecurePreferences(activity, 10);
            JSONObject object = new JSONObject(body);
            // valid and encryptedData default to "", but message uses getString, so a reply
            // without it goes to onLoginFailed.
            String valid = object.optString("valid");
            String encryptedData = object.optString("encryptedData");
            String message = object.getString("message");
            // Only the exact string "1" counts as valid. Anything else just toasts the message.
            if ("1".equals(valid)) {
               String decrypted = kotlinx.coroutines.e0.p(activity.getApplicationContext(), encryptedData);
               // A null result is turned into an exception so the failure path runs instead of
               // parsing null.
               if (decrypted == null) {
                  throw new Exception("Decryption failed");
               }

               JSONArray patientDetails = new JSONObject(decrypted).getJSONArray("patientdetails");
               // No patients leads to registration for the number with patientCount 0. Otherwise
               // the list is shown along with the third-slot list.
               if (patientDetails.length() == 0) {
                  activity.patientCount = 0;
                  activity.openRegistration(mobileNo);
               } else {
                  activity.showPatientList(mobileNo, patientDetails, preferences, patients);
               }

               Toast.makeText(activity.getApplicationContext(), message, 0).show();
            } else {
               Toast.makeText(activity.getApplicationContext(), message, 0).show();
            }
         } catch (Exception e) {
            activity.onLoginFailed();
            e.printStackTrace();
         }

         // Placed after the try so the progress view is hidden on success, on an invalid reply and
         // on failure.
         activity.progressView.setVisibility(8);
         return;
      }
      // Same flow as type 6, with a ProgressBar and a different empty-body message.
      case 13: {
         TransactionHistory history = (TransactionHistory) first;
         View progressView = (ProgressBar) second;
         String fileName = (String) third;
         String body = (String) response;
         int screenState = TransactionHistory.UNSET_CODE;
         history.getClass();
         progressView.setVisibility(8);
         if (body.length() == 0) {
            Toast.makeText(history, "FTP server is down , pls try after sometime.", 0).show();
         } else {
            com.lanrano.aiimsgeneric.util.ErrorHandler.showResult(history, "Mytransactions", fileName, body);
         }
         return;
      }
      // Checks an eVisit reply and, on success, sends a save request built from its fields and the
      // two string slots.
      case 14: {
         newDepartmentVisit visit = (newDepartmentVisit) first;
         String visitParam = (String) second;
         String extraParam = (String) third;
         String body = (String) response;
         int emptyState = newDepartmentVisit.emptyState;
         visit.hideProgress();

         try {
            // Re-reads text that was decoded as ISO-8859-1 as UTF-8 instead, so "Ã©" becomes "é".
            // The reassigned body is also what the catch shows.
            byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
            Charset charset = StandardCharsets.UTF_8;
            body = new String(bytes, charset);
            JSONObject object = new JSONObject(body);
            String success = object.getString("success");
            if (success.equalsIgnoreCase("1")) {
               String visitNo = object.getString("unique_evisit_no");
               // The values are discarded, but each getString still throws if its key is missing,
               // which sends the reply to the error dialog.
               object.getString("dept_code");
               object.getString("unit_code");
               String visitReason = object.getString("p_hgstr_visit_reason");
               String isPaid = object.getString("p_is_paid");
               object.getString("p_tariff_id");
               object.getString("p_amount_collected");
               object.getString("p_payment_ref_no");
               object.getString("message");
               // 0 is View.VISIBLE.
               visit.progressBarCardView.setVisibility(0);
               // 16 is FLAG_NOT_TOUCHABLE, set in both value and mask, so the window stops taking
               // touches while the save runs.
               visit.getWindow().setFlags(16, 16);
               String saveVisitUrl = com.example.aiims_rx_creation.util.ApiConfig.saveVisitUrl;
               com.example.aiims_rx_creation.Nurse.VisitSaveResponseListener responseListener = new com.example.aiims_rx_creation.Nurse.VisitSaveResponseListener(visit);
               com.example.aiims_rx_creation.Nurse.VisitSaveErrorListener errorListener = new com.example.aiims_rx_creation.Nurse.VisitSaveErrorListener(visit);
               Request<String> request = new com.example.aiims_rx_creation.Nurse.VisitSaveRequest(visit, saveVisitUrl, responseListener, errorListener, visitParam, isPaid, visitReason, visitNo, extraParam);
               // Timeout of 50000 ms, one retry, backoff multiplier 1.0.
               request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
               com.example.aiims_rx_creation.util.AppHelper.getInstance(visit).addToRequestQueue(request);
            } else if (success.equalsIgnoreCase("0")) {
               visit.showMessageDialog(object.getString("message"), "eVisit Unsuccessful");
            } else {
               visit.showMessageDialog(success, "eVisit Unsuccessful");
            }
         } catch (JSONException e) {
            visit.hideProgress();
            e.printStackTrace();
            visit.showMessageDialog(body, "Error");
         }
         return;
      }
      // Reached by any code outside 6 to 14. The slots must hold the chatbot activity, a
      // ProgressBar and an AlertDialog, and the reply's content is not read.
      default: {
         Activity activity = (iMedDeskMainActivity) first;
         View progressView = (ProgressBar) second;
         Dialog dialog = (AlertDialog) third;
         JSONObject object = (JSONObject) response;
         int defaultValue = iMedDeskMainActivity.DEFAULT_VALUE;
         // The activity is finished first, then the progress view is hidden, the toast is shown
         // and the dialog is dismissed.
         activity.finish();
         progressView.setVisibility(8);
         Toast.makeText(activity, "Feedback saved", 0).show();
         dialog.dismiss();
         return;
      }
      }
   }


   /**
    * The type code comes last. first, second and third go to d_3, b_2 and c_2, which is the order
    * onResponse reads them back in.
    */
   public d(Object first, Object second, Object third, int type) {
      a = type;
      this.d_3 = first;
      this.b_2 = second;
      this.c_2 = third;
   }
}
