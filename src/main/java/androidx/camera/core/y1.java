/*
 * Future callback that links an output future to a completer. On success it passes the output
 * future and the completer to a futures helper. On cancellation it wraps the cause in a z1 and
 * hands it to the completer's b. Any other failure calls the completer's a with null.
 */
package androidx.camera.core;

import java.util.concurrent.CancellationException;

public final class y1 implements androidx.camera.core.impl.utils.futures.c {
  public final com.google.common.util.concurrent.l a_3;
  public final androidx.concurrent.futures.i b_2;
  public final String c;

  public y1(
    com.google.common.util.concurrent.l outputFuture,
    androidx.concurrent.futures.i completer, String description) {
    this.a_3 = outputFuture;
    this.b_2 = completer;
    this.c = description;
  }

  @Override
  public void onFailure(Throwable t) {
    if (t instanceof CancellationException) {
      // The message is the description followed by " cancelled."; for example, "Capture" gives
      // "Capture cancelled.".
      com.giphy.sdk.ui.views.dialogview.j.m(null, b_2.b(new z1(c + " cancelled.", t)));
    } else {
      b_2.a(null);
    }
  }

  @Override
  public void onSuccess(Object result) {
    androidx.camera.core.impl.utils.futures.m.f(true, a_3, b_2,
      com.giphy.sdk.ui.views.dialogview.o.i());
  }
}
