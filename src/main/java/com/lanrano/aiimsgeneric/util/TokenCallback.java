package com.lanrano.aiimsgeneric.util;

/**
 * Callback for the JWT token login flow of {@link AuthService}.
 */
public interface TokenCallback
{
    /**
     * Receives the bearer token, either reused from storage or newly issued.
     */
    public abstract void onSuccess(String token);
    /**
     * Receives a readable message describing which step failed.
     */
    public abstract void onError(String error);
}
