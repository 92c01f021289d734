/*
 * Retrofit callback for UPI intent requests, with two modes chosen by callbackType. Type 0 reports
 * failed calls and missing bodies through onError, while every other value reports both as
 * onResult(null), so listeners in that mode must accept a null result. In both modes a present
 * body goes to onResult, and the call is then passed to l.r.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import com.giphy.sdk.ui.views.dialogview.l;
import com.google.gson.Gson;
import com.bridelia.gateway.android.sdk.interfaces.PaymentResultListener;
import com.bridelia.gateway.android.sdk.models.IntentUPIResponseModel;
import com.bridelia.gateway.android.sdk.models.IntentUpiRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IntentUpiCallback implements Callback {
    public final int callbackType;
    public final PaymentResultListener listener;
    public final IntentUpiRequestModel request;

    public IntentUpiCallback(IntentUpiRequestModel intentUpiRequestModel, PaymentResultListener paymentResultListener, int i) {
        this.callbackType = i;
        this.request = intentUpiRequestModel;
        this.listener = paymentResultListener;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // Type 0 sends the throwable's message as text, "null" when absent. Other types call
        // onResult(null) after l.q and do not pass the throwable on.
        switch (this.callbackType) {
            case 0:
                l.q(call, th);
                this.listener.onError(String.valueOf(th != null ? th.getMessage() : null), th);
                return;
            default:
                l.q(call, th);
                this.listener.onResult(null);
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (this.callbackType) {
            case 0:
                IntentUPIResponseModel intentUPIResponseModel = (IntentUPIResponseModel) response.body();
                if (intentUPIResponseModel != null) {
                    this.listener.onResult(intentUPIResponseModel);
                }
                // For a missing body, as Retrofit gives for non-2xx statuses, the request is
                // serialized, the response goes to l.h, and an empty error message is reported.
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    l.h(response);
                    this.listener.onError("", null);
                    return;
                }
                new Gson().toJson(response);
                l.r(call);
                return;
            default:
                IntentUPIResponseModel intentUPIResponseModel2 = (IntentUPIResponseModel) response.body();
                if (intentUPIResponseModel2 != null) {
                    this.listener.onResult(intentUPIResponseModel2);
                }
                // In this mode a missing body looks the same to the listener as a failed call.
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    l.h(response);
                    this.listener.onResult(null);
                    return;
                }
                new Gson().toJson(response.body());
                l.r(call);
                return;
        }
    }
}
