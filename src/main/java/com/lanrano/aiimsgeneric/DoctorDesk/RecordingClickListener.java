/*
 * Click handler for the recording card's buttons, and both actions hide the card first. Action 0
 * cancels by stopping and releasing the activity's MediaRecorder. Any other action calls
 * stopRecordingAndAnalyze with step 1.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.media.MediaRecorder;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class RecordingClickListener implements View.OnClickListener {
   public final int action;
   public final DeskActivity activity;
   public final CardView card;

   public RecordingClickListener(DeskActivity activity, CardView card, int action) {
      this.action = action;
      this.activity = activity;
      this.card = card;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      View card = this.card;
      DeskActivity activity = this.activity;
      switch(action) {
      case 0:
         // Cancel: discard the current recording
         card.setVisibility(8);
         MediaRecorder recorder = activity.mediaRecorder;
         // The null check and the reset to null keep a second cancel from calling stop on a
         // released recorder.
         if(recorder != null) {
            recorder.stop();
            activity.mediaRecorder.release();
            activity.mediaRecorder = null;
         }
         break;
      default:
         card.setVisibility(8);
         activity.stopRecordingAndAnalyze(1);
      }

   }
}
