package androidx.camera.camera2.internal;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.brentvatne.react.VideoManagerModule;
import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity;
import com.lanrano.aiimsgeneric.Appointment.PaymentStatusActivity;
import com.lanrano.aiimsgeneric.Billings.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.BloodStock.BloodStockActivity;
import com.lanrano.aiimsgeneric.DrugAvailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportActivity;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback holder: {@code a_3} selects the behaviour, {@code b_2} is the object it acts on.
 */
public final class g implements androidx.concurrent.futures.j, androidx.arch.core.util.a_2, androidx.camera.core.e0, androidx.core.os.c, Response.ErrorListener, Response.Listener, com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener, androidx.camera.core.impl.utils.futures.a_2, androidx.camera.core.impl.e1, com.facebook.react.uimanager.z0, com.google.android.exoplayer2.util.j, androidx.core.view.accessibility.t, androidx.viewpager2.widget.l {
    /**
     * Selects which interface behaviour runs; each method casts b_2 to the type that its branch of
     * a_3 expects, so a mismatched pair fails with ClassCastException.
     */
    public final int a_3;
    public final Object b_2;

    public g(int type, Object target) {
        this.a_3 = type;
        this.b_2 = target;
    }

    /**
     * Same as the other constructor with the arguments swapped; both store identical state.
     */
    public g(Object target, int type) {
        this.a_3 = type;
        this.b_2 = target;
    }

    @Override
    public final void a(androidx.camera.core.r1 request) {
        androidx.camera.core.e0 delegate = (androidx.camera.core.e0) this.b_2;
        androidx.camera.core.g0 ignored = androidx.camera.core.i0.u;
        delegate.a(request);
    }

    @Override
    public final com.google.common.util.concurrent.l apply(Object input) {
        int type = this.a_3;
        Object target = this.b_2;
        switch (type) {
            case 0:
                n0 control = (n0) target;
                Boolean enabled = (Boolean) input;
                control.getClass();
                // A null or false input resolves at once to a completed future holding null.
                if (!Boolean.TRUE.equals(enabled)) {
                    return androidx.camera.core.impl.utils.futures.m.d(null);
                }
                control.getClass();
                m0 check = new m0(2);
                TimeUnit.NANOSECONDS.toMillis(0L);
                new p0(check);
                control.getClass();
                // Reaching this point always throws NullPointerException, so only the disabled
                // path returns normally.
                throw null;
            default:
                kotlin.jvm.functions.b function = (kotlin.jvm.functions.b) target;
                androidx.camera.lifecycle.h ignored = androidx.camera.lifecycle.h.g;
                // Any a_3 other than 0 delegates to the function in b_2 and casts its result to a
                // future.
                return (com.google.common.util.concurrent.l) function.invoke(input);
        }
    }

    @Override
    public final Object apply_2(Object input) {
        app.common.util.checks.Checks.check(this.b_2);
        Void unused = (Void) input;
        int ignored = h2.a;
        // Always throws NullPointerException after the check, so this method never returns a
        // value.
        throw null;
    }

    @Override
    public final void b() {
        ((androidx.fragment.app.y1) this.b_2).a();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        DoctorLabReportActivity doctorLabReportActivity = (DoctorLabReportActivity) this.b_2;
        doctorLabReportActivity.getClass();
        int itemId = menuItem.getItemId();
        // The CR item swaps in a doctor login fragment with "navigateTo" set to 1; the home item
        // closes the activity; any other item reports as not handled.
        if (itemId == R.id.navigation_cr) {
            com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginFragment doctorLoginFragment = new com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("navigateTo", 1);
            doctorLoginFragment.setArguments(bundle);
            androidx.fragment.app.FragmentManager supportFragmentManager = doctorLabReportActivity.getSupportFragmentManager();
            supportFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(com.lanrano.aiimsjammu.R.id.container, doctorLoginFragment);
            // Commits the replacement of the container's current fragment with the login fragment.
            transaction.commit();
            return true;
        }
        if (itemId != R.id.navigation_home) {
            return false;
        }
        doctorLabReportActivity.finish();
        return true;
    }

    @Override
    public final void d(androidx.camera.core.impl.f1 imageReader) {
        switch (this.a_3) {
            case 0:
                x2 zslControl = (x2) this.b_2;
                zslControl.getClass();
                try {
                    // Acquiring the next image may throw IllegalStateException; it is caught and
                    // the frame is skipped so the reader callback never propagates it.
                    androidx.camera.core.a1 imageProxy = imageReader.b();
                    // A null proxy means no image was available and nothing is forwarded.
                    if (imageProxy != null) {
                        zslControl.b_2.d(imageProxy);
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.getMessage();
                    com.facebook.drawee.backends.pipeline.b.E("ZslControlImpl");
                    return;
                }
            default:
                androidx.camera.core.f1 reader = (androidx.camera.core.f1) this.b_2;
                synchronized (reader.a) {
                    // The counter is raised under the reader's lock before handing the image on,
                    // so it is updated before i runs.
                    reader.c++;
                }
                reader.i(imageReader);
                return;
        }
    }

    @Override
    public final void e(com.facebook.react.uimanager.q manager) {
        Boolean enabled = (Boolean) this.b_2;
        VideoManagerModule.a(this.a_3, enabled, manager);
    }

    @Override
    public final boolean f(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.b_2;
        int ignored = SideSheetBehavior.x;
        sideSheetBehavior.w(this.a_3);
        return true;
    }

    // Builds a content payload from the committed input content and hands it to the target view.
    public final boolean g(com.lanrano.aiimsgeneric.Notification.ContentInfoHolder holder, int flags, Bundle bundle) {
        boolean result;
        Bundle extras;
        View view = (View) this.b_2;
        // From API 25, when flag bit 1 is set, content permission is requested first; if that
        // fails the content is rejected and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((androidx.core.view.inputmethod.g) holder.contentInfo).c();
            } catch (Exception e) {
                result = false;
                return result;
            }
            Parcelable inputContentInfo = (Parcelable) ((androidx.core.view.inputmethod.g) holder.contentInfo).f();
            // The caller's bundle is copied rather than changed, and a null bundle yields a fresh
            // one, so the input info extra never leaks into the caller's object.
            if (bundle == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        } else {
            // Below API 25 or without the flag, the caller's extras pass through unchanged and may
            // be null.
            extras = bundle;
        }
        ClipData clipData = new ClipData(((androidx.core.view.inputmethod.g) holder.contentInfo).getDescription(),
                new ClipData.Item(((androidx.core.view.inputmethod.g) holder.contentInfo).b()));
        com.airbnb.lottie.network.c builder = new com.airbnb.lottie.network.c(clipData, 2);
        Uri uri = ((androidx.core.view.inputmethod.g) holder.contentInfo).d();
        ((androidx.core.view.d) builder.b_2).b(uri);
        ((androidx.core.view.d) builder.b_2).a(extras);
        // A null return from the view means it consumed the whole payload; any leftover content
        // counts as not handled.
        if (androidx.core.view.a1.k(view, ((androidx.core.view.d) builder.b_2).build()) == null) {
            result = true;
            return result;
        }
        result = false;
        return result;
    }

    public final void h(n2 captureSession) {
        o2 owner = (o2) this.b_2;
        // Fails fast when the owner's callback is null, before any repository state changes.
        Objects.requireNonNull(owner.f);
        n1 repository = owner.b_2;
        // Moves the owner from the set held in e into the set held in c under the repository lock,
        // so the two sets are never updated apart.
        synchronized (repository.b) {
            ((Set) repository.c).add(owner);
            ((Set) repository.e).remove(owner);
        }
        // Walks the sessions in order and stops at the owner, so only those ahead of it release
        // their surfaces and run u.c().
        for (n2 other : (ArrayList<n2>) repository.c()) {
            if (other == owner) {
                break;
            }
            o2 earlier = (o2) other;
            synchronized (earlier.a) {
                List surfaces = earlier.k;
                if (surfaces != null) {
                    for (androidx.camera.core.impl.u0 surface : (List<androidx.camera.core.impl.u0>) surfaces) {
                        surface.b();
                    }
                    // Clearing the list under the session's lock means each surface list is
                    // released at most once.
                    earlier.k = null;
                }
            }
            earlier.u.c();
        }
        // The callback is notified only after earlier sessions have been cleaned up.
        owner.f.e(captureSession);
    }

    @Override
    public final Object i(androidx.concurrent.futures.i completer) {
        int type = this.a_3;
        Object target = this.b_2;
        switch (type) {
            case 0:
                n session = (n) target;
                session.getClass();
                // The completer is handed to the session's executor; the returned string only
                // labels the future.
                session.c.execute(new androidx.activity.s(3, session, completer));
                return "updateSessionConfigAsync";
            case 1:
                ((androidx.camera.core.impl.utils.executor.g) target).getClass();
                // This case and cases 2, 5 and 6 always throw NullPointerException instead of
                // returning a tag.
                throw null;
            case 2:
                ((com.android.installreferrer.api.a_2) target).getClass();
                throw null;
            case 3:
                ((p0) target).a = completer;
                return "waitFor3AResult";
            case 4:
                AtomicReference reference = (AtomicReference) target;
                int ignored = r0.a;
                // Stores a wrapper around the completer so that whoever reads the reference later
                // can complete the future.
                reference.set(new q0(completer, 0));
                return "OnScreenFlashUiApplied";
            case 5:
                ((r0) target).getClass();
                throw null;
            case 6:
                ((s0) target).getClass();
                throw null;
            case 7:
                y1 precaptureControl = (y1) target;
                precaptureControl.getClass();
                precaptureControl.b_2.execute(new androidx.activity.s(10, precaptureControl, completer));
                return "triggerAePrecapture";
            case 10:
                androidx.camera.camera2.internal.compat.f listener = (androidx.camera.camera2.internal.compat.f) target;
                listener.c = completer;
                return "RequestCompleteListener[" + listener + "]";
            case 13:
                androidx.camera.core.processing.r processor = (androidx.camera.core.processing.r) target;
                processor.p = completer;
                return "SettableFuture hashCode: " + processor.hashCode();
            // Any a_3 not listed, including 8, 9, 11 and 12, treats the target as a surface output
            // and stores its close completer.
            default:
                ((androidx.camera.core.processing.t) target).k_2 = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public final void invoke(Object listener) {
        com.google.android.exoplayer2.i1 mediaItem = (com.google.android.exoplayer2.i1) this.b_2;
        com.google.android.exoplayer2.b2 playerListener = (com.google.android.exoplayer2.b2) listener;
        int ignored = com.google.android.exoplayer2.h0.l0;
        // Reports the media item to each player listener together with the a_3 value.
        playerListener.C(mediaItem, this.a_3);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.a_3) {
            case 19:
                ResponseAbhaAddressCreationActivity mobileActivity = (ResponseAbhaAddressCreationActivity) this.b_2;
                mobileActivity.progressView.setVisibility(8);
                Toast.makeText(mobileActivity, "Unable to link ABHA with Your CR Number. Please try again later.", 0).show();
                // Even after the failure toast, the activity goes on with its next step when its
                // proceed flag is set.
                if (mobileActivity.shouldProceed) {
                    mobileActivity.proceed();
                }
                return;
            case 20:
                com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity abhaActivity = (com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity) this.b_2;
                abhaActivity.progressView.setVisibility(8);
                Toast.makeText(abhaActivity, "Unable to link ABHA with Your CR Number. Please try again later.", 0).show();
                if (abhaActivity.shouldProceed) {
                    abhaActivity.proceed();
                }
                return;
            case 21:
                PaymentStatusActivity paymentStatusActivity = (PaymentStatusActivity) this.b_2;
                paymentStatusActivity.getClass();
                volleyError.toString();
                Toast.makeText(paymentStatusActivity, "Error: " + volleyError.getMessage(), 0).show();
                return;
            case 22:
                com.lanrano.aiimsgeneric.util.ErrorHandler.handle(((com.lanrano.aiimsgeneric.Appointment.AppointmentScreen) this.b_2).context, volleyError);
                return;
            case 23:
                PaymentStatus paymentStatus = (PaymentStatus) this.b_2;
                paymentStatus.getClass();
                volleyError.toString();
                Toast.makeText(paymentStatus, "Error: " + volleyError.getMessage(), 0).show();
                return;
            case 25:
                com.lanrano.aiimsgeneric.DoctorLogin.DoctorFragment doctorFragment = (com.lanrano.aiimsgeneric.DoctorLogin.DoctorFragment) this.b_2;
                doctorFragment.hideProgress();
                com.lanrano.aiimsgeneric.util.ErrorHandler.handle(doctorFragment.getActivity(), volleyError);
                return;
            case 26:
                DrugAvailabilityActivity drugAvailabilityActivity = (DrugAvailabilityActivity) this.b_2;
                drugAvailabilityActivity.progressView.setVisibility(8);
                com.lanrano.aiimsgeneric.util.ErrorHandler.handle(drugAvailabilityActivity, volleyError);
                return;
            case 28:
                com.lanrano.aiimsgeneric.LabReports.ReportListAdapter reportListAdapter = (com.lanrano.aiimsgeneric.LabReports.ReportListAdapter) this.b_2;
                reportListAdapter.progressView.setVisibility(8);
                Toast.makeText(reportListAdapter.context, "Unable to connect", 0).show();
                return;
            // Any a_3 not listed is handled as a login screen error.
            default:
                LoginMainScreenActivity loginMainScreenActivity = (LoginMainScreenActivity) this.b_2;
                loginMainScreenActivity.progressView.setVisibility(8);
                boolean isTimeout = volleyError instanceof TimeoutError;
                String message = "An unknown error occurred.";
                // Timeouts and missing connections share one message; any other unmatched error
                // type keeps the generic message.
                if (!isTimeout && !(volleyError instanceof NoConnectionError)) {
                    if (volleyError instanceof AuthFailureError) {
                        message = "Authentication failed. Please check your credentials.";
                    } else if (volleyError instanceof ServerError) {
                        message = "Server error. Please try again later.";
                    } else if (volleyError instanceof NetworkError) {
                        message = "Network issue detected. Please check your connection.";
                    } else if (volleyError instanceof ParseError) {
                        message = "Response parsing error. Please report this issue.";
                    }
                } else {
                    message = "Network error. Please check your internet connection.";
                }
                NetworkResponse networkResponse = volleyError.networkResponse;
                String displayMessage = message;
                // A JSON "message" field in the response body overrides the chosen text; a body
                // that is not valid JSON is ignored and the chosen text remains.
                if (networkResponse != null && networkResponse.data != null) {
                    try {
                        JSONObject body = new JSONObject(new String(volleyError.networkResponse.data, "UTF-8"));
                        if (body.has("message")) {
                            displayMessage = body.getString("message");
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                Toast.makeText(loginMainScreenActivity, displayMessage, 1).show();
                // Re-enables the login button so the user can retry after any failure.
                loginMainScreenActivity.loginButton.setEnabled(true);
                return;
        }
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject;
        String abNegative;
        BloodStockActivity bloodStockActivity = (BloodStockActivity) this.b_2;
        String body = (String) response;
        bloodStockActivity.progressCardView.setVisibility(8);
        ArrayList stockList = new ArrayList();
        try {
            // Only the first object in the response array is read; an empty array throws
            // JSONException, which the catch at the end absorbs.
            jsonObject = new JSONArray(body).getJSONObject(0);
            // Each "###" is turned into a comma before splitting, so both act as separators; entry
            // 0 is taken as the hospital name and the last entry as the update time.
            String[] details = jsonObject.getString("hospitalDetails").replaceAll("\\###", ",").split(",");
            for (int i = 0; i < details.length; i++) {
                // Entries containing "Phone:" or "Email:" have that label stripped and are shown
                // as the contact value; if several match, the last one wins.
                if (details[i].contains("Phone:")) {
                    bloodStockActivity.phone = details[i].replace("Phone:", "");
                    bloodStockActivity.phoneView.setText(bloodStockActivity.phone);
                }
                if (details[i].contains("Email:")) {
                    bloodStockActivity.email = details[i].replace("Email:", "");
                    bloodStockActivity.emailView.setText(bloodStockActivity.email);
                }
            }
            bloodStockActivity.hospitalNameView.setText(details[0]);
            bloodStockActivity.addressView.setText("12 Example Road \nNear Central Park,Sample Hospital,Sampletown,Example State");
            bloodStockActivity.lastUpdatedView.setText("Last Updated : " + details[details.length - 1]);
            bloodStockActivity.emailView.setOnClickListener(new com.lanrano.aiimsgeneric.BloodStock.BloodStockClickListener(bloodStockActivity, 0));
            bloodStockActivity.phoneView.setOnClickListener(new com.lanrano.aiimsgeneric.BloodStock.BloodStockClickListener(bloodStockActivity, 1));
            if (jsonObject.has("Whole Blood")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Whole Blood"));
                // "ABneg" is optional and defaults to an empty string, but every other group key
                // is required, and a missing one throws and cancels the whole list.
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Whole Blood", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Bombay Blood Group")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Bombay Blood Group"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Bombay Blood Group", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Cryo Poor Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Cryo Poor Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Cryo Poor Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Cryoprecipitate")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Cryoprecipitate"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Cryoprecipitate", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Fresh Frozen Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Fresh Frozen Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Fresh Frozen Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Packed Red Blood Cells")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Packed Red Blood Cells"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Packed Red Blood Cells", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Platelet Concentrate")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Platelet Concentrate"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Platelet Concentrate", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Platelet Poor Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Platelet Poor Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Platelet Poor Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Platelet Rich Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Platelet Rich Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Platelet Rich Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Single Donor Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Single Donor Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Single Donor Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Single Donor Platelet")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Single Donor Platelet"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Single Donor Platelet", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Washed Blood Cell")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Washed Blood Cell"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Washed Blood Cell", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            // The adapter is set only when parsing succeeds, so on any JSON error the list view
            // keeps its earlier contents.
            com.lanrano.aiimsgeneric.BloodStock.adapter.BloodStockAdapter bloodStockAdapter = new com.lanrano.aiimsgeneric.BloodStock.adapter.BloodStockAdapter(bloodStockActivity, stockList, 0);
            bloodStockActivity.listView.setAdapter(bloodStockAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
