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
public final class EStampingErrorListener implements OnFailureListener, Response.ErrorListener, androidx.activity.result.ActivityResultCallback, i, com.google.android.exoplayer2.g, j, Provider {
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
            default: {
                // Default: reads column 0 of every remaining row as bytes and joins them in row
                // order. For example, rows of 3 and 5 bytes give an 8-byte array, with the second
                // row starting at offset 3. An empty cursor yields a zero-length array, and a NULL
                // blob throws at blob.length.
                final Cursor cursor = (Cursor)o;
                final com.google.android.datatransport.c tag = k.f;
                final ArrayList chunks = new ArrayList();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    final byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                // Sizes are summed in the first pass so the result is allocated once. The total is
                // an int and must stay below Integer.MAX_VALUE.
                final byte[] merged = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < chunks.size(); ++i) {
                    final byte[] chunk = (byte[]) chunks.get(i);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
            }
            // Advances the cursor and reports whether a row exists; the row itself is not read.
            case 16: {
                return ((Cursor)o).moveToNext();
            }
            // True when the query returned at least one row; the cursor position is left
            // untouched.
            case 15: {
                final Cursor cursor = (Cursor)o;
                final com.google.android.datatransport.c tag = k.f;
                return cursor.getCount() > 0;
            }
            // Returns the first row's column 0 as a Long, or null when there are no rows. Kind 11
            // differs only by returning 0L, so callers of kind 14 must handle null.
            case 14: {
                final Cursor cursor = (Cursor)o;
                final com.google.android.datatransport.c tag = k.f;
                if (cursor.moveToNext()) {
                    return cursor.getLong(0);
                }
                return null;
            }
            // Builds one entry per row from columns 1 to 3, matching the column order of kind 9's
            // query; column 0 is selected there but not read. Extras are Base64 text decoded with
            // flag 0, and a SQL NULL stays null rather than becoming an empty array.
            case 13: {
                final Cursor cursor = (Cursor)o;
                final com.google.android.datatransport.c tag = k.f;
                final ArrayList contexts = new ArrayList();
                while (cursor.moveToNext()) {
                    final androidx.appcompat.app.f builder = com.google.android.datatransport.runtime.j.a();
                    builder.X(cursor.getString(1));
                    builder.Y(com.google.android.datatransport.runtime.util.a_2.b(cursor.getInt(2)));
                    final String extras = cursor.getString(3);
                    builder.c_2 = extras == null ? null : Base64.decode(extras, 0);
                    contexts.add(builder.r());
                }
                return contexts;
            }
            // Kinds 12 and 10 never return normally. They wrap the argument as the cause of a
            // timeout exception, so o must be a Throwable here, not a cursor.
            case 12: {
                final com.google.android.datatransport.c tag = k.f;
                throw new com.google.android.datatransport.runtime.synchronization.a_2("Timed out while trying to acquire the lock.", (Throwable)o);
            }
            // An empty result and a stored zero both come back as 0L and cannot be told apart.
            case 11: {
                final Cursor cursor = (Cursor)o;
                final com.google.android.datatransport.c tag = k.f;
                if (cursor.moveToNext()) {
                    return cursor.getLong(0);
                }
                return 0L;
            }
            case 10: {
                final com.google.android.datatransport.c tag = k.f;
                throw new com.google.android.datatransport.runtime.synchronization.a_2("Timed out while trying to open db.", (Throwable)o);
            }
            // Lists each transport context that has at least one event; DISTINCT drops the repeats
            // the join gives for contexts with several events. The rows go to a kind-13 instance,
            // which depends on this column order.
            case 9: {
                final SQLiteDatabase database = (SQLiteDatabase)o;
                final com.google.android.datatransport.c tag = k.f;
                return (List) k.k(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM " + "transport_contexts" + " AS t, events AS e WHERE e.context_id = t._id", new String[0]), new EStampingErrorListener(13));
            }
        }
    }

    /**
     * Keys are field numbers written in base 36: Integer.toString(10, 36) is "a" and
     * Integer.toString(1000, 36) is "rs". They must match the keys used by whatever wrote the
     * bundle.
     */
    @Override
    public h b(final Bundle bundle) {
        switch (this.kind) {
            default: {
                // CharSequence keys read as null when absent. Int and boolean fields are set only
                // when their key is present, so the builder's own defaults survive a missing key.
                final k1 emptyMetadata = k1.G;
                final j1 builder = new j1();
                builder.a = bundle.getCharSequence(Integer.toString(0, 36));
                builder.b = bundle.getCharSequence(Integer.toString(1, 36));
                builder.c = bundle.getCharSequence(Integer.toString(2, 36));
                builder.d = bundle.getCharSequence(Integer.toString(3, 36));
                builder.e = bundle.getCharSequence(Integer.toString(4, 36));
                builder.f = bundle.getCharSequence(Integer.toString(5, 36));
                builder.g = bundle.getCharSequence(Integer.toString(6, 36));
                final byte[] artworkData = bundle.getByteArray(Integer.toString(10, 36));
                // Checking containsKey keeps an absent type as null instead of getInt's 0.
                final Integer artworkDataType = bundle.containsKey(Integer.toString(29, 36))
                        ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36))) : null;
                // The artwork bytes are cloned so the built object does not share the array held
                // by the bundle.
                builder.j = artworkData != null ? (byte[]) artworkData.clone() : null;
                builder.k = artworkDataType;
                builder.l = (Uri) bundle.getParcelable(Integer.toString(11, 36));
                builder.w = bundle.getCharSequence(Integer.toString(22, 36));
                builder.x = bundle.getCharSequence(Integer.toString(23, 36));
                builder.y = bundle.getCharSequence(Integer.toString(24, 36));
                builder.B = bundle.getCharSequence(Integer.toString(27, 36));
                builder.C = bundle.getCharSequence(Integer.toString(28, 36));
                builder.D = bundle.getCharSequence(Integer.toString(30, 36));
                builder.E = bundle.getBundle(Integer.toString(1000, 36));
                // Keys 8 and 9 are nested bundles decoded by the same creator. A key that is
                // present but holds a null bundle leaves the field unset.
                final boolean containsKey = bundle.containsKey(Integer.toString(8, 36));
                final t ratingCreator = h2.a;
                if (containsKey) {
                    final Bundle ratingBundle = bundle.getBundle(Integer.toString(8, 36));
                    if (ratingBundle != null) {
                        builder.h = (h2) ratingCreator.b(ratingBundle);
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    final Bundle ratingBundle = bundle.getBundle(Integer.toString(9, 36));
                    if (ratingBundle != null) {
                        builder.i = (h2) ratingCreator.b(ratingBundle);
                    }
                }
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.m = bundle.getInt(Integer.toString(12, 36));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.n = bundle.getInt(Integer.toString(13, 36));
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    builder.o = bundle.getInt(Integer.toString(14, 36));
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.p = bundle.getBoolean(Integer.toString(15, 36));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.q = bundle.getInt(Integer.toString(16, 36));
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    builder.r = bundle.getInt(Integer.toString(17, 36));
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    builder.s = bundle.getInt(Integer.toString(18, 36));
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    builder.t = bundle.getInt(Integer.toString(19, 36));
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    builder.u = bundle.getInt(Integer.toString(20, 36));
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    builder.v = bundle.getInt(Integer.toString(21, 36));
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    builder.z = bundle.getInt(Integer.toString(25, 36));
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    builder.A = bundle.getInt(Integer.toString(26, 36));
                }
                return new k1(builder);
            }
            // All three fields are optional; missing keys give null.
            case 28: {
                final e1 emptyRequest = e1.c;
                final androidx.appcompat.app.f requestBuilder = new androidx.appcompat.app.f(27, 0);
                requestBuilder.b_2 = (Uri) bundle.getParcelable(Integer.toString(0, 36));
                requestBuilder.c_2 = bundle.getString(Integer.toString(1, 36));
                requestBuilder.d = bundle.getBundle(Integer.toString(2, 36));
                return new e1(requestBuilder);
            }
            // Missing longs default to Long.MIN_VALUE + 1 and missing floats to -Float.MAX_VALUE,
            // so an absent value can be told apart from 0.
            case 27: {
                return new b1(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                        bundle.getFloat(Integer.toString(3, 36), -3.4028235E38F),
                        bundle.getFloat(Integer.toString(4, 36), -3.4028235E38F));
            }
            // Start defaults to 0 and must be non-negative. End defaults to Long.MIN_VALUE, the
            // only negative end the condition accepts. Both conditions go through c.f before the
            // values are stored.
            case 26: {
                final EStampingErrorListener clippingCreator = w0.f;
                final v0 builder = new v0();
                final long startPosition = bundle.getLong(Integer.toString(0, 36), 0L);
                com.payu.gpay.utils.c.f(startPosition >= 0L);
                builder.a = startPosition;
                final long endPosition = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                com.payu.gpay.utils.c.f(endPosition == Long.MIN_VALUE || endPosition >= 0L);
                builder.b = endPosition;
                builder.c = bundle.getBoolean(Integer.toString(2, 36), false);
                builder.d = bundle.getBoolean(Integer.toString(3, 36), false);
                builder.e = bundle.getBoolean(Integer.toString(4, 36), false);
                return new x0(builder);
            }
            // A missing id becomes "". Each nested part falls back to its shared constant when its
            // bundle is absent, and the third i1 argument is always null.
            case 25: {
                final EStampingErrorListener mediaItemCreator = i1.g;
                final String mediaId = bundle.getString(Integer.toString(0, 36), "");
                mediaId.getClass();
                final Bundle liveBundle = bundle.getBundle(Integer.toString(1, 36));
                final b1 liveConfiguration = liveBundle == null ? b1.f : (b1) b1.g.b(liveBundle);
                final Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                final k1 mediaMetadata = metadataBundle == null ? k1.G : (k1) k1.H.b(metadataBundle);
                final Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                final x0 clipping = clippingBundle == null ? x0.g : (x0) w0.f.b(clippingBundle);
                final Bundle requestBundle = bundle.getBundle(Integer.toString(4, 36));
                final e1 requestMetadata = requestBundle == null ? e1.c : (e1) e1.d.b(requestBundle);
                return new i1(mediaId, clipping, null, liveConfiguration, mediaMetadata, requestMetadata);
            }
            case 24: {
                // Key 0 must hold 0; a missing key reads as -1 and fails the check. Key 2 is read
                // only when key 1 is true, and otherwise the no-argument s0 constructor is used.
                com.payu.gpay.utils.c.f(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                return bundle.getBoolean(Integer.toString(1, 36), false)
                        ? new s0(bundle.getBoolean(Integer.toString(2, 36), false)) : new s0();
            }
            case 23: {
                final r0 defaultFormat = r0.G;
                final q0 builder = new q0();
                if (bundle != null) {
                    // The class loader is set before the getParcelable calls for keys 8 and 13, so
                    // those parcelables can be unmarshalled.
                    final ClassLoader classLoader = com.payu.upisdk.util.a_2.class.getClassLoader();
                    final int sdkInt = d0.a_3;
                    bundle.setClassLoader(classLoader);
                }
                final String id = bundle.getString(Integer.toString(0, 36));
                final r0 defaults = r0.G;
                final String defaultId = defaults.a_3;
                // Every field here falls back to the matching value in r0.G when its key is
                // absent.
                builder.a = id == null ? defaultId : id;
                final String label = bundle.getString(Integer.toString(1, 36));
                builder.b = label == null ? defaults.b_2 : label;
                final String language = bundle.getString(Integer.toString(2, 36));
                builder.c = language == null ? defaults.c : language;
                builder.d = bundle.getInt(Integer.toString(3, 36), defaults.d);
                builder.e = bundle.getInt(Integer.toString(4, 36), defaults.e);
                builder.f = bundle.getInt(Integer.toString(5, 36), defaults.f);
                builder.g = bundle.getInt(Integer.toString(6, 36), defaults.g);
                final String codecs = bundle.getString(Integer.toString(7, 36));
                builder.h = codecs == null ? defaults.i : codecs;
                final com.google.android.exoplayer2.metadata.b metadata = (com.google.android.exoplayer2.metadata.b) bundle.getParcelable(Integer.toString(8, 36));
                builder.i = metadata == null ? defaults.j : metadata;
                final String containerMimeType = bundle.getString(Integer.toString(9, 36));
                builder.j = containerMimeType == null ? defaults.k : containerMimeType;
                final String sampleMimeType = bundle.getString(Integer.toString(10, 36));
                builder.k = sampleMimeType == null ? defaults.l : sampleMimeType;
                builder.l = bundle.getInt(Integer.toString(11, 36), defaults.m);
                final ArrayList initializationData = new ArrayList();
                int index = 0;
                // Initialization entries sit under consecutive keys starting at r0.d(0). Reading
                // stops at the first missing index, so a gap drops every later entry, and a
                // missing index 0 gives an empty list.
                while (true) {
                    final byte[] byteArray = bundle.getByteArray(r0.d(index));
                    if (byteArray == null) {
                        builder.m = initializationData;
                        builder.n = (l) bundle.getParcelable(Integer.toString(13, 36));
                        builder.o = bundle.getLong(Integer.toString(14, 36), defaults.p);
                        builder.p = bundle.getInt(Integer.toString(15, 36), defaults.q);
                        builder.q = bundle.getInt(Integer.toString(16, 36), defaults.r);
                        builder.r = bundle.getFloat(Integer.toString(17, 36), defaults.s);
                        builder.s = bundle.getInt(Integer.toString(18, 36), defaults.t);
                        builder.t = bundle.getFloat(Integer.toString(19, 36), defaults.u);
                        builder.u = bundle.getByteArray(Integer.toString(20, 36));
                        builder.v = bundle.getInt(Integer.toString(21, 36), defaults.w);
                        final Bundle colorInfoBundle = bundle.getBundle(Integer.toString(22, 36));
                        // Key 22 is decoded only when present; otherwise builder.w keeps its
                        // initial value.
                        if (colorInfoBundle != null) {
                            builder.w = (com.google.android.exoplayer2.video.b) com.google.android.exoplayer2.video.b.f.b(colorInfoBundle);
                        }
                        builder.x = bundle.getInt(Integer.toString(23, 36), defaults.y);
                        builder.y = bundle.getInt(Integer.toString(24, 36), defaults.z);
                        builder.z = bundle.getInt(Integer.toString(25, 36), defaults.A);
                        builder.A = bundle.getInt(Integer.toString(26, 36), defaults.B);
                        builder.B = bundle.getInt(Integer.toString(27, 36), defaults.C);
                        builder.C = bundle.getInt(Integer.toString(28, 36), defaults.D);
                        builder.D = bundle.getInt(Integer.toString(29, 36), defaults.E);
                        return new r0(builder);
                    }
                    initializationData.add(byteArray);
                    index++;
                }
            }
        }
    }

    /**
     * Every call creates a new manager instance. Kinds 0 to 17 select a React Native view manager;
     * any other kind gives the gesture-handler button manager.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            default: {
                return new RNGestureHandlerButtonViewManager();
            }
            case 17: {
                return new RNGestureHandlerRootViewManager();
            }
            case 16: {
                return new ReactModalHostManager();
            }
            case 15: {
                return new ReactImageManager();
            }
            case 14: {
                return new FrescoBasedReactTextInlineImageViewManager();
            }
            case 13: {
                return new SwipeRefreshLayoutManager();
            }
            case 12: {
                return new ReactSwitchManager();
            }
            case 11: {
                return new ReactScrollViewManager();
            }
            case 10: {
                return new ReactProgressBarViewManager();
            }
            case 9: {
                return new ReactHorizontalScrollContainerViewManager();
            }
            case 8: {
                return new ReactHorizontalScrollViewManager();
            }
            case 7: {
                return new ReactUnimplementedViewManager();
            }
            case 6: {
                return new ReactVirtualTextViewManager();
            }
            case 5: {
                return new ReactViewManager();
            }
            case 4: {
                return new ReactTextViewManager();
            }
            case 3: {
                return new ReactTextInputManager();
            }
            case 2: {
                return new ReactRawTextManager();
            }
            case 1: {
                return new ReactDrawerLayoutManager();
            }
            case 0: {
                return new DebuggingOverlayManager();
            }
        }
    }

    @Override
    public void invoke(final Object o) {
        // Kinds 20 and 21 call specific listener methods; every other kind calls B().
        switch (this.kind) {
            default: {
                ((b2)o).B();
                return;
            }
            case 21: {
                final b2 listener = (b2)o;
                final int ignored = h0.l0;
                listener.b(new p(2, 1003, new p0(1)));
                return;
            }
            case 20: {
                ((b2)o).h();
                return;
            }
        }
    }

    @Override
    public void onActivityResult(final Object o) {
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
