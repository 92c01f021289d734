/*
 * Callback implementing e1 that takes an image from the given f1 through b() and closes it when
 * one is returned. Kind 0 also runs checks against the owner's a_3, including when no image comes
 * back. Every other kind only closes a non-null image. Both paths absorb IllegalStateException.
 * Any other Throwable, including a checked exception from close(), is rethrown unchanged through
 * sneakyThrow.
 */
package androidx.camera.core.imagecapture;

import androidx.appcompat.widget.w;
import androidx.camera.core.impl.e1;
import androidx.camera.core.impl.f1;

import app.util.text.Strings;

import java.util.Objects;

public final class i implements e1 {

  public final int a_3;
  public final w b_2;

  public i(w owner, int kind) {
    this.a_3 = kind;
    this.b_2 = owner;
  }

  @Override
  public void d(f1 imageProxy) {
    try {
      // The kind chooses the path: 0 does extra work for both null and non-null images, while any
      // other value takes the default branch.
      switch (a_3) {
        case 0: {
          b_2.getClass();
          try {
            AutoCloseable image = imageProxy.b();
            if (image != null) {
              com.giphy.sdk.ui.views.dialogview.l.b();
              Strings.throwIfNotNull(b_2.a_3);
              Objects.toString(image);
              com.facebook.drawee.backends.pipeline.b.E("CaptureNode");
              // AutoCloseable.close may throw a checked Exception; the outer catch passes it on
              // without wrapping.
              image.close();
            } else {
              Strings.throwIfNotNull(b_2.a_3);
            }
          } catch (IllegalStateException e) {
            Strings.throwIfNotNull(b_2.a_3);
          }
          return;
        }
        default: {
          b_2.getClass();
          try {
            AutoCloseable image = imageProxy.b();
            if (image != null) {
              Strings.throwIfNotNull(b_2.a_3);
              com.facebook.drawee.backends.pipeline.b.E("CaptureNode");
              image.close();
            }
          } catch (IllegalStateException e) {
            com.facebook.drawee.backends.pipeline.b.E("CaptureNode");
          }
          return;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions from close() without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as it is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
