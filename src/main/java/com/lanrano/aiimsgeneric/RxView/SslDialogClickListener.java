/*
 * Answers a pending WebView SSL error from a dialog button press: an action of 0 lets the load
 * continue, and any other value cancels it. The pressed button (which) is ignored, because the
 * outcome is fixed when the listener is built.
 */
package com.lanrano.aiimsgeneric.RxView;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * This class will listen to the click action occurred in SSL error dialog
 * */
public final class SslDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SslErrorHandler sslHandler;
    public SslDialogClickListener(SslErrorHandler sslHandler, int action) {
        this.action = action;
        this.sslHandler = sslHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch(action){
            case 0:
                sslHandler.proceed();
                break;
            default:
                sslHandler.cancel();
        }
    }
}
