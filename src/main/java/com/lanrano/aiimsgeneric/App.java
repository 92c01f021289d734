/*
 * Runs once per process as the Android Application. onCreate first runs a chain of
 * device-integrity checks, then sets up Firebase and analytics, turns off Volley debug logging and
 * publishes itself through the static instance field. Each check throws the same
 * IllegalStateException on its first hit, and that exception propagates out of onCreate. The
 * remaining checks, the Firebase setup and the instance assignment then do not run. The checks use
 * Build property strings, fixed file paths, loopback port probes, a class lookup, the RootBeer
 * library, shell commands and the getprop listing. Three static helpers decode JSON array strings
 * into typed lists with Gson.
 */
package com.lanrano.aiimsgeneric;

import android.app.Application;
import android.os.Build;

import com.scottyab.rootbeer.RootBeer;

import com.android.volley.VolleyLog;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.teleconsultency.model.Department;
import com.lanrano.aiimsgeneric.teleconsultency.model.PatientProfile;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scottyab.rootbeer.RootBeerNative;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class App extends Application {

    /**
     * Assigned only at the end of onCreate, after every check has passed. Code that reads it
     * before then sees null.
     */
    public static App instance;


    /**
     * Builds the runtime type ArrayList<PatientRecord> so Gson knows the element class despite
     * type erasure, then decodes the JSON array into that list. The two methods below repeat this
     * for their own element types.
     */
    public static ArrayList<PatientRecord> parseModelList(String response) {

        Type type = TypeToken.getParameterized(ArrayList.class, PatientRecord.class).getType();

        // A new Gson instance is made on each call. Malformed JSON makes Gson throw rather than
        // return a partial list.
        return (ArrayList<PatientRecord>) new Gson().fromJson(response, TypeToken.get(type));

    }

    /**
     * Parses a JSON array into PatientProfile objects, as parseModelList does.
     */
    public static ArrayList<PatientProfile> parsePatientList(String response) {

        Type type = TypeToken.getParameterized(ArrayList.class, PatientProfile.class).getType();

        return (ArrayList<PatientProfile>) new Gson().fromJson(response, TypeToken.get(type));

    }

    /**
     * Parses a JSON array into Department objects, as parseModelList does.
     */
    public static ArrayList<Department> parseDepartments(String response) {

        Type type = TypeToken.getParameterized(ArrayList.class, Department.class).getType();

        return (ArrayList<Department>) new Gson().fromJson(response, TypeToken.get(type));

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before any other setup, so a thrown exception leaves onCreate before Firebase is
        // initialized or instance is set.
        checkDeviceSecurity();

        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        VolleyLog.DEBUG = false;

        instance = this;
    }



    /**
     * Checks run in a fixed order and stop at the first hit. Every hit throws the same message, so
     * the message alone does not show which check fired. A normal return means each check passed
     * or was skipped.
     */
    private void checkDeviceSecurity() {
        // ✅ Emulator detection
        if (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.BOARD.toLowerCase().contains("nox")
                || Build.BOOTLOADER.toLowerCase().contains("nox")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("sdk_google")
                || Build.TAGS.contains("test-keys")) {

            // Any single marker is enough; for example, a FINGERPRINT starting with "generic" or
            // TAGS containing "test-keys" throws here. Only FINGERPRINT, BOARD and BOOTLOADER are
            // lowercased first, so only those tests ignore case.
            throw new IllegalStateException("Security threat detected. Exiting application.");
        }

        // ✅ Check for su binary
        if (checkSuExists()) {
            throw new IllegalStateException("Security threat detected. Exiting application.");
        }

        // Check for Frida presence
        String[] fridaLibs = {"frida-server", "frida-agent"};
        // Only the fixed /data/local/tmp directory is looked at for these two file names.
        for (String lib : fridaLibs) {
            File fridaFile = new File("/data/local/tmp/" + lib);
            if (fridaFile.exists()) {
                throw new IllegalStateException("Security threat detected. Exiting application.");

            }
        }

        // ✅ Check for Frida server on port 27042-27050
        if (checkFridaPort(27042) || checkFridaPort(27043) || checkFridaPort(27044)
                || checkFridaPort(27045) || checkFridaPort(27046) || checkFridaPort(27047)
                || checkFridaPort(27048) || checkFridaPort(27049) || checkFridaPort(27050)) {
            // Probes loopback ports 27042 through 27050 in order and stops at the first that
            // accepts. Each probe has a 100 ms connect timeout, so the worst case is nine
            // timeouts, about 900 ms, on the thread running onCreate.
            throw new IllegalStateException("Security threat detected. Exiting application.");
        }

        // Detect Frida Gadget (injected library)
        String[] gadgetLibs = {"libfrida-gadget.so", "libfrida-agent.so"};
        for (String lib : gadgetLibs) {
            File gadgetFile = new File("/data/local/tmp/" + lib);
            if (gadgetFile.exists()) {
                throw new IllegalStateException("Security threat detected. Exiting application.");

            }
        }
        // Xposed detection using class loading
        try {
            // If Class.forName succeeds, the class is loadable from this app's class loader. The
            // IllegalStateException on the next line is not caught by the ClassNotFoundException
            // handler, so it leaves the method like the other checks.
            Class.forName("de.robv.android.xposed.XposedBridge");
            throw new IllegalStateException("Security threat detected. Exiting application.");

        } catch (ClassNotFoundException e) {
            // Class not found → Xposed might not be present
        }


        // ✅ Root detection: known package lists
        RootBeer detector = new RootBeer(this);

        if (detector.detectRootManagementApps()) {
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        if (detector.detectPotentiallyDangerousApps()) {
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        // ✅ Testing for "su" binary accessibility
        if (detector.checkForBinary("su")) {
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        // ✅ Testing for insecure build properties (ro.debuggable / ro.secure)
        HashMap<String, String> buildprop = androidx.profileinstaller.c.r(
                "ro.debuggable", "1",
                "ro.secure", "0");

        // Stays null when getprop cannot be run or prints nothing, and then the property check
        // below is skipped.
        String[] osVersion = null;
        try {
            InputStream inputstream = Runtime.getRuntime().exec("getprop").getInputStream();
            if (inputstream != null) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole output as one token. Empty output makes next() throw
                // NoSuchElementException, which the catch absorbs.
                Scanner scanner = new Scanner(inputstream).useDelimiter("\\A");
                String propval = scanner.next();
                osVersion = propval.split("\n");
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
        }

        if (osVersion != null) {
            boolean propsReallyBad = false;
            // Each getprop line has the form "[ro.secure]: [0]". If buildprop maps ro.secure to
            // "0", that line contains the key and also the bracketed "[0]", so the flag is set.
            // Both tests are plain substring matches on the whole line.
            for (String pair : osVersion) {
                for (String key : buildprop.keySet()) {
                    if (pair.contains(key)) {
                        String val = "[" + buildprop.get(key) + "]";
                        if (pair.contains(val)) {
                            String text = key + " = " + val + " detected!";
                            com.scottyab.rootbeer.util.QLog.v(text);
                            propsReallyBad = true;
                        }
                    }
                }
            }
            // Every line is scanned and each match is logged before the throw, so the log lists
            // all matched properties, not just the first.
            if (propsReallyBad) {
                throw new IllegalStateException("Security threat detected. Exiting application.");

            }
        }

        // ✅ Testing if file system partitions are mounted as read/write
        boolean pathsReallyBad = detector.checkForRWPaths();
        if (pathsReallyBad) {
            throw new IllegalStateException("Security threat detected. Exiting application.");
        }

        // ✅ Check for test-keys in OS build
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {

            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        // ✅ Check whether "which" finds an su binary
        if (checkWhichSu()) {
            // Unlike the last step of checkSuExists, this runs which by its bare name instead of
            // the fixed /system/xbin path.
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        // ✅ Native binary check using RootbeernativeCheck
        if (!new RootBeerNative().wasNativeLibraryLoaded()) {
            // A missing native library is only logged, and the method goes on to the next check.
            com.scottyab.rootbeer.util.QLog.e("We could not load the native library to test for root");
        } else {
            try {
                // An UnsatisfiedLinkError from the native call is swallowed and treated as no
                // detection. A positive result still throws.
                if (detector.checkForRootNative()) {
                    throw new IllegalStateException("Security threat detected. Exiting application.");

                }
            } catch (UnsatisfiedLinkError e) {
                // native check unavailable
            }
        }

        // ✅ Check for Magisk (advanced rooting)
        if (detector.checkForBinary("magisk")
                || (Build.TAGS != null && Build.TAGS.contains("test-keys"))) {
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

    }


    /**
     * Returns true on the first listed path that exists, then on a test-keys build, then if
     * /system/xbin/which prints any line for su. Any failure to launch or read that process gives
     * false.
     */
    private boolean checkSuExists() {

        String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };

        for (String path : paths) {
            if (new java.io.File(path).exists()) {
                return true;
            }
        }

        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }

        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            java.io.BufferedReader in = new java.io.BufferedReader(
                    new java.io.InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) return true;
        } catch (Throwable t) {
            // ignore
        } finally {
            // Runs on every exit path, including the early return inside try, so the child process
            // is always destroyed.
            if (process != null) process.destroy();
        }

        return false;
    }


    /**
     * Only the first output line decides the result, and an exec or read failure yields false.
     */
    private boolean checkWhichSu() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            // ignore
        } finally {
            if (process != null) process.destroy();
        }

        return false;
    }


    /**
     * Reports whether anything accepts a TCP connection on the loopback port within 100 ms. A
     * refusal, a timeout or any RuntimeException all read as false.
     */
    private boolean checkFridaPort(int port) {
        Socket socket = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress("127.0.0.1", port), 100);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            if (socket != null) {
                try {
                    // Closing in finally releases the socket on both outcomes. A close failure is
                    // ignored because the result is already decided.
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }




}
