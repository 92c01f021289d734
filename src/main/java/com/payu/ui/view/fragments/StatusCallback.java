/*
 * Callback that reports an error as a numeric code together with a message.
 */
package com.payu.ui.view.fragments;

public interface StatusCallback {
    void onError(int errorCode, String errorMessage);
}
