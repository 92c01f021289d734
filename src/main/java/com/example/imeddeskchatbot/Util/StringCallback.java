/*
 * Two-method callback that reports a string outcome as success or error.
 */
package com.example.imeddeskchatbot.Util;

public interface StringCallback {
    public void onError(String msg);
    public void onSuccess(String msg);
}
