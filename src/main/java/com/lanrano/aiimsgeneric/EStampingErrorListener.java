package com.lanrano.aiimsgeneric;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.EncryptionUrls;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.facebook.react.views.debuggingoverlay.DebuggingOverlayManager;
import com.facebook.react.views.drawer.ReactDrawerLayoutManager;
import com.facebook.react.views.image.ReactImageManager;
import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.progressbar.ReactProgressBarViewManager;
import com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager;
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager;
import com.facebook.react.views.scroll.ReactScrollViewManager;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;
import com.facebook.react.views.switchview.ReactSwitchManager;
import com.facebook.react.views.text.ReactRawTextManager;
import com.facebook.react.views.text.ReactTextViewManager;
import com.facebook.react.views.text.ReactVirtualTextViewManager;
import com.facebook.react.views.text.frescosupport.FrescoBasedReactTextInlineImageViewManager;
import com.facebook.react.views.textinput.ReactTextInputManager;
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager;
import com.facebook.react.views.view.ReactViewManager;
import com.google.android.datatransport.runtime.scheduling.persistence.i;
import com.google.android.datatransport.runtime.scheduling.persistence.k;
import com.google.android.exoplayer2.b1;
import com.google.android.exoplayer2.b2;
import com.google.android.exoplayer2.drm.l;
import com.google.android.exoplayer2.e1;
import com.google.android.exoplayer2.h;
import com.google.android.exoplayer2.h0;
import com.google.android.exoplayer2.h2;
import com.google.android.exoplayer2.i1;
import com.google.android.exoplayer2.j1;
import com.google.android.exoplayer2.k1;
import com.google.android.exoplayer2.p;
import com.google.android.exoplayer2.p0;
import com.google.android.exoplayer2.q0;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.s0;
import com.google.android.exoplayer2.t;
import com.google.android.exoplayer2.util.d0;
import com.google.android.exoplayer2.util.j;
import com.google.android.exoplayer2.v0;
import com.google.android.exoplayer2.w0;
import com.google.android.exoplayer2.x0;
import com.google.android.gms.tasks.OnFailureListener;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.inject.Provider;

/**
 * One class stands in for many unrelated callbacks. Each method switches on kind, and the same
 * number means something different in each method. An instance is only meaningful through the
 * interface whose switch it was created for. Kinds no case lists fall to that method's default
 * branch.
 */
public final class EStampingErrorListener implements OnFailureListener, Response.ErrorListener, androidx.activity.result.b, i, com.google.android.exoplayer2.g, j, Provider {
    // Selects which of the merged callbacks this instance carries out.
    public final int kind;

    public EStampingErrorListener(final int kind) {
        this.kind = kind;
    }

    /**
     * Always returns true. The cast only enforces the argument type: any other type throws
     * ClassCastException, while null passes.
     */
    public boolean check(final Object o) {
        final com.facebook.cache.common.e key = (com.facebook.cache.common.e)o;
        final CancellationException cancellation = com.facebook.imagepipeline.core.g.l;
        return true;
    }

    @Override
    public Object apply(final Object o) {
        switch (this.kind) {
            // Advances the cursor and reports whether a row exists; the row itself is not read.
            case 16: {
                return ((Cursor)o).moveToNext();
            }
        }
    }




    @Override
    public void l(final Object o) {
        final Boolean granted = (Boolean) o;
        final int requestCode = DashboardActivity.NO_REQUEST_CODE;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        switch (this.kind) {
            default: {
                final int requestCode = DashboardActivity.NO_REQUEST_CODE;
                volleyError.getMessage();
                return;
            }
            case 3: {
                final String keyUrl = EncryptionUrls.GET_KEY_URL;
                return;
            }
        }
    }

    /**
     * Kinds 0 and 1 produce no output; every other kind prints the stack trace.
     */
    @Override
    public void onFailure(final Exception ex) {
        switch (this.kind) {
            default: {
                ex.printStackTrace();
                return;
            }
            case 1: {
                final int requestCode = SplashScreen.updateRequestCode;
                return;
            }
            case 0: {
                final int requestCode = SplashScreen.updateRequestCode;
                return;
            }
        }
    }
}
