/*
 * Holds the encryption-key endpoint, built from AppConstants.BASE_URL.
 */
package com.lanrano.aiimsgeneric.util;

public abstract class EncryptionUrls {

    public static final String GET_KEY_URL = AppConstants.BASE_URL + "HisServicesMobileApp/api/encryption/get-key";
}
