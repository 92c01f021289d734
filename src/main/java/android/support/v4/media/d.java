package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.giphy.sdk.ui.views.dialogview.o;
import com.google.android.material.datepicker.m;
import com.google.android.material.l;
import com.google.common.base.j;
import com.payu.custombrowser.Bank;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Eight untyped slots whose meaning depends on which constructor filled them. Code reading a slot
 * must know which constructor built the instance.
 */
public final class d {
    public Object b_2;
    public Object c;
    public Object a;
    public Object h;
    public Object g;
    public Object e;
    public Object d;
    public Object f;

    public d() {
        // c() hands h to the wrapper constructor as its InvocationHandler.
        this.h = new com.learnium.RNDeviceInfo.c(this, 1);
    }

    public d(Context context) {
        // Each style id falls back to 0 when the attribute is missing from the resolved calendar
        // style.
        int resolveOrThrow = o.Q(context, m.class.getCanonicalName(), com.google.android.material.b.materialCalendarStyle).data;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(resolveOrThrow, l.MaterialCalendar);
        this.a = androidx.camera.camera2.internal.concurrent.a_2.a(context, obtainStyledAttributes.getResourceId(l.MaterialCalendar_dayStyle, 0));
        this.g = androidx.camera.camera2.internal.concurrent.a_2.a(context, obtainStyledAttributes.getResourceId(l.MaterialCalendar_dayInvalidStyle, 0));
        this.b_2 = androidx.camera.camera2.internal.concurrent.a_2.a(context, obtainStyledAttributes.getResourceId(l.MaterialCalendar_daySelectedStyle, 0));
        this.c = androidx.camera.camera2.internal.concurrent.a_2.a(context, obtainStyledAttributes.getResourceId(l.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList rangeFillColors = com.google.android.gms.common.wrappers.b.u(context, obtainStyledAttributes, l.MaterialCalendar_rangeFillColor);
        this.d = androidx.camera.camera2.internal.concurrent.a_2.a(context, obtainStyledAttributes.getResourceId(l.MaterialCalendar_yearStyle, 0));
        this.e = androidx.camera.camera2.internal.concurrent.a_2.a(context, obtainStyledAttributes.getResourceId(l.MaterialCalendar_yearSelectedStyle, 0));
        this.f = androidx.camera.camera2.internal.concurrent.a_2.a(context, obtainStyledAttributes.getResourceId(l.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        this.h = paint;
        paint.setColor(rangeFillColors.getDefaultColor());
        // The typed array is recycled only after the last attribute read. Reading from it after
        // this call is not allowed.
        obtainStyledAttributes.recycle();
    }

    public d(ViewGroup viewGroup, View view, View view2, View view3, View view4, TextView textView, ViewGroup viewGroup2, RecyclerView recyclerView) {
        this.a = viewGroup;
        this.b_2 = view;
        this.c = view2;
        this.d = view3;
        this.e = view4;
        this.f = textView;
        this.g = viewGroup2;
        this.h = recyclerView;
    }

    /**
     * All slots stay null, so the instance can be filled field by field as a builder.
     */
    public d(int i) {
    }

    public final void a(Context context, String str, String str2, String str3, String str4) {
        synchronized (com.payu.custombrowser.util.d.class) {
        }
        BaseAnalytics analytics = j.b(context);
        com.payu.custombrowser.bean.b customBrowserConfig = com.payu.custombrowser.bean.b.SINGLETON;
        // The callback in a is replaced only when the shared config holds a non-null one.
        // Otherwise the earlier value stays.
        if (!(customBrowserConfig.getPayuCustomBrowserCallback() == null)) {
            this.a = customBrowserConfig.getPayuCustomBrowserCallback();
        }
        try {
            c();
            // If c() could not build the wrapper, b_2 keeps its earlier value. When that is null,
            // getClass throws and the not-available event is logged.
            Method method = this.b_2.getClass().getMethod("checkForPaymentAvailability", new Class[]{Context.class, String.class, String.class, String.class, String.class});
            Object obj = this.b_2;
            // The arguments are passed as str, str3, str4, str2, not in parameter order.
            method.invoke(obj, new Object[]{context, str, str3, str4, str2});
            analytics.log(com.payu.custombrowser.util.b.d(context, "cb_loader_type", d.class.getCanonicalName() + "PaymentOptionAvailability", "", Bank.keyAnalytics, Bank.transactionID, ""));
        } catch (Exception e) {
            e.getMessage();
            synchronized (com.payu.custombrowser.util.d.class) {
            }
            analytics.log(com.payu.custombrowser.util.b.d(context, "cb_loader_type", d.class.getCanonicalName() + "PaymentOptionAvailability_notavailable", "", Bank.keyAnalytics, Bank.transactionID, ""));
        }
    }

    public final void b(Context context, String str, String str2, String str3, String str4, String str5) {
        try {
            ((PayUAnalytics) this.c).log(com.payu.custombrowser.util.b.d(context.getApplicationContext(), str, str2, str3, str4, str5, str3));
        } catch (Exception e) {
            e.getMessage();
            synchronized (com.payu.custombrowser.util.d.class) {
            }
        }
    }

    public final void c() {
        try {
            // The UPI wrapper class is looked up by name at runtime.
            Class<?> loadClass = d.class.getClassLoader().loadClass("com.payu.upisdk.UpiWrapper");
            Constructor<?> declaredConstructor = loadClass.getDeclaredConstructor(new Class[]{InvocationHandler.class});
            // The constructor may be non-public, so access is opened before newInstance.
            declaredConstructor.setAccessible(true);
            this.b_2 = declaredConstructor.newInstance(new Object[]{(InvocationHandler) this.h});
            synchronized (com.payu.custombrowser.util.d.class) {
            }
        } catch (Exception e) {
            e.getMessage();
            synchronized (com.payu.custombrowser.util.d.class) {
            }
        }
    }
}
