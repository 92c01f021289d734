/*
 * Lets a screen react to asynchronous results. A network success usually starts a follow-up
 * request or refetch, and an error hides the matching progress indicator. onComplete takes a Task
 * whose result is a token string and asks the doctor home screen to fetch a token only when the
 * stored device token differs. Instances built around a Context also serve package-info lookups,
 * and the Uri constructor holds a content provider client under kind 7, which neither onError nor
 * onSuccess handles.
 */
package com.google.mlkit.vision.common.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;


import app.util.text.Strings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.util.BackoffRetryPolicy;
import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportFragment;
import com.lanrano.aiimsgeneric.MyOrders.OrderDetailsActivity;
import com.lanrano.aiimsgeneric.MyOrders.OrderDetailsResponseListener;
import com.lanrano.aiimsgeneric.MyOrders.ServiceTransactionRequest;
import com.lanrano.aiimsgeneric.Registration.RegistrationActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.example.aiims_rx_creation.activity.ChooseDepartmentActivity;
import com.example.aiims_rx_creation.activity.DepartmentListListener;
import com.example.aiims_rx_creation.activity.DepartmentRequest;
import com.example.aiims_rx_creation.util.AppHelper;
import com.example.aiims_rx_creation.util.ResultListener;
import com.example.aiims_rx_creation.util.RxUrls;
import com.example.imeddeskchatbot.Util.StringCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.hsalf.smilerating.SmileRating.OnRatingSelectedListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * One class serves many callback interfaces. a_3 picks the branch in onError and onSuccess, and b_2 holds
 * whatever object each method casts to its own type. A method whose cast does not match b_2 throws
 * ClassCastException.
 */
public class e implements TokenCallback, OnCompleteListener, OnRatingSelectedListener, ResultListener, StringCallback {
   /**
    * Kinds used here are 7, 11 and 14 to 17; any other value makes onError and onSuccess do
    * nothing.
    */
   public int a_3;
   public final Object b_2;

   /**
    * The kind is only consulted by onError and onSuccess; the other methods rely on the type of target
    * alone.
    */
   public e(Object target, int kind) {
      this.a_3 = kind;
      this.b_2 = target;
   }

   /**
    * Construction finishes only for an empty set, leaving kind 0 and an empty HashMap as the
    * target. For a non-empty set, the first element goes to Strings.throwIfNotNull, and if that
    * returns, throw null raises a NullPointerException.
    */
   public e(Set set) {
      this.a_3 = 0;
      this.b_2 = new HashMap();
      new HashMap();
      Iterator iterator = set.iterator();
      if (iterator.hasNext()) {
         Strings.throwIfNotNull(iterator.next());
         throw null;
      }
   }

   public e(Context context, Uri uri) {
      this.a_3 = 7;
      // acquireUnstableContentProviderClient returns null when no provider matches the Uri, so b_2
      // can be null for this constructor.
      this.b_2 = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }


   /**
    * Stores the selected rating as a string, so a rating of 4 becomes "4".
    */
   @Override
   public final void onRatingSelected(int rating, boolean reselected) {
      ((FeedbackActivity) this.b_2).answers.answer5 = String.valueOf(rating);
   }


   @Override
   public final void onComplete(Task task) {
      // A failed task has its exception read and then dropped, so nothing further happens.
      if (!task.isSuccessful()) {
         task.getException();
      } else {
         String token = (String) task.getResult();
         DoctorDrawerHomeActivity activity = (DoctorDrawerHomeActivity) this.b_2;
         // The comparison ignores case, so "AbC" and "abc" count as the same token. A null stored
         // token always triggers a fetch.
         if (activity.session.getDeviceToken() == null || !activity.session.getDeviceToken().equalsIgnoreCase(token)) {
            // The new token goes into the AppHelper together with this object and kind 7.
            activity.rxUtil.fetchToken(new AppHelper(this, token, 7));
            return;
         }
      }

   }

   @Override
   public final void onError(String message) {
      int kind = this.a_3;
      Object target = this.b_2;
      // Kinds 11 and 16 hide a progress view with 8, which is View.GONE, and kind 17 turns loading
      // off on the department screen.
      switch (kind) {
         case 11:
            ((OPDAppointmentSlotSelectionActivity) target).progressCard.setVisibility(8);
            return;
         // For kind 16 the target is an androidx.browser.customtabs.f whose f field holds the
         // RegistrationActivity.
         case 16:
            ((RegistrationActivity) ((androidx.browser.customtabs.f) target).f).progressView.setVisibility(8);
            return;
         case 17: {
            ChooseDepartmentActivity activity = (ChooseDepartmentActivity) target;
            int selectionMode = ChooseDepartmentActivity.SELECTION_MODE;
            activity.setLoading(false);
            return;
         }
         default:
            return;
      }

   }


   /**
    * b_2 must be a Context here. The flags argument comes first, unlike in
    * PackageManager.getPackageInfo, and NameNotFoundException passes straight to the caller.
    */
   public final PackageInfo y(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return ((Context) this.b_2).getPackageManager().getPackageInfo(packageName, flags);
   }

   public final ApplicationInfo v(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return ((Context) this.b_2).getPackageManager().getApplicationInfo(packageName, flags);
   }


   /**
    * Each handled kind starts follow-up work for its screen. With no default branch, an unhandled
    * kind returns without effect.
    */
   @Override
   public final void onSuccess(String value) {
      int kind = this.a_3;
      Object target = this.b_2;
      switch (kind) {
         // Refetches slots for the appointment's crNo and the app's hospital code, using fixed
         // values for the remaining arguments.
         case 11: {
            OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) target;
            activity.fetchHospitalSlots(activity.appointmentDetails.crNo, AppConstants.HOSPITAL_CODE, "1", "Mobile Payment Gateway", "1");
            return;
         }
         case 14:
            ((DoctorLabReportFragment) target).fetchDoctorReports();
            return;
         case 15: {
            OrderDetailsActivity activity = (OrderDetailsActivity) target;
            String hospitalCode = activity.hospitalCode;
            String orderId = activity.orderId;
            // 0 is View.VISIBLE, so the bar shows before the request starts. The value travels
            // into the request with the order id and hospital code, and listener kinds 1 and 2
            // separate the two callbacks.
            activity.progressBar.setVisibility(0);
            Request<String> request = new ServiceTransactionRequest(AppConstants.ORDER_DETAILS_URL, new OrderDetailsResponseListener(activity, 1), new OrderDetailsResponseListener(activity, 2), value, orderId, hospitalCode);
            // The Volley DefaultRetryPolicy arguments are a 50000 ms initial timeout, one retry
            // and a backoff multiplier of 1.0, so a slow first attempt is retried once with the
            // same timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
            AppHelper.getInstance(activity).addToRequestQueue(request);
            return;
         }
         case 16: {
            androidx.browser.customtabs.f holder = (androidx.browser.customtabs.f) target;
            RegistrationActivity activity = (RegistrationActivity) holder.f;
            // The four strings come from holder fields b_2, c, d and e, each cast to String, so
            // the holder must have been filled with strings.
            activity.fetchPatientDetails(activity.sessionUtil.getHospitalCode(), (String) holder.b_2, (String) holder.c, (String) holder.d, (String) holder.e);
            return;
         }
         case 17: {
            ChooseDepartmentActivity activity = (ChooseDepartmentActivity) target;
            int selectionMode = ChooseDepartmentActivity.SELECTION_MODE;
            // Loading is switched on before the request is queued, and onError with kind 17
            // switches it off again.
            activity.setLoading(true);
            Request<String> request = new DepartmentRequest(activity, RxUrls.DEPARTMENTS_URL, new DepartmentListListener(activity), new DepartmentListListener(activity));
            request.setRetryPolicy(new BackoffRetryPolicy(1));
            AppHelper.getInstance(activity).addToRequestQueue(request);
            return;
         }
      }
   }

}
