package com.lanrano.aiimsgeneric;

import android.app.Application;
import android.os.Build;

import androidx.appcompat.app.v0;

import com.android.volley.VolleyLog;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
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

    public static App instance;


    /**
     * Parses a JSON array into PatientRecord objects. The parameterized TypeToken keeps the
     * element type, which Gson would otherwise lose to erasure.
     */
    public static ArrayList<PatientRecord> parseModelList(String response) {

        Type type = TypeToken.getParameterized(ArrayList.class, PatientRecord.class).getType();

        return (ArrayList<PatientRecord>) new Gson().fromJson(response, TypeToken.get(type));

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before Firebase setup and before instance is assigned. Any failed check throws out
        // of onCreate, so nothing after it runs and App.instance stays null.
        checkDeviceSecurity();

        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        VolleyLog.DEBUG = false;

        instance = this;
    }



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

            // Every check below ends the same way, by throwing this IllegalStateException. The
            // first positive check wins and later checks are skipped.
            throw new IllegalStateException("Security threat detected. Exiting application.");
        }

        // ✅ Check for su binary
        if (checkSuExists()) {
            throw new IllegalStateException("Security threat detected. Exiting application.");
        }

        // Check for Frida presence
        String[] fridaLibs = {"frida-server", "frida-agent"};
        for (String lib : fridaLibs) {
            File fridaFile = new File("/data/local/tmp/" + lib);
            // Only these fixed file names under /data/local/tmp are checked. A file placed
            // elsewhere or renamed is not found.
            if (fridaFile.exists()) {
                throw new IllegalStateException("Security threat detected. Exiting application.");

            }
        }

        // ✅ Check for Frida server on port 27042-27050
        if (checkFridaPort(27042) || checkFridaPort(27043) || checkFridaPort(27044)
                || checkFridaPort(27045) || checkFridaPort(27046) || checkFridaPort(27047)
                || checkFridaPort(27048) || checkFridaPort(27049) || checkFridaPort(27050)) {
            // Each port probe waits up to 100 ms, so when nothing listens the nine probes can add
            // nearly a second to startup.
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
            // If the class loads, the throw is reached. It is not caught below, because the catch
            // handles only ClassNotFoundException.
            Class.forName("de.robv.android.xposed.XposedBridge");
            throw new IllegalStateException("Security threat detected. Exiting application.");

        } catch (ClassNotFoundException e) {
            // Class not found → Xposed might not be present
        }


        // ✅ Root detection: known package lists
        v0 detector = new v0(this,11);

        // Either package list matching is enough to abort.
        if (detector.l(new ArrayList<>(Arrays.asList(com.scottyab.rootbeer.a_2.a)))) {
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        if (detector.l(new ArrayList<>(Arrays.asList(com.scottyab.rootbeer.a_2.b)))) {
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        // ✅ Testing for "su" binary accessibility
        if (v0.j("su")) {
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        // ✅ Testing for insecure build properties (ro.debuggable / ro.secure)
        HashMap<String, String> buildprop = androidx.profileinstaller.c.r(
                "ro.debuggable", "1",
                "ro.secure", "0");

        // Stays null when getprop cannot run or prints nothing. In that case the property check is
        // skipped and not treated as a failure.
        String[] osVersion = null;
        try {
            InputStream inputstream = Runtime.getRuntime().exec("getprop").getInputStream();
            if (inputstream != null) {
                // The \A delimiter makes next() return the whole stream as one token. Empty output
                // throws NoSuchElementException, which is caught below.
                Scanner scanner = new Scanner(inputstream).useDelimiter("\\A");
                String propval = scanner.next();
                osVersion = propval.split("\n");
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
        }

        if (osVersion != null) {
            boolean propsReallyBad = false;
            for (String pair : osVersion) {
                for (String key : buildprop.keySet()) {
                    // A line such as "[ro.debuggable]: [1]" matches because it contains both the
                    // key and the bracketed bad value. All lines are scanned before deciding.
                    if (pair.contains(key)) {
                        // The bracketed value avoids loose matches, so a ro.debuggable line only
                        // matches when it shows "[1]", not merely any 1.
                        String val = "[" + buildprop.get(key) + "]";
                        if (pair.contains(val)) {
                            String text = key + " = " + val + " detected!";
                            com.scottyab.rootbeer.util.QLog.v(text);
                            propsReallyBad = true;
                        }
                    }
                }
            }
            if (propsReallyBad) {
                throw new IllegalStateException("Security threat detected. Exiting application.");

            }
        }

        // ✅ Testing if file system partitions are mounted as read/write
        String pathsThatShouldNotBeWriteable[] = com.scottyab.rootbeer.a_2.d;
        String[] mountReader = null;
        try {
            InputStream inputstream = Runtime.getRuntime().exec("mount").getInputStream();
            if (inputstream != null) {
                Scanner scanner = new Scanner(inputstream).useDelimiter("\\A");
                String propval = scanner.next();
                mountReader = propval.split("\n");
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
        }
        boolean pathsReallyBad = false;
        if (mountReader != null) {
            for (String line : mountReader) {
                String[] args = line.split(" ");
                // Lines with fewer than six space-separated fields are skipped. Field 2 is the
                // mount point and field 5 holds the options.
                if (args.length < 6) {
                    com.scottyab.rootbeer.util.QLog.e("Error formatting mount line: " + line);
                    continue;
                }
                String mountPoint = args[2];
                String mountOptions = args[5];
                for (String pathNotWriteable : pathsThatShouldNotBeWriteable) {
                    if (mountPoint.equalsIgnoreCase(pathNotWriteable)) {
                        // Parentheses are stripped so options printed as "(rw,nosuid)" split into
                        // plain tokens such as "rw".
                        mountOptions = mountOptions.replace("(", "").replace(")", "");
                        String[] splitmsg = mountOptions.split(",");
                        for (String msg : splitmsg) {
                            if (msg.equalsIgnoreCase("rw")) {
                                String text = pathNotWriteable + " path is mounted with rw permissions! " + line;
                                com.scottyab.rootbeer.util.QLog.v(text);
                                pathsReallyBad = true;
                                // The break only leaves the option loop for this path. Scanning
                                // continues across all mount lines before the flag is acted on.
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (pathsReallyBad) {
            throw new IllegalStateException("Security threat detected. Exiting application.");
        }

        // ✅ Check for test-keys in OS build
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {

            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        // ✅ Check whether "which" finds an su binary
        if (checkWhichSu()) {
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

        // ✅ Native binary check using RootbeernativeCheck
        if (!RootBeerNative.a) {
            // When the native library did not load, this check is skipped with a log line instead
            // of failing.
            com.scottyab.rootbeer.util.QLog.e("We could not load the native library to test for root");
        } else {
            String paths[] = com.scottyab.rootbeer.a_2.a();
            String pathsFull[] = new String[paths.length];
            for (int i = 0; i < paths.length; i++) {
                // Each directory gets "su" appended directly, so the entries are expected to end
                // with a slash.
                pathsFull[i] = paths[i] + "su";
            }
            RootBeerNative rootBeerNative = new RootBeerNative();
            try {
                rootBeerNative.setLogDebugMessages(detector.a_3);
                int result = rootBeerNative.checkForRoot(pathsFull);
                // Any positive result from the native check aborts startup.
                if (result > 0) {
                    throw new IllegalStateException("Security threat detected. Exiting application.");

                }
            } catch (UnsatisfiedLinkError e) {
                // native check unavailable
            }
        }

        // ✅ Check for Magisk (advanced rooting)
        if (v0.j("magisk")
                || (Build.TAGS != null && Build.TAGS.contains("test-keys"))) {
            throw new IllegalStateException("Security threat detected. Exiting application.");

        }

    }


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

        // test-keys also makes this helper return true, which overlaps with the Build.TAGS checks
        // elsewhere.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }

        Process process = null;
        try {
            // Runs with an absolute path to which. Any non-empty first output line means su was
            // found, and errors count as not found.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            java.io.BufferedReader in = new java.io.BufferedReader(
                    new java.io.InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) return true;
        } catch (Throwable t) {
            // ignore
        } finally {
            // The process is destroyed on every path so the child does not linger.
            if (process != null) process.destroy();
        }

        return false;
    }


    private boolean checkWhichSu() {
        Process process = null;
        try {
            // Same as checkSuExists but resolves which through PATH instead of a fixed location.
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
     * Returns true only if something accepts a TCP connection on localhost within 100 ms. Refusal,
     * a timeout or any runtime error means false.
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
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }




}
