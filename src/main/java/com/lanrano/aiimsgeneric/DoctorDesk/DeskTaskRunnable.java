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
      case 22:
         ((HandlerThread)this.target).quit();
         break;
      }

   }
}
