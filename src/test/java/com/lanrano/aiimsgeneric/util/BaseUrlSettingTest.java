package com.lanrano.aiimsgeneric.util;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.After;
import org.junit.Test;

/**
 * The one base-address setting: every URL holder builds its URLs from the system property
 * aiims.base.url, read once when AppConstants loads, with this machine as the default. Each case
 * loads the holders afresh in its own class loader, so the property is read again.
 */
public class BaseUrlSettingTest {

    // The setting as the other tests left it (TestApp points it at the stand-in server).
    private final String saved = System.getProperty(AppConstants.BASE_URL_PROPERTY);

    @After
    public void restoreSetting() {
        if (saved == null) {
            System.clearProperty(AppConstants.BASE_URL_PROPERTY);
        } else {
            System.setProperty(AppConstants.BASE_URL_PROPERTY, saved);
        }
    }

    private static String field(String className, String name) throws Exception {
        URL classes = AppConstants.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader())) {
            return (String) Class.forName(className, true, loader).getField(name).get(null);
        }
    }

    @Test
    public void defaultIsThisMachine() throws Exception {
        System.clearProperty(AppConstants.BASE_URL_PROPERTY);
        assertEquals("http://localhost:8080/", field("com.lanrano.aiimsgeneric.util.AppConstants", "BASE_URL"));
        assertEquals("http://localhost:8080/HisServicesMobileApp/api/encryption/get-key",
                field("com.lanrano.aiimsgeneric.util.EncryptionUrls", "GET_KEY_URL"));
    }

    @Test
    public void setBaseAddressShowsInEveryHolder() throws Exception {
        System.setProperty(AppConstants.BASE_URL_PROPERTY, "http://127.0.0.1:9999");
        String base = "http://127.0.0.1:9999/";
        assertEquals(base, field("com.lanrano.aiimsgeneric.util.AppConstants", "BASE_URL"));
        assertEquals(base + "HisServicesMobileApp/api/auth/token", field("com.lanrano.aiimsgeneric.util.AppConstants", "TOKEN_URL"));
        assertEquals(base + "HISServices/service/ndhmHealthIdService/confirmLinking/v1?healthId=",
                field("com.lanrano.aiimsgeneric.util.ApiConstants", "CONFIRM_LINKING_URL"));
        assertEquals(base + "HisServicesMobileApp/api/registration/states", field("com.lanrano.aiimsgeneric.util.ApiUrls", "STATES_URL"));
        assertEquals(base + "HisServicesMobileApp/api/desk/auth/login", field("com.example.aiims_rx_creation.util.ApiConfig", "LOGIN_URL"));
        assertEquals(base + "HisServicesMobileApp/api/desk/doctorDepartments", field("com.example.aiims_rx_creation.util.RxUrls", "DEPARTMENTS_URL"));
    }
}
