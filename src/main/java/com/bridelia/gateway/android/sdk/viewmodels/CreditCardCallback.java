/*
 * Retrofit callback for credit-card requests whose branch is fixed by callbackType. Every branch
 * casts the body to CreditCardResponse and passes a non-null one to onResult. When the body is
 * missing, types 0 to 5 read the HTTP error body, parse it as a CreditCardResponse and report its
 * error message, falling back to a fixed apology text; any other type reports an empty message.
 * The original request is kept only to be serialized on those missing-body paths, and failed calls
 * are handled the same way for every type.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import com.giphy.sdk.ui.views.dialogview.l;
import com.google.gson.Gson;
import com.bridelia.gateway.android.sdk.interfaces.PaymentResultListener;
import com.bridelia.gateway.android.sdk.models.CreditCardRequest;
import com.bridelia.gateway.android.sdk.models.CreditCardResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreditCardCallback implements Callback {
    /**
     * Selects the branch in onResponse. Values 0 to 5 share the error-body parsing, values 1 and 2
     * also pass the call to l.r, and any other value takes the default.
     */
    public final int callbackType;
    public final PaymentResultListener listener;
    /**
     * Serialized with Gson on each missing-body path, just before the response is passed to l.g.
     */
    public final CreditCardRequest request;

    public CreditCardCallback(CreditCardRequest creditCardRequest, PaymentResultListener paymentResultListener, int i) {
        this.callbackType = i;
        this.request = creditCardRequest;
        this.listener = paymentResultListener;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // All seven branches do the same thing: the call and throwable go to l.q, then onError
        // gets the message through String.valueOf, so a null throwable or message arrives as the
        // text "null".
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
                this.listener.onError(String.valueOf(th != null ? th.getMessage() : null), th);
                return;
            case 3:
                l.q(call, th);
                this.listener.onError(String.valueOf(th != null ? th.getMessage() : null), th);
                return;
            case 4:
                l.q(call, th);
                this.listener.onError(String.valueOf(th != null ? th.getMessage() : null), th);
                return;
            case 5:
                l.q(call, th);
                this.listener.onError(String.valueOf(th != null ? th.getMessage() : null), th);
                return;
            default:
                l.q(call, th);
                this.listener.onError(String.valueOf(th != null ? th.getMessage() : null), th);
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (this.callbackType) {
            case 0:
                // For type 0 a non-null body is delivered and nothing else happens; onError is
                // reached only when body() is null, as Retrofit leaves it for non-2xx statuses.
                CreditCardResponse creditCardResponse = (CreditCardResponse) response.body();
                if (creditCardResponse != null) {
                    this.listener.onResult(creditCardResponse);
                }
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    l.g(response);
                    // Any exception while reading or parsing falls through to the fixed message. A
                    // null errorBody makes Gson return null, and calling getErrorMessage on that
                    // throws NullPointerException, so an absent error body also ends in the
                    // fallback.
                    try {
                        ResponseBody errorBody = response.errorBody();
                        // ResponseBody.string() consumes the stream, so the error body can be read
                        // only once, and no other code may read it before this line.
                        this.listener.onError(((CreditCardResponse) new Gson().fromJson(errorBody != null ? errorBody.string() : null, CreditCardResponse.class)).getErrorMessage(), null);
                        return;
                    } catch (Exception e) {
                        // All six parsing branches use the same fallback text, so the listener
                        // cannot tell a parse failure from a missing error body.
                        this.listener.onError("Something Went Wrong. Please Try Again.", null);
                        return;
                    }
                }
                return;
            case 1:
                CreditCardResponse creditCardResponse2 = (CreditCardResponse) response.body();
                if (creditCardResponse2 != null) {
                    this.listener.onResult(creditCardResponse2);
                }
                // Types 1 and 2 hand the call to l.r after delivering any result and before the
                // null check, so l.r runs on both the success path and the missing-body path,
                // always ahead of l.g.
                new Gson().toJson(response.body());
                l.r(call);
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    l.g(response);
                    try {
                        ResponseBody errorBody2 = response.errorBody();
                        this.listener.onError(((CreditCardResponse) new Gson().fromJson(errorBody2 != null ? errorBody2.string() : null, CreditCardResponse.class)).getErrorMessage(), null);
                        return;
                    } catch (Exception e2) {
                        this.listener.onError("Something Went Wrong. Please Try Again.", null);
                        return;
                    }
                }
                return;
            case 2:
                CreditCardResponse creditCardResponse3 = (CreditCardResponse) response.body();
                if (creditCardResponse3 != null) {
                    this.listener.onResult(creditCardResponse3);
                }
                new Gson().toJson(response.body());
                l.r(call);
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    l.g(response);
                    try {
                        ResponseBody errorBody3 = response.errorBody();
                        this.listener.onError(((CreditCardResponse) new Gson().fromJson(errorBody3 != null ? errorBody3.string() : null, CreditCardResponse.class)).getErrorMessage(), null);
                        return;
                    } catch (Exception e3) {
                        this.listener.onError("Something Went Wrong. Please Try Again.", null);
                        return;
                    }
                }
                return;
            // Types 3 to 5 repeat type 0 exactly: deliver a present body, otherwise parse the
            // error body.
            case 3:
                CreditCardResponse creditCardResponse4 = (CreditCardResponse) response.body();
                if (creditCardResponse4 != null) {
                    this.listener.onResult(creditCardResponse4);
                }
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    l.g(response);
                    try {
                        ResponseBody errorBody4 = response.errorBody();
                        this.listener.onError(((CreditCardResponse) new Gson().fromJson(errorBody4 != null ? errorBody4.string() : null, CreditCardResponse.class)).getErrorMessage(), null);
                        return;
                    } catch (Exception e4) {
                        this.listener.onError("Something Went Wrong. Please Try Again.", null);
                        return;
                    }
                }
                return;
            case 4:
                CreditCardResponse creditCardResponse5 = (CreditCardResponse) response.body();
                if (creditCardResponse5 != null) {
                    this.listener.onResult(creditCardResponse5);
                }
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    l.g(response);
                    try {
                        ResponseBody errorBody5 = response.errorBody();
                        this.listener.onError(((CreditCardResponse) new Gson().fromJson(errorBody5 != null ? errorBody5.string() : null, CreditCardResponse.class)).getErrorMessage(), null);
                        return;
                    } catch (Exception e5) {
                        this.listener.onError("Something Went Wrong. Please Try Again.", null);
                        return;
                    }
                }
                return;
            case 5:
                CreditCardResponse creditCardResponse6 = (CreditCardResponse) response.body();
                if (creditCardResponse6 != null) {
                    this.listener.onResult(creditCardResponse6);
                }
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    l.g(response);
                    try {
                        ResponseBody errorBody6 = response.errorBody();
                        this.listener.onError(((CreditCardResponse) new Gson().fromJson(errorBody6 != null ? errorBody6.string() : null, CreditCardResponse.class)).getErrorMessage(), null);
                        return;
                    } catch (Exception e6) {
                        this.listener.onError("Something Went Wrong. Please Try Again.", null);
                        return;
                    }
                }
                return;
            default:
                // The default branch does not read the error body; after the request is serialized
                // and the response passed to l.g, a missing body is reported as an empty message.
                CreditCardResponse creditCardResponse7 = (CreditCardResponse) response.body();
                if (creditCardResponse7 != null) {
                    this.listener.onResult(creditCardResponse7);
                }
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    l.g(response);
                    this.listener.onError("", null);
                    return;
                }
                return;
        }
    }
}
