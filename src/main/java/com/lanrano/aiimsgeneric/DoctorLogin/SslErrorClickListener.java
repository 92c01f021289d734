/*
 * Dialog button listener that settles a WebView SslErrorHandler with the choice fixed at
 * construction; onClick does not consult the button index.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {
     // 0 continues loading despite the SSL error, any other value cancels it
     public final int action;
     public final SslErrorHandler handler;

     public SslErrorClickListener(SslErrorHandler sslErrorHandler, int i) {
          this.action = i;
          this.handler = sslErrorHandler;
     }

     @Override
     public final void onClick(DialogInterface dialogInterface, int i) {
          int i2 = this.action;
          SslErrorHandler sslErrorHandler = this.handler;
          // Each path calls exactly one of proceed or cancel and then returns, so each click
          // settles the handler once.
          switch (i2) {
               case 0:
                    sslErrorHandler.proceed();
                    return;
               default:
                    sslErrorHandler.cancel();
                    return;
          }
     }
}
