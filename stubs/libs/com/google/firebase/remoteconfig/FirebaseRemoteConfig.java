/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config),
 * which no registry here serves. No server is reached: it serves the defaults it is given (an XML
 * resource of <entry><key/><value/></entry> items, as the library reads them) and reports every
 * fetch as completed.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** What getString returns for a key with no default, as in the library. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * The instance of the default FirebaseApp. Where no FirebaseApp was initialised (no Firebase
     * options on this host) it has no context: it then serves no defaults, and getString gives "".
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            Context appContext;
            try {
                appContext = FirebaseApp.getInstance().getApplicationContext();
            } catch (IllegalStateException e) {
                appContext = null;
            }
            instance = new FirebaseRemoteConfig(appContext);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Reads the defaults from an XML resource; a resource that cannot be read adds none. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        if (context == null) {
            return Tasks.forException(new IllegalStateException("No FirebaseApp: no defaults are read"));
        }
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null && value != null) read.put(key, value);
                    if ("entry".equals(xml.getName())) key = value = null;
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = xml.getText();
                    else if (tag.equals("value")) value = xml.getText();
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** A completed fetch: the active values stay the defaults. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
