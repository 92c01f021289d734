/*
 * Routes callbacks from several unrelated interfaces into one target object held in b_2, and the
 * kind code in a decides which of those roles the instance plays. The roles are: a crop screen for
 * zoom callbacks, a StringBuilder for text gathered during a node walk, a socket client for
 * outgoing messages, an ArrayList that other code fills and reads, an image-listener owner, a
 * Field for toString, or barcode options for building a zzwe. Each method casts b_2 to the one
 * type it needs, so calling a method meant for another kind throws ClassCastException. Kinds 4, 6,
 * 7 and 12 are fixed by their constructors; any other kind must come through the two-argument
 * constructor.
 */
package com.google.android.material.internal;

import android.graphics.RectF;
import android.widget.ImageView;

import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzws;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class a_2 implements g, zzwo, OnFetchImageListener, com.yalantis.ucrop.view.widget.a_2, org.jsoup.select.r {
  // Selects which of the shared behaviours this instance performs.
  public final int a;
  // The object the callbacks act on.
  public final Object b_2;

  /**
   * Fixes the kind at 7, which onImageGenerated handles through its default branch.
   */
  public a_2(Object target) {
    this.a = 7;
    this.b_2 = target;
  }

  @Override
  public final void a() {
    ((UCropActivity) this.b_2).m.setImageToWrapCropBounds(true);
  }

  /**
   * Zooms around the centre of rect s by a fraction of the zoom range. For min 1, max 4 and f =
   * 500, the step is 3 / 15000 * 500 = 0.1, so scale 2 becomes 2.1. Growing passes the new
   * absolute scale to i, while shrinking passes the ratio of target to current scale to h.
   */
  @Override
  public final void b(float f) {
    Object delegate = this.b_2;
    if (f > 0.0f) {
      UCropActivity activity = (UCropActivity) delegate;
      GestureCropImageView cropImageView = activity.m;
      float currentScale = cropImageView.getCurrentScale();
      float scaleRange = activity.m.getMaxScale() - activity.m.getMinScale();
      // Scroll delta scaled to the zoom range.
      float scaleDelta = scaleRange / 15000.0F * f;
      RectF rectF = cropImageView.s;
      cropImageView.i(currentScale + scaleDelta, rectF.centerX(), rectF.centerY());
    } else {
      UCropActivity activity = (UCropActivity) delegate;
      GestureCropImageView cropImageView = activity.m;
      float currentScale = cropImageView.getCurrentScale();
      float scaleRange = activity.m.getMaxScale() - activity.m.getMinScale();
      float scaleDelta = scaleRange / 15000.0F * f;
      RectF rectF = cropImageView.s;
      float centerX = rectF.centerX();
      float centerY = rectF.centerY();
      float targetScale = currentScale + scaleDelta;
      // A shrink is dropped entirely if it would go below the minimum scale. For f = -500 at scale
      // 2, the target is 1.9 and h gets 0.95.
      if (targetScale >= cropImageView.getMinScale()) {
        cropImageView.h(targetScale / cropImageView.getCurrentScale(), centerX, centerY);
      }
    }
  }

  /**
   * Text nodes are appended as is when n.H accepts the node's a or the node is a d; otherwise they
   * go through internal.c.a with the result of y.D on the builder.
   */
  @Override
  public final void c(org.jsoup.nodes.u node, int i) {
    boolean isTextNode = node instanceof org.jsoup.nodes.y;
    Object obj = this.b_2;
    if (isTextNode) {
      org.jsoup.nodes.y textNode = (org.jsoup.nodes.y) node;
      StringBuilder sb = (StringBuilder) obj;
      List list = org.jsoup.nodes.n.h;
      String text = textNode.A();
      if (org.jsoup.nodes.n.H(textNode.a) || (textNode instanceof org.jsoup.nodes.d)) {
        sb.append(text);
        return;
      } else {
        org.jsoup.internal.c.a(text, sb, org.jsoup.nodes.y.D(sb));
        return;
      }
    }
    if (node instanceof org.jsoup.nodes.n) {
      org.jsoup.nodes.n element = (org.jsoup.nodes.n) node;
      StringBuilder sb2 = (StringBuilder) obj;
      // An element adds a separating space only when text already exists and the element has its
      // d.d flag set or is a br.
      if (sb2.length() <= 0 || (!element.d.d && !element.p().equals("br"))) {
        return;
      }
      if (org.jsoup.nodes.y.D(sb2)) {
        return;
      }
      sb2.append(' ');
    }
  }

  /**
   * Each String or byte[] argument becomes a kind-24 or kind-25 task handed to thread.b.a;
   * arguments of any other type are skipped.
   */
  public final void d(Object[] args) {
    int length = args.length;
    int i = 0;
    while (true) {
      Object obj = this.b_2;
      if (i >= length) {
        com.payu.socketverification.socketclient.client.k client = (com.payu.socketverification.socketclient.client.k) obj;
        client.g = false;
        // Because g was cleared on the line before, the head of queue n is removed and passed to s
        // whenever n is not empty.
        if (!client.n.isEmpty() && !client.g) {
          client.s((com.payu.socketverification.socketclient.parser.b) client.n.remove(0));
        }
        return;
      }
      Object arg = args[i];
      if (arg instanceof String) {
        com.payu.socketverification.socketclient.client.h sender = ((com.payu.socketverification.socketclient.client.k) obj).q;
        String message = (String) arg;
        // Throws NullPointerException before any task is queued if the client's q is null.
        sender.getClass();
        com.payu.socketverification.socketclient.thread.b.a(new androidx.core.provider.a_2(sender, message, null, 24));
      } else if (arg instanceof byte[]) {
        com.payu.socketverification.socketclient.client.h sender = ((com.payu.socketverification.socketclient.client.k) obj).q;
        byte[] bytes = (byte[]) arg;
        sender.getClass();
        com.payu.socketverification.socketclient.thread.b.a(new androidx.core.provider.a_2(sender, bytes, null, 25));
      }
      i++;
    }
  }

  /**
   * After leaving an element with d.d set, a space is added when the node from n() is a text node
   * or an element whose d.e is false.
   */
  @Override
  public final void e(org.jsoup.nodes.u node, int i) {
    if (node instanceof org.jsoup.nodes.n) {
      org.jsoup.nodes.n element = (org.jsoup.nodes.n) node;
      org.jsoup.nodes.u next = node.n();
      if (!element.d.d || !(next instanceof org.jsoup.nodes.y
          || next instanceof org.jsoup.nodes.n && !((org.jsoup.nodes.n) next).d.e)) {
        return;
      }
      StringBuilder sb = (StringBuilder) this.b_2;
      if (org.jsoup.nodes.y.D(sb)) {
        return;
      }
      sb.append(' ');
    }
  }

  @Override
  public final void f() {
    ((UCropActivity) this.b_2).m.f();
  }

  public final void g(Object obj) {
    ((ArrayList) this.b_2).add(obj);
  }

  /**
   * Appends the elements of an array, Collection, Iterable or Iterator in order; null is ignored.
   * For example, a two-element array grows a list of size 3 to 5, with one capacity increase.
   */
  public final void h(Object obj) {
    if (obj == null) {
      return;
    }
    boolean isArray = obj instanceof Object[];
    Object items = this.b_2;
    if (isArray) {
      Object[] array = (Object[]) obj;
      if (array.length > 0) {
        ((ArrayList) items).ensureCapacity(((ArrayList) items).size() + array.length);
        Collections.addAll((ArrayList) items, array);
        return;
      }
      return;
    }
    if (obj instanceof Collection) {
      ((ArrayList) items).addAll((Collection) obj);
      return;
    }
    if (obj instanceof Iterable) {
      Iterator iterator = ((Iterable) obj).iterator();
      while (iterator.hasNext()) {
        ((ArrayList) items).add(iterator.next());
      }
    } else {
      if (!(obj instanceof Iterator)) {
        // Any other type, including a plain non-container object, is rejected.
        throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
      }
      Iterator iterator = (Iterator) obj;
      while (iterator.hasNext()) {
        ((ArrayList) items).add(iterator.next());
      }
    }
  }

  public final int i() {
    return ((ArrayList) this.b_2).size();
  }

  /**
   * Follows ArrayList.toArray: the given array is filled if it is large enough, otherwise a new
   * array of the same runtime type is returned.
   */
  public final Object[] j(Object[] array) {
    ArrayList arrayList = (ArrayList) this.b_2;
    return arrayList.toArray(array);
  }

  @Override // com.payu.base.listeners.OnFetchImageListener
  public final void onImageGenerated(ImageDetails imageDetails) {
    int i = this.a;
    Object obj = this.b_2;
    // Kinds 8 and 9 set the image on a view-owned ImageView; every other kind posts the details
    // into viewmodel field c.
    switch (i) {
      case 8:
        ImageViewUtils imageViewUtils = ImageViewUtils.INSTANCE;
        ImageView imageView = ((com.payu.ui.view.customViews.c) obj).p;
        if (imageView == null) {
          imageView = null;
        }
        imageViewUtils.setImage(imageView, imageDetails);
        break;

      case 9:
        ImageViewUtils.INSTANCE.setImage(((com.payu.ui.view.fragments.handlers.c) obj).f, imageDetails);
        break;

      default:
        ((com.payu.ui.viewmodel.o) obj).c.setValue(imageDetails);
    }
  }

  @Override
  public final String toString() {
    switch (this.a) {
      case 4:
        return ((Field) this.b_2).toString();
      default:
        return super.toString();
    }
  }

  @Override
  public final zzwe zza() {
    zzrd builder = new zzrd();
    // The module type is chosen by internal.a_2.c(), and the options are wrapped in a zzrs built
    // value before the outer builder is finished.
    zzra moduleType = com.google.mlkit.vision.barcode.internal.a_2.c() ? zzra.TYPE_THICK : zzra.TYPE_THIN;
    zzrb options = (zzrb) this.b_2;
    builder.zze(moduleType);
    zzrs optionsBuilder = new zzrs();
    optionsBuilder.zzb(options);
    builder.zzh(optionsBuilder.zzc());
    return zzws.zzf(builder);
  }

  public a_2(Object target, int kind) {
    this.a = kind;
    this.b_2 = target;
  }

  /**
   * A null field is rejected with NullPointerException.
   */
  public a_2(Field field) {
    this.a = 4;
    Objects.requireNonNull(field);
    this.b_2 = field;
  }

  /**
   * Kind 12 owns a fresh list that g, h, i and j share.
   */
  public a_2(int capacity) {
    this.a = 12;
    this.b_2 = new ArrayList(capacity);
  }

  public a_2() {
    this.a = 6;
    this.b_2 = com.google.zxing.pdf417.decoder.ec.a_2.e;
  }
}
