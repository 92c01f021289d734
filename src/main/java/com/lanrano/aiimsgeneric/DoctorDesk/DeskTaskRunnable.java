package com.lanrano.aiimsgeneric.DoctorDesk;

import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity.StatusActivity;
import com.lanrano.aiimsgeneric.eStamping.EStampingResponseListener;
import com.lanrano.aiimsjammu.R;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.modules.debug.DevSettingsModule;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.f2;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.giphy.sdk.ui.views.GifView;
import com.giphy.sdk.ui.views.GiphySearchBar;
import com.giphy.sdk.ui.views.c1;
import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.exoplayer2.m2;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

// Runs one of several small tasks, selected by taskId, on the given target.
public final class DeskTaskRunnable implements Runnable {
   /**
    * Cast per taskId inside run(); a target of the wrong type throws ClassCastException.
    */
   public final Object target;
   public final int taskId;

   public DeskTaskRunnable(Object target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final void run() {
      // Each taskId expects its own target type; ids not listed, including 27, fall to default.
      int taskId = this.taskId;
      switch(taskId) {
      case 0: {
         DeskActivity activity = (DeskActivity)this.target;
         // Recording starts only with permission; otherwise the request is made and nothing else
         // is shown.
         if(activity.hasAudioPermission()) {
            activity.startRecording();
            CardView card = (CardView)activity.findViewById(R.id.RecordGif);
            ImageButton cancelButton = (ImageButton)activity.findViewById(R.id.btnCancel);
            ImageButton doneButton = (ImageButton)activity.findViewById(R.id.btnDone);
            card.setVisibility(0);
            // Action 0 cancels and action 1 finishes the recording; both hide the card.
            cancelButton.setOnClickListener(new RecordingClickListener(activity, card, 0));
            doneButton.setOnClickListener(new RecordingClickListener(activity, card, 1));
         } else {
            activity.requestAudioPermission();
         }
         break;
      }
      case 1: {
         StatusActivity statusActivity = (StatusActivity)this.target;
         // 8 is View.GONE and 0 is View.VISIBLE.
         statusActivity.progressView.setVisibility(8);
         statusActivity.dataLayout.setVisibility(0);
         break;
      }
      case 2: {
         Call call = (Call)this.target;
         call.cancel();
         break;
      }
      case 3: {
         com.facebook.react.v reactHost = (com.facebook.react.v)this.target;
         androidx.appcompat.app.f pending = reactHost.c_2;
         // Consumes the pending value once and clears it so it is not applied twice.
         if(pending != null) {
            reactHost.l(pending);
            reactHost.c_2 = null;
         }
         break;
      }
      case 4:
         ((com.facebook.react.u)this.target).a.j_3.handleReloadJS();
         break;
      case 5: {
         com.facebook.react.fabric.mounting.h mountingManager = (com.facebook.react.fabric.mounting.h)this.target;
         // The new map is filled before the fields below are nulled, since the loop still reads d.
         mountingManager.m = new androidx.collection.m();
         for(Map.Entry entry : (Set<Map.Entry>)mountingManager.d.entrySet()) {
            mountingManager.m.d((Integer)entry.getKey(), mountingManager);
            com.facebook.react.fabric.mounting.h.g((com.facebook.react.fabric.mounting.g)entry.getValue());
         }

         // Nulling these after the loop releases references the loop needed.
         mountingManager.d = null;
         mountingManager.f = null;
         mountingManager.h = null;
         mountingManager.i = null;
         mountingManager.c = null;
         if(((com.facebook.react.internal.featureflags.c)com.facebook.react.internal.featureflags.a_2.a).fixStoppedSurfaceRemoveDeleteTreeUIFrameCallbackLeak()) {
            mountingManager.l = null;
         }

         mountingManager.e.clear();
         if(ReactFeatureFlags.enableViewRecycling) {
            f2 registry = mountingManager.g;
            int surfaceId = mountingManager.n;
            ArrayList list;
            // Copy under the registry lock so the UI-thread task iterates a snapshot.
            synchronized(registry) {
               list = new ArrayList<>(registry.a.values());
            }

            androidx.camera.camera2.internal.k task = new androidx.camera.camera2.internal.k(list, surfaceId, 5);
            // Runs inline on the UI thread to avoid a needless post; otherwise hands off to it.
            if(UiThreadUtil.isOnUiThread()) {
               task.run();
            } else {
               UiThreadUtil.runOnUiThread(task);
            }
         }

         com.facebook.common.logging.a_2.g("h");
         break;
      }
      case 6: {
         com.facebook.react.modules.core.k frameScheduler = (com.facebook.react.modules.core.k)this.target;
         // Posting the callback and setting e under one lock keeps the flag in step with the post.
         synchronized(frameScheduler.b_2) {
            frameScheduler.a.a.postFrameCallback(frameScheduler.c);
            frameScheduler.e = true;
         }
         break;
      }
      case 7:
         DevSettingsModule.a((DevSettingsModule)this.target);
         break;
      case 8:
         DevLoadingModule.a((DevLoadingModule)this.target);
         break;
      case 9: {
         Iterator iterator = ((List)this.target).iterator();

         while(iterator.hasNext()) {
            ((ViewManager)iterator.next()).invalidate();
         }
         break;
      }
      case 10: {
         GPHVideoPlayerView playerView = (GPHVideoPlayerView)this.target;
         // 1073741824 is MeasureSpec.EXACTLY, so the view is remeasured at its current size and
         // relaid in place.
         playerView.measure(View.MeasureSpec.makeMeasureSpec(playerView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(playerView.getHeight(), 1073741824));
         playerView.layout(playerView.getLeft(), playerView.getTop(), playerView.getRight(), playerView.getBottom());
         break;
      }
      case 11: {
         GifView gifView = (GifView)this.target;
         // Flag and counter are reset before the hierarchy is rebuilt below.
         gifView.w_2 = false;
         gifView.n_2 = 0;
         Drawable placeholder = gifView.m_2;
         if(placeholder != null) {
            ((com.facebook.drawee.generic.a_2)gifView.getHierarchy()).h(placeholder, 1);
         }

         if(gifView.t_2) {
            ((com.facebook.drawee.generic.a_2)gifView.getHierarchy()).h(gifView.getProgressDrawable(), 3);
         }

         Media media = gifView.z_2;
         if(media != null && media.isSticker()) {
            Media stickerMedia = gifView.z_2;
            // The background applies only to stickers when the check is not TRUE and u_2 is set;
            // all others get none.
            if((stickerMedia == null || !com.google.common.base.j.e(kotlin.reflect.g0.n(stickerMedia), Boolean.TRUE)) && gifView.u_2) {
               gifView.setBackground(gifView.B);
            } else {
               gifView.setBackground((Drawable)null);
            }
         } else {
            gifView.setBackground((Drawable)null);
         }

         if(gifView.z_2 != null) {
            gifView.g();
         }

         if(gifView.x_2 != null) {
            com.facebook.drawee.generic.a_2 hierarchy = (com.facebook.drawee.generic.a_2)gifView.getHierarchy();
            com.facebook.drawee.drawable.r scaleType = gifView.x_2;
            com.facebook.drawee.drawable.q scaleTypeDrawable = hierarchy.f(2);
            // Only a changed scale type updates the drawable and forces a redraw.
            if(!androidx.camera.core.d.s(scaleTypeDrawable.d, scaleType)) {
               scaleTypeDrawable.d = scaleType;
               scaleTypeDrawable.v();
               scaleTypeDrawable.invalidateSelf();
            }
         }
         break;
      }
      case 12: {
         GiphySearchBar searchBar = (GiphySearchBar)this.target;
         // Clear shows only while open with non-empty text; the search button is always shown.
         boolean showClear = searchBar.B == com.giphy.sdk.ui.views.k0.OPEN && searchBar.getSearchInput().getText().length() > 0;
         searchBar.getClearSearchBtn().setVisibility(showClear ? 0 : 8);
         searchBar.getPerformSearchBtn().setVisibility(0);
         break;
      }
      case 13: {
         com.giphy.sdk.ui.databinding.b binding = ((c1)this.target).a;
         ((TextView)binding.d).setMaxLines(Integer.MAX_VALUE);
         NestedScrollView scrollView = (NestedScrollView)binding.c;
         // Peek height is set to the full scroll view height before expanding (state 3).
         BottomSheetBehavior.from(scrollView).H(scrollView.getHeight());
         BottomSheetBehavior.from(scrollView).I(3);
         break;
      }
      case 14: {
         com.giphyreactnativesdk.d mediaView = (com.giphyreactnativesdk.d)this.target;
         mediaView.measure(View.MeasureSpec.makeMeasureSpec(mediaView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(mediaView.getHeight(), 1073741824));
         mediaView.layout(mediaView.getLeft(), mediaView.getTop(), mediaView.getRight(), mediaView.getBottom());
         break;
      }
      case 15:
         ((CircularProgressButton)((com.github.leandroborgesferreira.loadingbutton.presentation.b)this.target).a).getClass();
         // Always throws NullPointerException after the cast.
         throw null;
      case 16: {
         com.google.android.datatransport.runtime.scheduling.jobscheduling.i uploader = (com.google.android.datatransport.runtime.scheduling.jobscheduling.i)this.target;
         EStampingResponseListener criticalSection = new EStampingResponseListener(uploader, 9);
         ((com.google.android.datatransport.runtime.scheduling.persistence.k)uploader.d).i(criticalSection);
         break;
      }
      case 17: {
         m2 player = (m2)this.target;
         player.c();
         break;
      }
      case 18: {
         com.google.android.exoplayer2.analytics.t collector = (com.google.android.exoplayer2.analytics.t)this.target;
         com.google.android.exoplayer2.analytics.b eventTime = collector.T();
         collector.Y(eventTime, 1028, new com.google.android.exoplayer2.analytics.m(eventTime, 4));
         collector.f.d();
         break;
      }
      case 19: {
         com.google.android.exoplayer2.drm.h reference = (com.google.android.exoplayer2.drm.h)this.target;
         // c guards the release so it runs at most once even if posted repeatedly.
         if(!reference.c) {
            com.google.android.exoplayer2.drm.n session = reference.b;
            if(session != null) {
               session.b(reference.a);
            }

            // Removed from the owner's set only after the session is released.
            reference.d.n.remove(reference);
            reference.c = true;
         }
         break;
      }
      case 20:
         ((com.google.android.exoplayer2.drm.d)this.target).b(null);
         break;
      case 21: {
         com.google.android.exoplayer2.mediacodec.f codecCallback = (com.google.android.exoplayer2.mediacodec.f)this.target;
         Object lock = codecCallback.a;
         synchronized(lock) {
            if(!codecCallback.l) {
               // Decrements the pending count; only when it reaches zero does a() run, and below
               // zero an IllegalStateException is stored instead.
               long pending = codecCallback.k -= 1L;
               if(pending <= 0L) {
                  if(pending < 0L) {
                     IllegalStateException exception = new IllegalStateException();
                     // The lock is reentrant, so re-taking it here does not block.
                     synchronized(codecCallback.a) {
                        codecCallback.m = exception;
                     }
                  } else {
                     codecCallback.a();
                  }
               }
            }
         }
         break;
      }
      case 22:
         ((HandlerThread)this.target).quit();
         break;
      case 23: {
         com.google.android.exoplayer2.source.smoothstreaming.d mediaSource = (com.google.android.exoplayer2.source.smoothstreaming.d)this.target;
         mediaSource.v();
         break;
      }
      case 24: {
         DefaultTimeBar timeBar = (DefaultTimeBar)this.target;
         timeBar.d(false);
         break;
      }
      case 25: {
         com.google.android.exoplayer2.video.spherical.k sphericalView = (com.google.android.exoplayer2.video.spherical.k)this.target;
         Surface surface = sphericalView.h;
         if(surface != null) {
            // Listeners are told the surface is gone before it and the texture are released.
            for(com.google.android.exoplayer2.e0 listener : (CopyOnWriteArrayList<com.google.android.exoplayer2.e0>)sphericalView.a) {
               listener.a.O(null);
            }
         }

         SurfaceTexture texture = sphericalView.g;
         if(texture != null) {
            texture.release();
         }

         if(surface != null) {
            surface.release();
         }

         // Fields are nulled so a second run does nothing.
         sphericalView.g = null;
         sphericalView.h = null;
         break;
      }
      case 26: {
         CarouselLayoutManager layoutManager = (CarouselLayoutManager)this.target;
         layoutManager.B0();
         break;
      }
      case 28: {
         com.google.android.material.motion.f backEvent = (com.google.android.material.motion.f)this.target;
         com.google.android.material.motion.c callback = backEvent.a;
         if(callback != null) {
            callback.b(backEvent.b, backEvent.c, true);
         }
         break;
      }
      default: {
         com.google.android.gms.common.api.internal.a0 settleTask = (com.google.android.gms.common.api.internal.a0)this.target;
         settleTask.c = false;
         androidx.customview.widget.e dragHelper = ((SideSheetBehavior)settleTask.e).i;
         // While the drag helper is still settling the task reposts; otherwise the final state is
         // set only if the state is 2.
         if(dragHelper != null && dragHelper.g()) {
            settleTask.b(settleTask.b);
         } else {
            SideSheetBehavior behavior = (SideSheetBehavior)settleTask.e;
            if(behavior.h == 2) {
               behavior.x(settleTask.b);
            }
         }
      }
      }

   }
}
