/*
 * Acts both as a component factory, building an e from the set of d entries the container
 * supplies, and as a failure listener that logs a model-resource preload error through c.e when
 * its tag allows level 6, which is Log.ERROR.
 */
package com.google.mlkit.vision.common.internal;

import android.util.Log;

import androidx.appcompat.widget.c4;

import com.google.android.gms.common.internal.o;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.t;

public final class g implements OnFailureListener, com.google.firebase.components.e {
   public static final g a = new g();
   public static final g b = new g();

   @Override
   public Object b(c4 container) {
      return new e(container.d(t.a(d.class)));
   }

   @Override
   public void onFailure(Exception error) {
      o logger = c.e;
      String tag = logger.a;
      if (Log.isLoggable(tag, 6)) {
         logger.b("Error preloading model resource");
      }
   }
}
