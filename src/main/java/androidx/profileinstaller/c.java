package androidx.profileinstaller;

import android.widget.TextView;

import java.util.HashMap;

/**
 * The app's small static helpers (field text, header maps, string building), which the optimizer
 * placed under this library-looking name. The real profileinstaller library has no such class.
 */
public final class c {

    private c() {
    }

    /**
     * The field's text, trimmed.
     */
    public static String k(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * A map holding one header or parameter.
     */
    public static HashMap<String, String> q(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * A map holding two headers or parameters.
     */
    public static HashMap<String, String> r(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = q(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Appends the value and shows the built text in the view.
     */
    public static void w(StringBuilder builder, String value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }

    /**
     * Appends the value and the closing character, and returns the built text.
     */
    public static String n(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * One step of a 31-multiplier hash: (hash + value's hash) * multiplier.
     */
    public static int c(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /**
     * A builder holding the five parts in order, for the caller to continue.
     */
    public static StringBuilder p(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
