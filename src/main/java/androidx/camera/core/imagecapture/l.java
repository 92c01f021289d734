/*
 * Keeps the quirk set from a static field in the quirk package and records whether it contains
 * IncorrectJpegMetadataQuirk. The executor argument is only used when LowMemoryQuirk is found.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import java.util.concurrent.Executor;

public final class l {

  public final androidx.camera.core.impl.n a;

  // Whether the IncorrectJpegMetadataQuirk applies.
  public final boolean b;

  public l(Executor backgroundExecutor) {
    androidx.camera.core.impl.n quirks = androidx.camera.core.internal.compat.quirk.a_2.a;
    if (androidx.camera.core.internal.compat.quirk.a_2.a.d(LowMemoryQuirk.class) != null) {
      // The wrapping executor is created but not kept.
      new androidx.camera.core.impl.utils.executor.i(backgroundExecutor);
    }
    this.a = quirks;
    // Read from the same quirk set stored in a, so a and b always describe the same quirks.
    b = this.a.c(IncorrectJpegMetadataQuirk.class);
  }
}
