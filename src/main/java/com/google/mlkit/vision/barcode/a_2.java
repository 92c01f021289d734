/*
 * Declares a closeable handle that is also a lifecycle observer, so close runs automatically when
 * the observed lifecycle reaches ON_DESTROY.
 */
package com.google.mlkit.vision.barcode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.p;

import java.io.Closeable;

public interface a_2 extends Closeable, LifecycleObserver, p {
   @Override
   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   void close();
}
