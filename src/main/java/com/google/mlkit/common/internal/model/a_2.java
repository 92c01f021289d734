package com.google.mlkit.common.internal.model;

import com.example.imeddeskchatbot.Util.StringCallback;
import com.lanrano.aiimsgeneric.util.TokenCallback;

/**
 * The app's token callbacks, which the optimizer merged under this name. Type 9 hands the result
 * of AuthService's salt-then-token login on to the caller's TokenCallback; type 11 hands a failed
 * chatbot token refresh (AuthTokenManager) on to its StringCallback.
 */
public final class a_2 implements TokenCallback {
    public final int type;
    public final Object owner;
    public final Object callback;

    public a_2(int type, Object owner, Object callback) {
        this.type = type;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String token) {
        if (type == 9) {
            ((TokenCallback) callback).onSuccess(token);
        } else {
            ((StringCallback) callback).onSuccess(token);
        }
    }

    @Override
    public final void onError(String error) {
        if (type == 9) {
            ((TokenCallback) callback).onError(error);
        } else {
            ((StringCallback) callback).onError(error);
        }
    }
}
