package com.google.mlkit.vision.common.internal

import android.os.SystemClock
import android.util.Log
import com.google.android.gms.common.internal.GmsLogger
import com.google.mlkit.vision.common.InputImage
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/** Checks whether InputImage format is bitmap or not.  */
class FrameFormatChecker {
  @JvmField
  val timestamps: LinkedList<Long> = LinkedList()
  @JvmField
  var lastWarningTime: Long = -1

  fun checkFrame(frame: InputImage) {
    if (frame.format != InputImage.IMAGE_FORMAT_BITMAP) {
      // We only look at bitmap.
      return
    }

    // Only go on when the last five frames arrived within five seconds.
    val elapsedRealtime = SystemClock.elapsedRealtime()
    // Each bitmap frame's arrival time is kept so the rate of the most recent frames can be
    // measured.
    timestamps.add(elapsedRealtime)
    if (timestamps.size > 5) {
      timestamps.removeFirst()
    }
    // The warning needs five bitmap frames whose oldest arrived less than 5000 ms before the
    // newest; slower bitmap input stays silent.
    if (timestamps.size < 5 ||
      elapsedRealtime - timestamps.peekFirst() >= 5000
    ) {
      return
    }
    // Warn at most once every five seconds.
    if (lastWarningTime == -1L ||
      elapsedRealtime - lastWarningTime >= TimeUnit.SECONDS.toMillis(5)
    ) {
      // The time is stored even when WARN logging is disabled, so the five-second throttle still
      // applies.
      lastWarningTime = elapsedRealtime
      if (Log.isLoggable(logger.tag, Log.WARN)) {
        logger.logWarning(
          "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap " +
            "object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 " +
            "format for (legacy) camera API and directly pass down the byte array to ML Kit."
        )
      }
    }
  }

  companion object {
    @JvmField
    val logger = GmsLogger("StreamingFormatChecker", "")
  }
}
