/*
 * Wraps a detected barcode source and, when a Matrix is given, moves its geometry into another
 * coordinate space. Source kind 0 reads corner points through zzyb.zzo, kind 1 reads them from the
 * zze field of zzu, and any other kind has no geometry. From those points it derives an
 * axis-aligned bounding box, maps that box with the matrix, and then maps each corner point in
 * place.
 */
package com.google.mlkit.vision.barcode.common;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;
import com.google.mlkit.vision.barcode.internal.i;

public final class a_2 {
   /**
    * Keeps the source itself; the bounding box computed below lives only in a local variable.
    */
   public final com.google.mlkit.vision.barcode.common.internal.a_2 a;

   public a_2(i source, Matrix matrix) {
      this.a = source;
      Point[] cornerPoints = null;
      com.google.android.gms.common.internal.safeparcel.a_2 parcel = source.b;
      int sourceType = source.a;
      Rect boundingBox;
      // Each point-bearing branch takes the minimum and maximum of x and y, so points (10,20) and
      // (30,5) give left 10, top 5, right 30, bottom 20. An empty array leaves the sentinels
      // untouched, giving Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE).
      switch (sourceType) {
         case 0: {
            Point[] points = ((zzyb) parcel).zzo();
            if (points != null) {
               int left = Integer.MAX_VALUE;
               int right = Integer.MIN_VALUE;
               int bottom = Integer.MIN_VALUE;
               int top = Integer.MAX_VALUE;
               for (int index = 0; index < points.length; index++) {
                  Point point = points[index];
                  left = Math.min(left, point.x);
                  right = Math.max(right, point.x);
                  top = Math.min(top, point.y);
                  bottom = Math.max(bottom, point.y);
               }
               boundingBox = new Rect(left, top, right, bottom);
               break;
            }
            boundingBox = null;
            break;
         }
         case 1: {
            zzu barcode = (zzu) parcel;
            if (barcode.zze != null) {
               int left = Integer.MAX_VALUE;
               int right = Integer.MIN_VALUE;
               int bottom = Integer.MIN_VALUE;
               int top = Integer.MAX_VALUE;
               for (int index = 0; index < barcode.zze.length; index++) {
                  Point point = barcode.zze[index];
                  left = Math.min(left, point.x);
                  right = Math.max(right, point.x);
                  top = Math.min(top, point.y);
                  bottom = Math.max(bottom, point.y);
               }
               boundingBox = new Rect(left, top, right, bottom);
               break;
            }
            boundingBox = null;
            break;
         }
         default:
            boundingBox = null;
            break;
      }

      // The box is built from the untransformed points and then mapped as a whole. mapRect returns
      // the bounding rectangle of the transformed corners, so under a rotation it can be larger
      // than a box fitted to the rotated points.
      if (boundingBox != null && matrix != null) {
         RectF mapped = new RectF(boundingBox);
         matrix.mapRect(mapped);
         // Casting truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
         boundingBox.set((int) mapped.left, (int) mapped.top, (int) mapped.right, (int) mapped.bottom);
      }

      switch (sourceType) {
         case 0:
            cornerPoints = ((zzyb) parcel).zzo();
            break;
         case 1:
            cornerPoints = ((zzu) parcel).zze;
            break;
         default:
            break;
      }

      if (cornerPoints != null && matrix != null) {
         // Coordinates are packed as x, y pairs for Matrix.mapPoints.
         float[] coordinates = new float[cornerPoints.length + cornerPoints.length];

         // Two points fill the array as [x0, y0, x1, y1], and mapPoints transforms that array in
         // place.
         for (int index = 0; index < cornerPoints.length; ++index) {
            Point point = cornerPoints[index];
            coordinates[index + index] = (float) point.x;
            coordinates[index + index + 1] = (float) point.y;
         }

         matrix.mapPoints(coordinates);

         for (int index = 0; index < cornerPoints.length; ++index) {
            // The Point objects themselves are changed, so for kind 1 the zze array of the source
            // parcel ends up holding the mapped coordinates. The same int truncation applies here.
            cornerPoints[index].set((int) coordinates[index + index], (int) coordinates[index + index + 1]);
         }
      }
   }
}
