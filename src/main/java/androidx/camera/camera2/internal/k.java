/*
 * Packs a selector, an int and a target object into one Runnable so that thirteen unrelated
 * deferred actions can share it. run switches on the selector, casts the target to the type that
 * branch expects and applies the int to it. The two constructors fill the same three fields and
 * differ only in argument order. Some branches also read static fields of other classes, such as a
 * callback or a feature flag.
 */
package androidx.camera.camera2.internal;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.uimanager.ViewManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.ui.model.adapters.NetBankingAdapter;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Runs one of several deferred actions, selected by {@link #a}, on the target {@link #c_2}
 * with the int argument {@link #b_2}.
 */
public final class k implements Runnable {
    /**
     * Values 0 to 11 pick a case, and every other value takes the default branch.
     */
    public final int a;
    public final int b_2;
    /**
     * Its runtime type must match what the selector's branch casts to, otherwise run throws
     * ClassCastException.
     */
    public final Object c_2;

    /**
     * Same result as the other constructor with value and target swapped in the argument list, and
     * mode is always last.
     */
    public k(int value, Object target, int mode) {
        this.a = mode;
        this.b_2 = value;
        this.c_2 = target;
    }

    /**
     * Lets callers pass the target first, and the stored fields end up identical to the other
     * constructor's.
     */
    public k(Object target, int value, int mode) {
        this.a = mode;
        this.c_2 = target;
        this.b_2 = value;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((androidx.camera.core.impl.j) this.c_2).a(this.b_2);
                return;
            case 1:
                LinkedHashSet sessions = (LinkedHashSet) this.c_2;
                int state = this.b_2;
                int sharedState = m1.c;
                Iterator it = sessions.iterator();
                while (it.hasNext()) {
                    o2 session = (o2) ((n2) it.next());
                    // Only state 5 does any work, and for any other state each session is just
                    // dereferenced, so a null element still throws.
                    if (state == 5) {
                        // The l() and q checks and the surface loop all run while holding the
                        // session's p lock, so q is read only under that lock.
                        synchronized (session.p) {
                            if (session.l() && session.q != null) {
                                o2.r();
                                for (androidx.camera.core.impl.u0 surface : (List<androidx.camera.core.impl.u0>) session.q) {
                                    surface.a();
                                }
                            }
                        }
                    } else {
                        session.getClass();
                    }
                }
                return;
            case 2:
                ((androidx.camera.core.impl.utils.i) this.c_2).z(this.b_2);
                return;
            case 3:
                com.facebook.react.uimanager.h0 rootViewTarget = (com.facebook.react.uimanager.h0) this.c_2;
                // The label is recorded with the int before the touch handler h is built.
                com.payu.gpay.utils.c.p(this.b_2, "pre_rootView.onAttachedToReactInstance");
                com.facebook.react.c0 rootView = (com.facebook.react.c0) rootViewTarget;
                rootView.getClass();
                rootView.h = new com.facebook.react.uimanager.i(rootView);
                // The pointer-event handler i_2 is created only when the flag is on, and otherwise
                // it is left as it was.
                if (ReactFeatureFlags.dispatchPointerEvents) {
                    rootView.i_2 = new com.facebook.react.uimanager.h(rootView);
                    return;
                }
                return;
            case 4:
                com.facebook.react.jstasks.b taskTarget = (com.facebook.react.jstasks.b) this.c_2;
                WeakHashMap instances = com.facebook.react.jstasks.b.f;
                taskTarget.a(this.b_2);
                return;
            case 5:
                for (ViewManager onSurfaceStopped : (List<ViewManager>) this.c_2) {
                    onSurfaceStopped.onSurfaceStopped(this.b_2);
                }
                return;
            case 6:
                com.facebook.react.views.debuggingoverlay.a_2 overlay = (com.facebook.react.views.debuggingoverlay.a_2) this.c_2;
                int id = this.b_2;
                // The id is removed from both b and c before invalidate, so the next redraw no
                // longer includes it.
                overlay.b.remove(Integer.valueOf(id));
                overlay.c.remove(Integer.valueOf(id));
                overlay.invalidate();
                return;
            case 7:
                com.google.android.exoplayer2.d focusManager = (com.google.android.exoplayer2.d) ((com.brentvatne.exoplayer.t) this.c_2).c;
                focusManager.getClass();
                int focusChange = this.b_2;
                // The values -3 and -2 share a path: -2, or -3 when attributes exist with a equal
                // to 1, calls b(0) then d(2), while any other -3 calls d(3) alone.
                if (focusChange == -3 || focusChange == -2) {
                    if (focusChange != -2) {
                        com.google.android.exoplayer2.audio.f attributes = focusManager.d_3;
                        if (attributes == null || attributes.a != 1) {
                            focusManager.d(3);
                            return;
                        }
                    }
                    focusManager.b(0);
                    focusManager.d(2);
                    return;
                } else if (focusChange != -1) {
                    if (focusChange != 1) {
                        com.google.android.exoplayer2.util.m.f();
                        return;
                    } else {
                        focusManager.d(1);
                        focusManager.b(1);
                        return;
                    }
                } else {
                    focusManager.b(-1);
                    focusManager.a();
                    return;
                }
            case 8:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.c_2;
                // When the referenced view is gone, nothing is done.
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.z(this.b_2, view, false);
                    return;
                }
                return;
            case 9:
                String message = (String) this.c_2;
                com.payu.otpassist.apis.b otpApi = com.payu.otpassist.apis.b.a_3;
                // The callback comes from a static field, and when it is unset the error is
                // dropped. The int is turned into the code string, so 7 becomes "7".
                PayUOtpAssistCallback callback = com.android.installreferrer.api.c.a;
                if (callback != null) {
                    callback.onError(String.valueOf(this.b_2), message);
                    return;
                }
                return;
            case 10:
                NetBankingAdapter.b((NetBankingAdapter) this.c_2, this.b_2);
                return;
            case 11:
                Window window = (Window) this.c_2;
                View decorView = window.getDecorView();
                androidx.core.view.o2 insetsController = new androidx.core.view.o2(window, decorView);
                int color = this.b_2;
                // Perceived luminance of the color; light backgrounds get light-mode bars.
                double luminance = (((double) Color.red(color)) * 0.299d) + (((double) Color.green(color)) * 0.587d) + (((double) Color.blue(color)) * 0.114d);
                // Example: white gives luminance 255, so 1 - 1 = 0 is below 0.5 and isLight is
                // true. Black gives 1 and false, and gray 128 gives about 0.498, still light.
                boolean isLight = 1 - (luminance / 255) < 0.5d;
                insetsController.a.p(isLight);
                return;
            default:
                com.wdullaer.materialdatetimepicker.date.k pickerList = (com.wdullaer.materialdatetimepicker.date.k) this.c_2;
                int pickerConstant = com.wdullaer.materialdatetimepicker.date.k.H0;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) pickerList.getLayoutManager();
                // x takes the int and y is reset to 0, and when a saved state z exists its a is
                // set to -1 before B0 is called.
                linearLayoutManager.x = this.b_2;
                linearLayoutManager.y = 0;
                androidx.recyclerview.widget.j0 savedState = linearLayoutManager.z;
                if (savedState != null) {
                    savedState.a = -1;
                }
                linearLayoutManager.B0();
                pickerList.m0(pickerList.C0);
                com.wdullaer.materialdatetimepicker.date.j listener = pickerList.F0;
                // The listener, if present, gets the same int only after the list has been
                // updated.
                if (listener != null) {
                    ((com.wdullaer.materialdatetimepicker.date.i) listener).a(this.b_2);
                }
                return;
        }
    }
}
