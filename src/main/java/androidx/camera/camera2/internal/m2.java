package androidx.camera.camera2.internal;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.example.aiims_rx_creation.Nurse.DrugListState;
import com.example.aiims_rx_creation.Nurse.EVisitRequest;
import com.example.aiims_rx_creation.Nurse.VisitBottomSheet;
import com.example.aiims_rx_creation.Nurse.VisitErrorListener;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Four untyped slots. Each method casts them to its own types, so an instance works only for the
 * interface it was built for.
 */
public final class m2 implements androidx.concurrent.futures.j, androidx.core.os.c, Response.Listener, com.google.android.datatransport.runtime.scheduling.persistence.i, com.payu.india.Interfaces.c {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public m2(Object obj, Object obj2, Object obj3, Object obj4) {
        this.a = obj;
        this.b = obj2;
        this.c = obj3;
        this.d = obj4;
    }

    @Override // androidx.concurrent.futures.j
    public final Object i(androidx.concurrent.futures.i completer) throws androidx.camera.camera2.internal.compat.a_2, androidx.camera.core.impl.t0 {
        n2 captureSession = (n2) this.a;
        List list = (List) this.b;
        androidx.camera.camera2.internal.compat.i deviceCompat = (androidx.camera.camera2.internal.compat.i) this.c;
        androidx.camera.camera2.internal.compat.params.t sessionConfiguration = (androidx.camera.camera2.internal.compat.params.t) this.d;
        synchronized (captureSession.a) {
            // Same monitor as the outer block; Java locks are reentrant, so this does not
            // deadlock.
            synchronized (captureSession.a) {
                List list2 = captureSession.k;
                if (list2 != null) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        ((androidx.camera.core.impl.u0) it.next()).b();
                    }
                    captureSession.k = null;
                }
            }
            // An empty list skips the loop, and k becomes that empty list.
            if (!list.isEmpty()) {
                int i = 0;
                while (true) {
                    try {
                        ((androidx.camera.core.impl.u0) list.get(i)).d();
                        i++;
                        if (i >= list.size()) {
                            break;
                        }
                    } catch (androidx.camera.core.impl.t0 e) {
                        // Example: with three entries and d() failing at index 2, b() runs on
                        // index 1 and then index 0. The failing entry gets no b().
                        for (int i2 = i - 1; i2 >= 0; i2--) {
                            ((androidx.camera.core.impl.u0) list.get(i2)).b();
                        }
                        throw e;
                    }
                }
            }
            captureSession.k = list;
            // i must still be null; the completer is stored once per session.
            com.giphy.sdk.ui.views.dialogview.j.m("The openCaptureSessionCompleter can only set once!", captureSession.i == null);
            captureSession.i = completer;
            ((com.google.mlkit.common.internal.model.a_2) deviceCompat.a).n(sessionConfiguration);
            // The returned string only describes the future.
            return "openCaptureSession[session=" + captureSession + "]";
        }
    }

    @Override // androidx.core.os.c
    public final void b() {
        View view = (View) this.a;
        androidx.fragment.app.j transitionInfo = (androidx.fragment.app.j) this.b;
        androidx.fragment.app.f callback = (androidx.fragment.app.e) this.c;
        androidx.fragment.app.y1 operation = (androidx.fragment.app.y1) this.d;
        view.clearAnimation();
        transitionInfo.a_3.endViewTransition(view);
        callback.a();
        // Level 2 is Log.VERBOSE, so the operation is only formatted when verbose logging is on.
        if (Log.isLoggable("FragmentManager", 2)) {
            operation.toString();
        }
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.i
    public final Object apply(Object obj) {
        com.google.android.datatransport.runtime.scheduling.persistence.k store = (com.google.android.datatransport.runtime.scheduling.persistence.k) this.a;
        String str = (String) this.b;
        Map map = (Map) this.c;
        com.google.firebase.messaging.t target = (com.google.firebase.messaging.t) this.d;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        com.google.android.datatransport.c encoding = com.google.android.datatransport.runtime.scheduling.persistence.k.f;
        // Throws NullPointerException right away if store is null.
        store.getClass();
        // No selection arguments are bound, so str must be complete SQL.
        return (com.google.android.datatransport.runtime.firebase.transport.a_2) com.google.android.datatransport.runtime.scheduling.persistence.k.k(sQLiteDatabase.rawQuery(str, new String[0]), new androidx.camera.core.processing.d(store, map, target));
    }

    @Override // com.payu.india.Interfaces.c
    public final void d(HashMap hashMap) {
        com.google.android.exoplayer2.extractor.ts.w payuHelper = (com.google.android.exoplayer2.extractor.ts.w) this.a;
        com.payu.india.Model.QuickPay.a_2 quickPayData = (com.payu.india.Model.QuickPay.a_2) this.b;
        com.payu.india.Interfaces.b listener = (com.payu.india.Interfaces.b) this.c;
        HashMap hashMap2 = (HashMap) this.d;
        payuHelper.getClass();
        // The parameters received in this callback are stored under payuHelper.b_2 before the task
        // starts.
        com.payu.india.Payu.g.c().d((String) payuHelper.b_2, hashMap);
        ((com.payu.india.Model.h0) payuHelper.c_2).d(quickPayData.j());
        // The task is given the single h0 from payuHelper.c_2, already updated with
        // quickPayData.j().
        new com.payu.india.Tasks.b(listener, hashMap2).execute(new com.payu.india.Model.h0[]{(com.payu.india.Model.h0) payuHelper.c_2});
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        VisitBottomSheet visitBottomSheet = (VisitBottomSheet) this.a;
        String str = (String) this.b;
        String str2 = (String) this.c;
        String str3 = (String) this.d;
        String str4 = (String) obj;
        int i = VisitBottomSheet.DEFAULT_CODE;
        visitBottomSheet.hideProgress();
        try {
            // Turns text decoded as ISO-8859-1 back into its raw bytes and decodes them as UTF-8.
            // ISO-8859-1 maps bytes to chars one to one. Example: UTF-8 bytes C3 A9 read as
            // Latin-1 give "Ã©", and this line restores "é".
            str4 = new String(str4.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JSONObject jSONObject = new JSONObject(str4);
            String string = jSONObject.getString("success");
            // Only "1" goes on to the second request. "0" shows the server message; any other
            // value is shown as it is.
            if (string.equalsIgnoreCase("1")) {
                String string2 = jSONObject.getString("unique_evisit_no");
                // The results are discarded, but each getString still throws JSONException if its
                // key is missing. Every listed field is therefore required before a request is
                // sent.
                jSONObject.getString("dept_code");
                jSONObject.getString("unit_code");
                String string5 = jSONObject.getString("p_hgstr_visit_reason");
                String string6 = jSONObject.getString("p_is_paid");
                jSONObject.getString("p_tariff_id");
                jSONObject.getString("p_amount_collected");
                jSONObject.getString("p_payment_ref_no");
                jSONObject.getString("message");
                visitBottomSheet.progressCard.setVisibility(0);
                // Flag 16 is FLAG_NOT_TOUCHABLE, so the window ignores touches while the second
                // request runs. This handler does not clear it.
                visitBottomSheet.requireActivity().getWindow().setFlags(16, 16);
                // Argument order matters: str, is-paid, visit reason, visit number, then str2.
                // str3 goes only to the success listener.
                EVisitRequest eVisitRequest = new EVisitRequest(visitBottomSheet, ApiConfig.EVISIT_URL, new DrugListState(0, visitBottomSheet, str3), new VisitErrorListener(visitBottomSheet, 1), str, string6, string5, string2, str2);
                AppHelper.getInstance(visitBottomSheet.context).addToRequestQueue(eVisitRequest);
            } else if (string.equalsIgnoreCase("0")) {
                visitBottomSheet.showAlert(jSONObject.getString("message"), "eVisit Unsuccessful");
            } else {
                visitBottomSheet.showAlert(string, "eVisit Unsuccessful");
            }
        } catch (JSONException e) {
            visitBottomSheet.hideProgress();
            e.printStackTrace();
            // A body that is not valid JSON, or lacks a required key, is shown as the alert text,
            // with the exception message as the title.
            visitBottomSheet.showAlert(str4, e.getLocalizedMessage());
        }
    }
}
