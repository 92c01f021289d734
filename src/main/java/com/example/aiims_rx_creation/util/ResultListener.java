/*
 * Callback pair that receives a string on success or on error.
 */
package com.example.aiims_rx_creation.util;

public interface ResultListener {

    void onSuccess(String result);

    void onError(String result);
}
