/*
 * Dispatches on taskId and casts target to the type that task expects, so the target must match:
 * DeskActivity for 0, StatusActivity for 1, HandlerThread for 22. Any other id does nothing.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.os.HandlerThread;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity.StatusActivity;
import com.lanrano.aiimsjammu.R;



// Runs one of several small tasks, selected by taskId, on the given target.
public final class DeskTaskRunnable implements Runnable {
   public final Object target;
   public final int taskId;

   public DeskTaskRunnable(Object target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final void run() {
      int taskId = this.taskId;
      switch(taskId) {
      case 0: {
         DeskActivity activity = (DeskActivity)this.target;
         // Without permission this only requests it and does not start recording here.
         if(activity.hasAudioPermission()) {
            activity.startRecording();
            CardView card = (CardView)activity.findViewById(R.id.RecordGif);
            ImageButton cancelButton = (ImageButton)activity.findViewById(R.id.btnCancel);
            ImageButton doneButton = (ImageButton)activity.findViewById(R.id.btnDone);
            // 0 is View.VISIBLE. Both buttons get the same card, so either one can hide it again.
            card.setVisibility(0);
            cancelButton.setOnClickListener(new RecordingClickListener(activity, card, 0));
            doneButton.setOnClickListener(new RecordingClickListener(activity, card, 1));
         } else {
            activity.requestAudioPermission();
         }
         break;
      }
      case 1: {
         StatusActivity statusActivity = (StatusActivity)this.target;
         // The progress view is swapped out (GONE) and the data layout is shown (VISIBLE).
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
