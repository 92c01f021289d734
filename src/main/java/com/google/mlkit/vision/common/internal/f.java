package com.google.mlkit.vision.common.internal;

import com.google.android.gms.common.internal.o;

import java.util.concurrent.Callable;

/**
 * Stateless callable shared through a; call always returns null.
 */
public final class f implements Callable {
   public static final f a = new f();

   @Override
   public final Object call() {
      // Touching c.e makes sure c is initialised.
      o logger = c.e;
      return null;
   }
}
