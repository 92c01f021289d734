package androidx.camera.core.processing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.z;
import androidx.appcompat.widget.w;
import androidx.camera.camera2.internal.r1;
import androidx.camera.core.a0;
import androidx.camera.core.a2;
import androidx.camera.core.b2;
import androidx.camera.core.impl.c0;
import androidx.camera.core.impl.e0;
import androidx.camera.core.m1;
import androidx.camera.view.PreviewView;
import androidx.camera.view.x;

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
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.payu.checkoutpro.models.b0;
import com.payu.india.Model.h0;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback object; the behaviour of each callback is chosen by the type code in {@link #a}.
public final class d implements androidx.concurrent.futures.j, a2, androidx.core.os.c, Response.Listener, com.facebook.react.views.modal.g, com.google.android.datatransport.runtime.synchronization.b, com.google.android.datatransport.runtime.scheduling.persistence.i, Continuation, com.payu.india.Interfaces.c {
   /**
    * Type code fixed at construction. Each callback method switches on it, and any code a method
    * does not list falls to that method's default branch.
    */
   public final int a;
   public final Object d_3;
   public final Object c_2;
   public final Object b_2;

   /**
    * Always type 21, which apply() handles in its default branch. The map goes to c_2 and the
    * builder to b_2, matching how that branch reads third and second.
    */
   public d(com.google.android.datatransport.runtime.scheduling.persistence.k eventStore, Map droppedByName, com.google.firebase.messaging.t metricsBuilder) {
      a = 21;
      this.d_3 = eventStore;
      this.c_2 = droppedByName;
      this.b_2 = metricsBuilder;
   }

   @Override
   public final void a(androidx.camera.core.k transformationInfo) {
      androidx.camera.view.h listener = (androidx.camera.view.h) this.d_3;
      e0 cameraInfo = (e0) this.b_2;
      b2 surfaceRequest = (b2) this.c_2;
      listener.getClass();
      Objects.toString(transformationInfo);
      com.facebook.drawee.backends.pipeline.b.E("PreviewView");
      Integer lensFacing = cameraInfo.n().e();
      boolean isFrontCamera;
      // A null lens facing is treated as front. Otherwise only the value 0 counts as front.
      if (lensFacing == null) {
         com.facebook.drawee.backends.pipeline.b.E("PreviewView");
         isFrontCamera = true;
      } else if (lensFacing.intValue() != 0) {
         isFrontCamera = false;
      } else {
         isFrontCamera = true;
      }

      PreviewView previewView = listener.a;
      androidx.camera.view.f previewTransform = previewView.d;
      Size resolution = surfaceRequest.b;
      previewTransform.getClass();
      Objects.toString(transformationInfo);
      Objects.toString(resolution);
      com.facebook.drawee.backends.pipeline.b.E("PreviewTransform");
      previewTransform.b_2 = transformationInfo.a;
      previewTransform.c = transformationInfo.b;
      int targetRotation = previewTransform.e_2 = transformationInfo.c;
      previewTransform.a = resolution;
      previewTransform.f = isFrontCamera;
      previewTransform.g = transformationInfo.d;
      previewTransform.d = transformationInfo.e;
      // e ends up true when the target rotation is -1 or the current implementation is an x. A
      // null or other implementation gives false.
      if (targetRotation != -1) {
         androidx.camera.view.m implementation = previewView.b_2;
         if (implementation == null || !(implementation instanceof x)) {
            previewView.e = false;
         } else {
            previewView.e = true;
         }
      } else {
         previewView.e = true;
      }

      // Called last so it sees every field set above.
      previewView.a();
   }

   @Override
   public final Object apply(Object arg) {
      Integer zero = 0;
      int type = a;
      Object second = this.b_2;
      Object third = this.c_2;
      com.google.android.datatransport.runtime.scheduling.persistence.k store = (com.google.android.datatransport.runtime.scheduling.persistence.k) this.d_3;
      switch (type) {
      case 18: {
         com.google.android.datatransport.runtime.i event = (com.google.android.datatransport.runtime.i) second;
         com.google.android.datatransport.runtime.j transportContext = (com.google.android.datatransport.runtime.j) third;
         SQLiteDatabase database = (SQLiteDatabase) arg;
         com.google.android.datatransport.c defaultEncoding = com.google.android.datatransport.runtime.scheduling.persistence.k.f;
         // Database size is page_size times page_count. For example, 4096-byte pages times 2500
         // pages is 10,240,000 bytes.
         long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
         long databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
         com.google.android.datatransport.runtime.scheduling.persistence.a_2 config = store.d;
         Long eventId;
         // At or above the configured limit nothing is written. One drop is recorded with
         // CACHE_FULL for the transport name and the result is -1, so callers must treat ids below
         // 1 as not stored.
         if (databaseSize >= config.a_3) {
            com.google.android.datatransport.runtime.firebase.transport.c reason = com.google.android.datatransport.runtime.firebase.transport.c.CACHE_FULL;
            String transportName = event.a;
            store.f(new androidx.camera.core.impl.utils.futures.k(transportName, reason, 1L));
            eventId = -1L;
         } else {
            // A transport context row is reused when one exists. Otherwise a new row starts with
            // next_request_ms 0 and the priority stored as its number.
            Long existingContextId = com.google.android.datatransport.runtime.scheduling.persistence.k.c(database, transportContext);
            long contextId;
            if (existingContextId != null) {
               contextId = existingContextId;
            } else {
               ContentValues contextValues = new ContentValues();
               contextValues.put("backend_name", transportContext.a);
               contextValues.put("priority", Integer.valueOf(com.google.android.datatransport.runtime.util.a_2.a(transportContext.c)));
               contextValues.put("next_request_ms", zero);
               byte[] extras = transportContext.b;
               if (extras != null) {
                  // Flag 0 is Base64.DEFAULT, which inserts line breaks. The extras must be
                  // decoded with a compatible decoder.
                  contextValues.put("extras", Base64.encodeToString(extras, 0));
               }

               contextId = database.insert("transport_contexts", null, contextValues);
            }

            byte[] payload = event.c.b;
            int payloadLength = payload.length;
            int maxBlobSize = config.e;
            boolean inline;
            // A payload exactly at the limit is still stored inline; only longer ones are chunked.
            if (payloadLength <= maxBlobSize) {
               inline = true;
            } else {
               inline = false;
            }

            ContentValues eventValues = new ContentValues();
            eventValues.put("context_id", Long.valueOf(contextId));
            eventValues.put("transport_name", event.a);
            eventValues.put("timestamp_ms", Long.valueOf(event.d));
            eventValues.put("uptime_ms", Long.valueOf(event.e));
            eventValues.put("payload_encoding", event.c.a.a_3);
            eventValues.put("code", event.b);
            eventValues.put("num_attempts", zero);
            eventValues.put("inline", Boolean.valueOf(inline));
            // Chunked events keep an empty byte array in payload. The real bytes live only in
            // event_payloads under this event id.
            eventValues.put("payload", inline ? payload : new byte[0]);
            long insertedId = database.insert("events", null, eventValues);
            if (!inline) {
               // Payloads larger than the blob limit are stored in numbered chunks.
               int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);

               // Chunks are numbered from 1 and cover [(n-1)*max, min(n*max, length)). For
               // example, a 2500-byte payload with a 1000-byte limit gives ceil(2.5) = 3 chunks of
               // 1000, 1000 and 500 bytes. Case 20 reads them back ordered by sequence_num.
               for (int sequence = 1; sequence <= chunkCount; sequence++) {
                  byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payload.length));
                  ContentValues chunkValues = new ContentValues();
                  chunkValues.put("event_id", Long.valueOf(insertedId));
                  chunkValues.put("sequence_num", Integer.valueOf(sequence));
                  chunkValues.put("bytes", chunk);
                  database.insert("event_payloads", null, chunkValues);
               }
            }

            // One event_metadata row is written per entry of event.f. An empty map writes none.
            for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
               Map.Entry entry = (Map.Entry) iterator.next();
               ContentValues metadataValues = new ContentValues();
               metadataValues.put("event_id", Long.valueOf(insertedId));
               metadataValues.put("name", (String) entry.getKey());
               metadataValues.put("value", (String) entry.getValue());
               database.insert("event_metadata", null, metadataValues);
            }

            eventId = insertedId;
         }

         // Returns the new events row id, or -1 when the cache was full.
         return eventId;
      }
      case 19: {
         String updateStatement = (String) second;
         String selectQuery = (String) third;
         SQLiteDatabase database = (SQLiteDatabase) arg;
         com.google.android.datatransport.c defaultEncoding = com.google.android.datatransport.runtime.scheduling.persistence.k.f;
         store.getClass();
         // The update runs first, then the select with its row handler, and only then the purge.
         // Any row with 16 or more attempts is therefore still visible to the select before the
         // delete removes it.
         database.compileStatement(updateStatement).execute();
         com.google.android.datatransport.runtime.scheduling.persistence.k.k(database.rawQuery(selectQuery, null), new com.google.android.datatransport.runtime.scheduling.persistence.g(store, 2));
         database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
         return null;
      }
      case 20: {
         List events = (List) second;
         com.google.android.datatransport.runtime.j transportContext = (com.google.android.datatransport.runtime.j) third;
         Cursor cursor = (Cursor) arg;
         com.google.android.datatransport.c defaultEncoding = com.google.android.datatransport.runtime.scheduling.persistence.k.f;
         store.getClass();

         // Expected column layout: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding, 5
         // inline payload, 6 code (nullable), 7 inline flag.
         while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            w eventBuilder = new w(6);
            eventBuilder.f_2 = new HashMap<>();
            String transportName = cursor.getString(1);
            // A row with no transport name aborts the whole load with an exception rather than
            // skipping that row.
            if (transportName == null) {
               throw new NullPointerException("Null transportName");
            }

            eventBuilder.a_3 = transportName;
            eventBuilder.d = cursor.getLong(2);
            eventBuilder.e_2 = cursor.getLong(3);
            if (inline) {
               String encodingName;
               // A null encoding falls back to the default encoding k.f.
               eventBuilder.d0(new com.google.android.datatransport.runtime.m((encodingName = cursor.getString(4)) == null ? com.google.android.datatransport.runtime.scheduling.persistence.k.f : new com.google.android.datatransport.c(encodingName), cursor.getBlob(5)));
            } else {
               String encodingName;
               // Non-inline payloads are read from event_payloads in sequence_num order, the
               // numbering written in case 18.
               eventBuilder.d0(new com.google.android.datatransport.runtime.m((encodingName = cursor.getString(4)) == null ? com.google.android.datatransport.runtime.scheduling.persistence.k.f : new com.google.android.datatransport.c(encodingName), (byte[]) com.google.android.datatransport.runtime.scheduling.persistence.k.k(store.a().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), new com.lanrano.aiimsgeneric.SharedFunction(17))));
            }

            // The code is set only when the column is not null, so the event keeps the builder's
            // default otherwise.
            if (!cursor.isNull(6)) {
               eventBuilder.b_2 = cursor.getInt(6);
            }

            com.google.android.datatransport.runtime.i event = eventBuilder.O();
            events.add(new com.google.android.datatransport.runtime.scheduling.persistence.b(id, transportContext, event));
         }

         return null;
      }
      default: {
         Map droppedByName = (Map) third;
         com.google.firebase.messaging.t metricsBuilder = (com.google.firebase.messaging.t) second;
         Cursor cursor = (Cursor) arg;
         com.google.android.datatransport.c defaultEncoding = com.google.android.datatransport.runtime.scheduling.persistence.k.f;
         store.getClass();

         // Cursor columns here are 0 transport name, 1 drop reason number and 2 drop count.
         while (cursor.moveToNext()) {
            String transportName = cursor.getString(0);
            int reasonNumber = cursor.getInt(1);
            com.google.android.datatransport.runtime.firebase.transport.c reason = com.google.android.datatransport.runtime.firebase.transport.c.REASON_UNKNOWN;
            // The number is matched against each known reason in turn. A number with no match is
            // logged and kept as REASON_UNKNOWN, so the row is still counted.
            if (reasonNumber != reason.getNumber()) {
               com.google.android.datatransport.runtime.firebase.transport.c candidate = com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD;
               if (reasonNumber != candidate.getNumber()) {
                  candidate = com.google.android.datatransport.runtime.firebase.transport.c.CACHE_FULL;
                  if (reasonNumber != candidate.getNumber()) {
                     candidate = com.google.android.datatransport.runtime.firebase.transport.c.PAYLOAD_TOO_BIG;
                     if (reasonNumber != candidate.getNumber()) {
                        candidate = com.google.android.datatransport.runtime.firebase.transport.c.MAX_RETRIES_REACHED;
                        if (reasonNumber != candidate.getNumber()) {
                           candidate = com.google.android.datatransport.runtime.firebase.transport.c.INVALID_PAYLOD;
                           if (reasonNumber != candidate.getNumber()) {
                              candidate = com.google.android.datatransport.runtime.firebase.transport.c.SERVER_ERROR;
                              if (reasonNumber != candidate.getNumber()) {
                                 androidx.camera.core.impl.utils.executor.g.l(reasonNumber, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                              } else {
                                 reason = candidate;
                              }
                           } else {
                              reason = candidate;
                           }
                        } else {
                           reason = candidate;
                        }
                     } else {
                        reason = candidate;
                     }
                  } else {
                     reason = candidate;
                  }
               } else {
                  reason = candidate;
               }
            }

            long droppedCount = cursor.getLong(2);
            // Groups drop entries by transport name, creating the list the first time a name is
            // seen.
            if (!droppedByName.containsKey(transportName)) {
               droppedByName.put(transportName, new ArrayList<>());
            }

            List droppedList = (List) droppedByName.get(transportName);
            int droppedMarker = com.google.android.datatransport.runtime.firebase.transport.d.c;
            m1 droppedBuilder = new m1(3);
            droppedBuilder.c_2 = reason;
            droppedBuilder.b = droppedCount;
            droppedList.add(new com.google.android.datatransport.runtime.firebase.transport.d(droppedBuilder.b, (com.google.android.datatransport.runtime.firebase.transport.c) droppedBuilder.c_2));
         }

         // Each transport name becomes one log-source entry whose list is wrapped unmodifiable
         // before being added to the metrics list.
         for (Map.Entry entry : (Set<Map.Entry>) droppedByName.entrySet()) {
            int logSourceMarker = com.google.android.datatransport.runtime.firebase.transport.e.c;
            com.example.aiims_rx_creation.util.AppHelper logSourceBuilder = new com.example.aiims_rx_creation.util.AppHelper(18);
            logSourceBuilder.first = (String) entry.getKey();
            logSourceBuilder.second = (List) entry.getValue();
            com.google.android.datatransport.runtime.firebase.transport.e logSourceMetrics = new com.google.android.datatransport.runtime.firebase.transport.e((String) logSourceBuilder.first, Collections.unmodifiableList((List) logSourceBuilder.second));
            ((List) metricsBuilder.d_3).add(logSourceMetrics);
         }

         long now = ((com.google.android.datatransport.runtime.time.c) store.b).a();
         // The time window is read through store.f using the current time from store.b.
         metricsBuilder.c_2 = (com.google.android.datatransport.runtime.firebase.transport.g) store.f(new com.google.android.datatransport.runtime.scheduling.persistence.h(now, 0));
         int globalMarker = com.google.android.datatransport.runtime.firebase.transport.b.b;
         z storageBuilder = new z(26);
         androidx.camera.core.impl.utils.h storageValues = new androidx.camera.core.impl.utils.h(2);
         long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
         // The current size uses the same page_size times page_count formula as case 18.
         long currentCacheSize = storageValues.b = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
         // The maximum reported here is read from a_2.f.a_3.
         long maxCacheSize = storageValues.c = com.google.android.datatransport.runtime.scheduling.persistence.a_2.f.a_3;
         storageBuilder.b_2 = new com.google.android.datatransport.runtime.firebase.transport.f(currentCacheSize, maxCacheSize);
         metricsBuilder.e = new com.google.android.datatransport.runtime.firebase.transport.b((com.google.android.datatransport.runtime.firebase.transport.f) storageBuilder.b_2);
         metricsBuilder.b_2 = (String) store.e.get();
         // Assembles the result from the window, the per-source list, the storage entry and the
         // string from store.e.
         return new com.google.android.datatransport.runtime.firebase.transport.a_2((com.google.android.datatransport.runtime.firebase.transport.g) metricsBuilder.c_2, Collections.unmodifiableList((List) metricsBuilder.d_3), (com.google.android.datatransport.runtime.firebase.transport.b) metricsBuilder.e, (String) metricsBuilder.b_2);
      }
      }
   }

   @Override
   public final void b() {
      Runnable onCancel = (Runnable) this.d_3;
      androidx.transition.r transition = (androidx.transition.r) this.b_2;
      Runnable onEnd = (Runnable) this.c_2;
      if (onCancel == null) {
         transition.cancel();
         onEnd.run();
      } else {
         onCancel.run();
      }
   }

   /**
    * Clears the shared observer reference only while it still points at this observer. The loop
    * ends either after a successful swap or once another observer has replaced it, and IDLE is set
    * only in the first case.
    */
   public final void c() {
      androidx.camera.view.h listener = (androidx.camera.view.h) this.d_3;
      r1 streamObserver = (r1) this.b_2;
      e0 cameraInfo = (e0) this.c_2;
      AtomicReference activeObserver = listener.a.g;

      do {
         if (activeObserver.compareAndSet(streamObserver, null)) {
            streamObserver.h(androidx.camera.view.l.IDLE);
            break;
         }
      } while (activeObserver.get() == streamObserver);

      // These two calls run whether or not the observer was still the active one.
      streamObserver.d();
      cameraInfo.f().d(streamObserver);
   }

   @Override
   public final void d(HashMap params) {
      int type = a;
      Object third = this.c_2;
      Object second = this.b_2;
      Object first = this.d_3;
      switch (type) {
      case 24: {
         h0[] configs = new h0[1];
         com.google.android.exoplayer2.extractor.ts.w apiRequest = (com.google.android.exoplayer2.extractor.ts.w) first;
         com.payu.india.Model.QuickPay.a_2 requestModel = (com.payu.india.Model.QuickPay.a_2) second;
         com.payu.india.Interfaces.b responseListener = (com.payu.india.Interfaces.b) third;
         apiRequest.getClass();
         com.payu.india.Payu.g.c().d((String) apiRequest.b_2, params);
         ((h0) apiRequest.c_2).d(requestModel.j());
         AsyncTask task = new com.payu.india.Tasks.c(responseListener, 0);
         configs[0] = (h0) apiRequest.c_2;
         task.execute(configs);
         return;
      }
      case 25: {
         h0[] configs = new h0[1];
         com.google.android.exoplayer2.extractor.ts.w apiRequest = (com.google.android.exoplayer2.extractor.ts.w) first;
         com.payu.india.Model.FetchOffer.b requestModel = (com.payu.india.Model.FetchOffer.b) second;
         com.payu.checkoutpro.models.j responseListener = (com.payu.checkoutpro.models.j) third;
         apiRequest.getClass();
         com.payu.india.Payu.g.c().d((String) apiRequest.b_2, params);
         ((h0) apiRequest.c_2).d(requestModel.k());
         AsyncTask task = new com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity.PaymentApiTask(responseListener, 5);
         configs[0] = (h0) apiRequest.c_2;
         task.execute(configs);
         return;
      }
      case 26: {
         h0[] configs = new h0[1];
         com.google.android.exoplayer2.extractor.ts.w apiRequest = (com.google.android.exoplayer2.extractor.ts.w) first;
         com.payu.india.Model.g requestModel = (com.payu.india.Model.g) second;
         com.payu.checkoutpro.models.d responseListener = (com.payu.checkoutpro.models.d) third;
         apiRequest.getClass();
         com.payu.india.Payu.g.c().d((String) apiRequest.b_2, params);
         ((h0) apiRequest.c_2).d(requestModel.j());
         AsyncTask task = new com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity.PaymentApiTask(responseListener, 2);
         configs[0] = (h0) apiRequest.c_2;
         task.execute(configs);
         return;
      }
      case 27: {
         h0[] configs = new h0[1];
         com.google.android.exoplayer2.extractor.ts.w apiRequest = (com.google.android.exoplayer2.extractor.ts.w) first;
         com.payu.india.Model.d requestModel = (com.payu.india.Model.d) second;
         com.payu.checkoutpro.models.d responseListener = (com.payu.checkoutpro.models.d) third;
         apiRequest.getClass();
         com.payu.india.Payu.g.c().d((String) apiRequest.b_2, params);
         ((h0) apiRequest.c_2).d(requestModel.j());
         AsyncTask task = new com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity.PaymentApiTask(responseListener, 3);
         configs[0] = (h0) apiRequest.c_2;
         task.execute(configs);
         return;
      }
      case 28: {
         h0[] configs = new h0[1];
         com.google.android.exoplayer2.extractor.ts.w apiRequest = (com.google.android.exoplayer2.extractor.ts.w) first;
         com.payu.india.Model.validateOffer.c requestModel = (com.payu.india.Model.validateOffer.c) second;
         b0 responseListener = (b0) third;
         apiRequest.getClass();
         com.payu.india.Payu.g.c().d((String) apiRequest.b_2, params);
         ((h0) apiRequest.c_2).d(requestModel.j());
         AsyncTask task = new com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity.PaymentApiTask(responseListener, 8);
         configs[0] = (h0) apiRequest.c_2;
         task.execute(configs);
         return;
      }
      // Every type not listed above lands here, using the QuickPay b model and task mode 1.
      default: {
         h0[] configs = new h0[1];
         com.google.android.exoplayer2.extractor.ts.w apiRequest = (com.google.android.exoplayer2.extractor.ts.w) first;
         com.payu.india.Model.QuickPay.b requestModel = (com.payu.india.Model.QuickPay.b) second;
         com.payu.india.Interfaces.b responseListener = (com.payu.india.Interfaces.b) third;
         apiRequest.getClass();
         com.payu.india.Payu.g.c().d((String) apiRequest.b_2, params);
         ((h0) apiRequest.c_2).d(requestModel.j());
         AsyncTask task = new com.payu.india.Tasks.c(responseListener, 1);
         configs[0] = (h0) apiRequest.c_2;
         task.execute(configs);
         return;
      }
      }
   }

   @Override
   public final Object execute() {
      com.google.android.datatransport.runtime.scheduling.a_2 scheduler = (com.google.android.datatransport.runtime.scheduling.a_2) this.d_3;
      Object[] logArgs = new Object[3];
      com.google.android.datatransport.runtime.j transportContext = (com.google.android.datatransport.runtime.j) this.b_2;
      com.google.android.datatransport.runtime.i event = (com.google.android.datatransport.runtime.i) this.c_2;
      com.google.android.datatransport.runtime.scheduling.persistence.k eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.k) scheduler.d;
      eventStore.getClass();
      logArgs[0] = transportContext.c;
      logArgs[1] = event.a;
      logArgs[2] = transportContext.a;
      // Level 3 is Log.DEBUG; the message is only formatted when that level is enabled for the
      // tag.
      if (Log.isLoggable(androidx.camera.core.impl.utils.executor.g.q("SQLiteEventStore"), 3)) {
         String.format("Storing event with priority=%s, name=%s for destination %s", logArgs);
      }

      // Runs case 18 through the store, passing event as second and context as third, which is how
      // that case reads them.
      long eventId = (Long) eventStore.f(new d(eventStore, event, transportContext, 18));
      // Ids below 1 mean the cache was full and nothing was stored.
      if (eventId >= 1L) {
         new com.google.android.datatransport.runtime.scheduling.persistence.b(eventId, transportContext, event);
      }

      ((com.google.android.datatransport.runtime.scheduling.jobscheduling.c) scheduler.a).a(transportContext, 1, false);
      return null;
   }

   @Override
   public final Object i(androidx.concurrent.futures.i completer) {
      int type = a;
      Object third = this.c_2;
      Object second = this.b_2;
      Object first = this.d_3;
      switch (type) {
      case 0: {
         i processor = (i) first;
         a0 dynamicRange = (a0) second;
         Map shaderOverrides = (Map) third;
         processor.getClass();
         // Renderer setup is handed to the processor together with the completer, so the future
         // completes from there rather than on return.
         processor.e(new androidx.camera.camera2.internal.compat.d(processor, dynamicRange, shaderOverrides, completer, 3), new androidx.camera.camera2.internal.h(3));
         return "Init GlRenderer";
      }
      case 1: {
         androidx.camera.core.processing.concurrent.f processor = (androidx.camera.core.processing.concurrent.f) first;
         a0 dynamicRange = (a0) second;
         Map shaderOverrides = (Map) third;
         processor.getClass();
         processor.e(new androidx.camera.camera2.internal.compat.d(processor, dynamicRange, shaderOverrides, completer, 4), new androidx.camera.camera2.internal.h(4));
         return "Init GlRenderer";
      }
      default: {
         r1 streamObserver = (r1) first;
         androidx.camera.core.r cameraInfo = (androidx.camera.core.r) second;
         List callbacks = (List) third;
         streamObserver.getClass();
         // The capture callback is added to callbacks before registration, so the list already
         // holds it once the camera can invoke it.
         androidx.camera.view.d captureCallback = new androidx.camera.view.d(completer, cameraInfo);
         callbacks.add(captureCallback);
         ((c0) cameraInfo).c(com.giphy.sdk.ui.views.dialogview.o.i(), captureCallback);
         return "waitForCaptureResult";
      }
      }
   }

   @Override
   public final void onResponse(Object response) {
      // Volley success listener. The type picks the screen, and first to third hold that screen's
      // values in the order given to the constructor.
      int type = a;
      Object third = this.c_2;
      Object second = this.b_2;
      Object first = this.d_3;
      switch (type) {
      case 6: {
         AppointmentSummaryActivity activity = (AppointmentSummaryActivity) first;
         View progressView = (GeometricProgressView) second;
         String fileName = (String) third;
         String body = (String) response;
         int screenState = AppointmentSummaryActivity.screenState;
         activity.getClass();
         // 8 is View.GONE; the progress view is hidden before the body is checked.
         progressView.setVisibility(8);
         // An empty body is reported as a failure instead of being shown as a result.
         if (body.length() == 0) {
            Toast.makeText(activity, "Something went wrong. please try again later.", 0).show();
         } else {
            com.lanrano.aiimsgeneric.util.ErrorHandler.showResult(activity, "Mytransactions", fileName, body);
         }
         return;
      }
      case 7: {
         TariffBilling billing = (TariffBilling) first;
         String billingParam = (String) second;
         String extraParam = (String) third;
         String body = (String) response;
         int screenState = TariffBilling.screenState;
         billing.getClass();

         try {
            JSONObject object = new JSONObject(body);
            // Only status "1" proceeds. The transaction number is taken from the first slot_list
            // entry, and an empty list leaves billing.txnId as it was.
            if (object.getString("status").equalsIgnoreCase("1")) {
               JSONArray slotList = object.getJSONArray("slot_list");
               if (slotList.length() > 0) {
                  billing.txnId = slotList.getJSONObject(0).getString("HSTNUM_TXN_NO");
                  System.out.println("Request-txnid--------->" + billing.txnId);
               }

               String txnId = billing.txnId;
               if (txnId != null && !txnId.isEmpty()) {
                  Date time = Calendar.getInstance().getTime();
                  String date = new SimpleDateFormat("yyyy-MM-dd").format(time);
                  billing.patientName = billing.preferences.getPatientDetails().name;
                  billing.mobileNo = billing.preferences.getPatientDetails().mobileNo;
                  billing.email = billing.preferences.getPatientDetails().email;
                  billing.address = billing.preferences.getPatientDetails().address;
                  // Empty email falls back to the hospital address resource; empty mobile and
                  // address become "NA".
                  if (billing.email.equalsIgnoreCase("") || billing.email.isEmpty()) {
                     billing.email = billing.getString(R.string.hospemail_raw);
                  }

                  if (billing.mobileNo.equalsIgnoreCase("") || billing.mobileNo.isEmpty()) {
                     billing.mobileNo = "NA";
                  }

                  if (billing.address.equalsIgnoreCase("") || billing.address.isEmpty()) {
                     billing.address = "NA";
                  }

                  billing.startPayment(billing.txnId, billing.amount, com.lanrano.aiimsgeneric.util.AppConstants.BILLING_CODE, billing.patientName, billing.mobileNo, billing.email, billingParam, date, extraParam);
               }
            } else {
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
      case 8: {
         DeskActivity activity = (DeskActivity) first;
         String audioId = (String) second;
         String audioName = (String) third;
         String body = (String) response;
         int screenState = DeskActivity.screenState;
         activity.getClass();

         try {
            // The token from this response is sent as the authorization for the follow-up audio
            // request built from audioId.
            String token = new JSONObject(body).getString("token");
            Integer configValue = com.lanrano.aiimsgeneric.util.ApiConstants.CONFIG_VALUE;
            String url = "https://services.example/HisServicesMobileApp/api/audio/retrieve/" + audioId;
            androidx.camera.camera2.internal.p responseListener = new androidx.camera.camera2.internal.p(17, activity, audioName);
            com.lanrano.aiimsgeneric.DoctorDesk.ActionErrorListener errorListener = new com.lanrano.aiimsgeneric.DoctorDesk.ActionErrorListener(activity, 1);
            com.lanrano.aiimsgeneric.DoctorDesk.AuthorizedStringRequest request = new com.lanrano.aiimsgeneric.DoctorDesk.AuthorizedStringRequest(url, responseListener, errorListener, token);
            com.lanrano.aiimsgeneric.util.VolleySingleton.getInstance(activity).addToRequestQueue(request);
         } catch (JSONException e) {
            activity.progressView.setVisibility(8);
         }
         return;
      }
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
            JSONObject object = new JSONObject(decrypted);
            String userName = object.optString("username");
            String userDisplayName = object.optString("userdisplayname");
            String userSeatId = object.optString("userseatid");
            String mobileNo = object.optString("mobileNo");
            String userId = object.optString("userId");
            com.norrodor.sovary.qrscanner.util.SecurePreferences preferences = activity.preferences;
            preferences.getClass();

            // Each preference save has its own catch, so one failed save does not stop the later
            // ones. saveUserSeatId and saveMobileNo are not wrapped and fall to the outer catch.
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

            if (object.has("unit_list")) {
               JSONArray unitList = object.getJSONArray("unit_list");
               StringBuilder builder = new StringBuilder();

               // Unit codes from all nested arrays are joined with commas and no comma after the
               // final element. For example, [[A,B],[C]] gives "A,B,C".
               for (int i = 0; i < unitList.length(); i++) {
                  JSONArray units = unitList.getJSONArray(i);

                  for (int j = 0; j < units.length(); j++) {
                     builder.append(units.getJSONObject(j).getString("HGNUM_DEPTUNITCODE"));
                     if (i != unitList.length() - 1 || j != units.length() - 1) {
                        builder.append(",");
                     }
                  }
               }

               activity.unitCodes = builder.toString();
               // The department loader is set up before fetchDepartments is called.
               activity.departmentLoader.a(new com.google.mlkit.common.internal.model.a_2(7, activity, loaderArg));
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
      case 10: {
         com.lanrano.aiimsgeneric.LabReports.ReportDetailsAdapter adapter = (com.lanrano.aiimsgeneric.LabReports.ReportDetailsAdapter) first;
         Context context = (Context) second;
         String reportName = (String) third;
         String body = (String) response;
         adapter.progressView.setVisibility(8);

         try {
            JSONArray array = new JSONArray(body);

            // Each array element's PDFDATA is opened. An empty array opens nothing and shows no
            // message.
            for (int i = 0; i < array.length(); i++) {
               com.lanrano.aiimsgeneric.LabReports.ReportDetailsAdapter.showPdf(context, array.getJSONObject(i).getString("PDFDATA"), reportName);
            }
         } catch (JSONException e) {
            Toast.makeText(context, "Could not fetch report. Try again later.", 0).show();
            e.printStackTrace();
         }
         return;
      }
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
      case 12: {
         LoginMainScreenActivity activity = (LoginMainScreenActivity) first;
         String mobileNo = (String) second;
         ArrayList patients = (ArrayList) third;
         String body = (String) response;
         // Re-enabled before parsing so the button works again whatever the outcome.
         activity.loginButton.setEnabled(true);

         try {
            com.norrodor.sovary.qrscanner.util.SecurePreferences preferences = new com.norrodor.sovary.qrscanner.util.SecurePreferences(activity, 10);
            JSONObject object = new JSONObject(body);
            String valid = object.optString("valid");
            String encryptedData = object.optString("encryptedData");
            // message is required: its absence throws and is handled as a login failure.
            String message = object.getString("message");
            if ("1".equals(valid)) {
               String decrypted = kotlinx.coroutines.e0.p(activity.getApplicationContext(), encryptedData);
               // A null decryption result is turned into an exception so it reaches onLoginFailed.
               if (decrypted == null) {
                  throw new Exception("Decryption failed");
               }

               JSONArray patientDetails = new JSONObject(decrypted).getJSONArray("patientdetails");
               // No patients for the number leads to registration; otherwise the list is shown.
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

         // The progress view is hidden on every path, including failures.
         activity.progressView.setVisibility(8);
         return;
      }
      case 13: {
         TransactionHistory history = (TransactionHistory) first;
         View progressView = (ProgressBar) second;
         String fileName = (String) third;
         String body = (String) response;
         int screenState = TransactionHistory.screenState;
         history.getClass();
         progressView.setVisibility(8);
         if (body.length() == 0) {
            Toast.makeText(history, "FTP server is down , pls try after sometime.", 0).show();
         } else {
            com.lanrano.aiimsgeneric.util.ErrorHandler.showResult(history, "Mytransactions", fileName, body);
         }
         return;
      }
      case 14: {
         newDepartmentVisit visit = (newDepartmentVisit) first;
         String visitParam = (String) second;
         String extraParam = (String) third;
         String body = (String) response;
         int emptyState = newDepartmentVisit.emptyState;
         visit.hideProgress();

         try {
            // Re-reads a body that was decoded as ISO-8859-1 as UTF-8. For example, "é" received
            // as the two characters "Ã©" becomes "é" again.
            byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
            Charset charset = StandardCharsets.UTF_8;
            body = new String(bytes, charset);
            JSONObject object = new JSONObject(body);
            String success = object.getString("success");
            if (success.equalsIgnoreCase("1")) {
               String visitNo = object.getString("unique_evisit_no");
               // These values are unused, but getString still requires each key. A missing one
               // throws and shows the error dialog.
               object.getString("dept_code");
               object.getString("unit_code");
               String visitReason = object.getString("p_hgstr_visit_reason");
               String isPaid = object.getString("p_is_paid");
               object.getString("p_tariff_id");
               object.getString("p_amount_collected");
               object.getString("p_payment_ref_no");
               object.getString("message");
               visit.progressBarCardView.setVisibility(0);
               // 16 is FLAG_NOT_TOUCHABLE: the window ignores touches while the save request runs.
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
      default: {
         Activity activity = (iMedDeskMainActivity) first;
         View progressView = (ProgressBar) second;
         Dialog dialog = (AlertDialog) third;
         JSONObject object = (JSONObject) response;
         int defaultValue = iMedDeskMainActivity.DEFAULT_VALUE;
         // The activity is finished first; the toast and dialog dismissal still run afterwards.
         activity.finish();
         progressView.setVisibility(8);
         Toast.makeText(activity, "Feedback saved", 0).show();
         dialog.dismiss();
         return;
      }
      }
   }

   @Override
   public final Object then(Task task) {
      int type = a;
      Object third = this.c_2;
      Object second = this.b_2;
      Object first = this.d_3;
      switch (type) {
      case 22: {
         com.google.firebase.remoteconfig.b remoteConfig = (com.google.firebase.remoteconfig.b) first;
         Task fetchedTask = (Task) second;
         Task activatedTask = (Task) third;
         remoteConfig.getClass();
         Task resultTask;
         // A failed or empty fetch resolves to false without touching stored config.
         if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            com.google.firebase.remoteconfig.internal.f fetched = (com.google.firebase.remoteconfig.internal.f) fetchedTask.getResult();
            if (activatedTask.isSuccessful()) {
               com.google.firebase.remoteconfig.internal.f activated = (com.google.firebase.remoteconfig.internal.f) activatedTask.getResult();
               // If the fetched and activated configs have equal c values there is nothing to
               // activate, so the result is false.
               if (activated != null && fetched.c.equals(activated.c)) {
                  return Tasks.forResult(Boolean.FALSE);
               }
            }

            Task putTask = remoteConfig.e.d(fetched);
            com.google.firebase.remoteconfig.a_2 continuation = new com.google.firebase.remoteconfig.a_2(remoteConfig);
            // Otherwise the fetched config is stored through e, and the continuation runs on
            // executor c.
            resultTask = putTask.continueWith(remoteConfig.c, continuation);
         } else {
            resultTask = Tasks.forResult(Boolean.FALSE);
         }

         return resultTask;
      }
      default: {
         com.google.firebase.remoteconfig.internal.l realtimeHandler = (com.google.firebase.remoteconfig.internal.l) first;
         Task tokenTask = (Task) second;
         Task idTask = (Task) third;
         int[] backoffDelays = com.google.firebase.remoteconfig.internal.l.r;
         realtimeHandler.getClass();
         Task resultTask;
         // The token failure is checked first, so when both tasks fail, only the token error is
         // reported.
         if (!tokenTask.isSuccessful()) {
            Exception exception = tokenTask.getException();
            resultTask = Tasks.forException(new com.google.firebase.remoteconfig.c("Firebase Installations failed to get installation auth token for config update listener connection.", exception));
         } else if (!idTask.isSuccessful()) {
            Exception exception = idTask.getException();
            resultTask = Tasks.forException(new com.google.firebase.remoteconfig.c("Firebase Installations failed to get installation ID for config update listener connection.", exception));
         } else {
            HttpURLConnection connection;
            try {
               URL url = null;
               try {
                  String namespace = realtimeHandler.m;
                  com.google.firebase.h firebaseApp = realtimeHandler.i;
                  firebaseApp.a();
                  String appId = firebaseApp.c_2.b;
                  // The project segment is group 1 of pattern s matched against the app id.
                  Matcher matcher = com.google.firebase.remoteconfig.internal.l.s.matcher(appId);
                  String address = String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations", matcher.matches() ? matcher.group(1) : null, namespace);
                  url = new URL(address);
               } catch (MalformedURLException e) {
               }

               connection = (HttpURLConnection) url.openConnection();
               String authToken = ((com.google.firebase.installations.a_2) tokenTask.getResult()).a_3;
               // Request headers are set by h from the installation id and auth token before the
               // connection is returned.
               realtimeHandler.h(connection, (String) idTask.getResult(), authToken);
            } catch (IOException e) {
               return Tasks.forException(new com.google.firebase.remoteconfig.c("Failed to open HTTP stream connection", e));
            }

            resultTask = Tasks.forResult(connection);
         }

         return resultTask;
      }
      }
   }

   /**
    * Argument order differs from field order: first goes to d_3, second to b_2 and third to c_2.
    * Every branch in this class reads its values by that mapping, so swapping second and third at
    * a call site silently breaks the casts in the chosen branch.
    */
   public d(Object first, Object second, Object third, int type) {
      a = type;
      this.d_3 = first;
      this.b_2 = second;
      this.c_2 = third;
   }
}
