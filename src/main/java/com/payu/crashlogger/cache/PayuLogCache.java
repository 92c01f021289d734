/*
 * Keeps log entries as one JSON array string in shared preferences and hands them out through
 * takeLogs, which empties the stored value as it reads. The prefs and editor fields must be set
 * before use. If prefs is null, reads yield an empty array; if editor is null, the clearing step
 * is skipped. The instance field is volatile, so a published instance is seen by every thread.
 */
package com.payu.crashlogger.cache;

import android.content.SharedPreferences;

import com.google.android.gms.measurement.internal.a0;

import org.json.JSONArray;

public final class PayuLogCache {
    public static final a0 lock = new a0(29);
    public static volatile PayuLogCache instance;

    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    // Reads the stored logs and clears the stored value.
    public final JSONArray takeLogs() {
        JSONArray jSONArray;
        String stringAsyncSnapshot;
        // Locks on the instance so two callers cannot both read the same logs before either of
        // them clears the stored value.
        synchronized (this) {
            jSONArray = new JSONArray();
            SharedPreferences.Editor edit;
            SharedPreferences.Editor clear;
            try {
                SharedPreferences sharedPreferences = prefs;
                if (sharedPreferences != null) {
                    String string = sharedPreferences.getString("KEY_PAYU_LOGS", "");
                    stringAsyncSnapshot = string == null ? "" : string;

                } else {
                    stringAsyncSnapshot = "";
                }

            } catch (Exception unused) {
                // A failing read sets the snapshot to empty and wipes every key in the preferences
                // file, not only the log key.
                stringAsyncSnapshot = "";
                SharedPreferences sharedPreferences2 = prefs;
                if (sharedPreferences2 != null && (edit = sharedPreferences2.edit()) != null && (clear = edit.clear()) != null) {
                    clear.apply();

                }
            }
            // An empty snapshot skips parsing and returns an empty array. Text that is not a JSON
            // array returns null before the clearing step, so the stored value is left in place.
            if (stringAsyncSnapshot.length() > 0) {
                try {
                    jSONArray = new JSONArray(stringAsyncSnapshot);

                } catch (Exception unused2) {
                    return null;
                }
            }
            // Clearing writes an empty string rather than removing the key. commit is synchronous,
            // so the value is gone before the lock is released.
            SharedPreferences.Editor editor = this.editor;
            if (editor != null) {
                editor.putString("KEY_PAYU_LOGS", "");

            }
            SharedPreferences.Editor editor2 = this.editor;
            if (editor2 != null) {
                editor2.commit();
            }
        }
        return jSONArray;
    }
}
