/*
 * Creates one shared instance at class load, after building and discarding an o.
 */
package com.google.mlkit.vision.common.internal;

import com.google.android.gms.common.internal.o;

public final class b {
   public static final b a;

   static {
      new o("MLKitImageUtils", "");
      a = new b();
   }
}
