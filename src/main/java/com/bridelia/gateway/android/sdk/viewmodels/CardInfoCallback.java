/*
 * Retrofit callback whose branch is fixed by callbackType at construction. Type 0 expects
 * CardBrands, 1 DebitCreditCardInfoResponse, 2 MerchantInitResponse, and any other value
 * EventApiModelResponseModel. A non-null body goes to the listener's onResult, while each type
 * handles a missing body and a failed call in its own way.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import com.giphy.sdk.ui.views.dialogview.l;
import com.google.gson.Gson;
import com.bridelia.gateway.android.sdk.interfaces.PaymentResultListener;
import com.bridelia.gateway.android.sdk.models.CardBrands;
import com.bridelia.gateway.android.sdk.models.DebitCreditCardInfoResponse;
import com.bridelia.gateway.android.sdk.models.EventApiModelResponseModel;
import com.bridelia.gateway.android.sdk.models.MerchantInitResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CardInfoCallback implements Callback {
    /**
     * Must match the body type of the call this callback is attached to, since onResponse casts
     * body() to the type this value selects and a mismatch throws ClassCastException.
     */
    public final int callbackType;
    public final PaymentResultListener listener;

    public CardInfoCallback(PaymentResultListener paymentResultListener, int i) {
        this.callbackType = i;
        this.listener = paymentResultListener;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // Types 0 to 2 first pass the call and throwable to l.q and then report the message as
        // text, which is "null" when absent. Other types pass a null message with the throwable.
        switch (this.callbackType) {
            case 0:
                l.q(call, th);
                this.listener.onError(String.valueOf(th != null ? th.getMessage() : null), th);
                return;
            case 1:
                l.q(call, th);
                this.listener.onError(String.valueOf(th != null ? th.getMessage() : null), th);
                return;
            case 2:
                l.q(call, th);
                this.listener.onError(String.valueOf(th.getMessage()), th);
                return;
            default:
                this.listener.onError(null, th);
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (this.callbackType) {
            case 0:
                // Retrofit leaves body() null for unsuccessful HTTP statuses. For type 0 and for
                // the default branch such a response produces no listener call at all.
                CardBrands cardBrands = (CardBrands) response.body();
                if (cardBrands != null) {
                    this.listener.onResult(cardBrands);
                    return;
                }
                return;
            case 1:
                DebitCreditCardInfoResponse debitCreditCardInfoResponse = (DebitCreditCardInfoResponse) response.body();
                if (debitCreditCardInfoResponse != null) {
                    this.listener.onResult(debitCreditCardInfoResponse);
                }
                // Type 1 reports a missing body with a fixed card-validity message and type 2 with
                // an empty message; a present body has already been delivered above.
                if (response.body() == null) {
                    this.listener.onError("The given card details are not valid.", null);
                    return;
                }
                return;
            case 2:
                MerchantInitResponse merchantInitResponse = (MerchantInitResponse) response.body();
                if (merchantInitResponse != null) {
                    this.listener.onResult(merchantInitResponse);
                }
                if (response.body() == null) {
                    this.listener.onError("", null);
                    return;
                }
                // On success, type 2 hands the call to l.r only after onResult has run.
                new Gson().toJson(response.body());
                l.r(call);
                return;
            default:
                EventApiModelResponseModel eventApiModelResponseModel = (EventApiModelResponseModel) response.body();
                if (eventApiModelResponseModel != null) {
                    this.listener.onResult(eventApiModelResponseModel);
                    return;
                }
                return;
        }
    }
}
