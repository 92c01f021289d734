/*
 * Groups static helpers for camera selection, a counter and canvas Z ordering. c resolves a usable
 * camera id, falling back to the first camera with facing 0 or else to id 0. b lowers the counter
 * a without letting it go below zero. a switches Z ordering on a Canvas, using enableZ and
 * disableZ from API 29 and reflectively found barrier methods before that. The reflective lookup
 * is cached in d and e, and f records that it has already run.
 */
package com.google.mlkit.vision.common.internal;

import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class d {
   /**
    * Counter that b decrements; b leaves it at zero instead of letting it go negative.
    */
   public static int a;
   public static volatile com.airbnb.lottie.network.d b;
   public static volatile com.airbnb.lottie.network.c c;
   public static Method d;
   public static Method e;
   /**
    * Set once the reflective lookup has been tried, so later calls on older APIs reuse d and e
    * without looking them up again.
    */
   public static boolean f;

   /**
    * Facing 0 is Camera.CameraInfo.CAMERA_FACING_BACK. With cameraId -1 and three cameras facing
    * 1, 0, 1, the loop stops at 1 and returns 1. A requested id of 5 with three cameras returns
    * -1, and with no cameras the result is -1 whatever the input.
    */
   public static int c(int cameraId) {
      int numberOfCameras = Camera.getNumberOfCameras();
      if (numberOfCameras == 0) {
         return -1;
      }
      boolean requested;
      if (cameraId >= 0) {
         requested = true;
      } else {
         requested = false;
      }

      if (!requested) {
         // Without an explicit id, pick the first camera with facing 0.
         for (cameraId = 0; cameraId < numberOfCameras; cameraId++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == 0) {
               break;
            }
         }
      }

      if (cameraId < numberOfCameras) {
         return cameraId;
      }
      if (requested) {
         return -1;
      }
      // Reached only when no id was requested and no camera has facing 0, because the loop then
      // ends with cameraId equal to numberOfCameras.
      return 0;
   }

   public static void b() {
      int count = a;
      if (count > 0) {
         count--;
         a = count;
      }
   }

   public static void a(Canvas canvas, boolean enableZ) {
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 29) {
         if (enableZ) {
            canvas.enableZ();
         } else {
            canvas.disableZ();
         }
      } else {
         resolveBarriers: {
            if (!f) {
               try {
                  if (sdkInt == 28) {
                     // On API 28 the lookup goes through Class.getDeclaredMethod itself.
                     Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
                     d = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                     e = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                  } else {
                     d = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                     e = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                  }
                  // A null result leaves f unset, so the lookup runs again on the next call.
                  if (d == null || e == null) {
                     break resolveBarriers;
                  }
                  d.setAccessible(true);
                  e.setAccessible(true);
               } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
               }
               // Exceptions are swallowed before this point, so a failed lookup still counts as
               // done and d or e may stay null permanently.
               f = true;
            }
         }

         // true invokes the reorder barrier and false invokes the inorder barrier. A missing
         // method makes the call do nothing, and invocation errors are ignored.
         try {
            if (enableZ) {
               Method reorderBarrier = d;
               if (reorderBarrier != null) {
                  reorderBarrier.invoke(canvas);
               }
            }
            if (!enableZ) {
               Method inorderBarrier = e;
               if (inorderBarrier != null) {
                  inorderBarrier.invoke(canvas);
               }
            }
         } catch (IllegalAccessException | InvocationTargetException ignored) {
         }
      }
   }
}
