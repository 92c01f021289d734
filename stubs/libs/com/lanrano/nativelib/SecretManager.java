// Stand-in for the app's native library com.lanrano.nativelib (JNI SecretManager): the API
// username and password come from the system properties aiims.secret.username and
// aiims.secret.password instead of native code. No credential is built in.
package com.lanrano.nativelib;

public final class SecretManager {

    public static final String USERNAME_PROPERTY = "aiims.secret.username";
    public static final String PASSWORD_PROPERTY = "aiims.secret.password";

    private SecretManager() {
    }

    /** The API user name; empty when the setting is absent. */
    public static String getUsername() {
        return System.getProperty(USERNAME_PROPERTY, "");
    }

    /** The API password; empty when the setting is absent. */
    public static String getPassword() {
        return System.getProperty(PASSWORD_PROPERTY, "");
    }
}
