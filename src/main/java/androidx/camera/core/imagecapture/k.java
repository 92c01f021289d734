/*
 * Consumer whose behaviour depends on the kind fixed at construction, with payload b cast
 * differently per kind. Kinds 0 and 1 treat the payload as an l and the argument as an e, then
 * throw. Any other kind treats the payload as a map from processing.util.b keys to s values. For
 * each entry it derives a rotation from the input's b and hands a new p to an outside call.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.processing.p;
import androidx.camera.core.processing.s;

import java.util.Map;
import java.util.Set;

public final class k implements androidx.core.util.a_2 {

  public final int a;
  public final Object b;

  public k(Object payload, int kind) {
    this.a = kind;
    this.b = payload;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void accept(Object arg) {
    switch (a) {
      case 0: {
        l target = (l) b;
        e value = (e) arg;
        target.getClass();
        value.getClass();
        // Throwing null raises NullPointerException, so these kinds never return normally.
        throw null;
      }
      case 1: {
        l target = (l) b;
        e value = (e) arg;
        target.getClass();
        value.getClass();
        throw null;
      }
      default: {
        Map edgeMap = (Map) b;
        androidx.camera.core.k inputEdge = (androidx.camera.core.k) arg;
        for (Map.Entry entry : (Set<Map.Entry>) edgeMap.entrySet()) {
          // The rotation is the input's b minus the key's f; for example, 270 minus 90 gives 180.
          int degrees = inputEdge.b - ((androidx.camera.core.processing.util.b) entry.getKey()).f;
          if (((androidx.camera.core.processing.util.b) entry.getKey()).g) {
            // When the key's g flag is set the difference is negated, so 180 becomes -180 before
            // it goes through k.f.
            degrees = -degrees;
          }
          int rotationDegrees = androidx.camera.core.impl.utils.k.f(degrees);
          s value = (s) entry.getValue();
          value.getClass();
          // One p is built and handed off per map entry, so an empty map does nothing.
          com.giphy.sdk.ui.views.dialogview.l.y(new p(value, rotationDegrees, -1, 0));
        }
      }
    }

  }
}
