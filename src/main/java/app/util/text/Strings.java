package app.util.text;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.camera.core.impl.h;
import androidx.camera.core.impl.i2;
import androidx.camera.core.impl.j2;
import androidx.camera.core.impl.k2;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Strings {

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Always throws ClassCastException, whatever x is.
     */
    public static void throwCastError(Object x) {
        throw new ClassCastException();
    }

    /**
     * Maps a from a range starting at min onto one starting at start, scaled by span; for example
     * a=5, min=2, span=10, start=1 gives 31.
     */
    public static float lerp(float a, float min, float span, float start) {
        return (a - min) * span + start;
    }

    /**
     * Adds parent to list and hands back a fresh i2, so later entries go into the new one, not the
     * one just stored.
     */
    public static i2 appendNew(ArrayList list, i2 parent) {
        list.add(parent);
        return new i2();
    }

    /**
     * Appends prefix then inline before the lookup; a missing key still leaves both appended and
     * returns null.
     */
    public static Object appendAndGet(StringBuilder sb, String prefix, String inline, HashMap map,
            String key) {
        sb.append(prefix);
        sb.append(inline);
        return map.get(key);
    }

    /**
     * Counts back from the end: b=1 gives the last element, and b=0 or b above size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList a, int b) {
        return a.get(a.size() - b);
    }

    public static String concatInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntSuffix(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatUri(String prefix, Uri b) {
        return new StringBuilder(prefix).append(b).toString();
    }

    public static String concatWrapped(String prefix, Fragment suffix, String newSuffix) {
        return new StringBuilder(prefix).append(suffix).append(newSuffix).toString();
    }

    public static String plus(String a, String b) {
        return a + b;
    }

    public static String joinThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Each appendX method changes the caller's builder and returns its whole contents, not just
     * the added part.
     */
    public static String appendIntChar(StringBuilder sb, int a, char b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendObjectString(StringBuilder sb, Object a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeResult(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderIntString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderIntStringIntString(String a, int b, String c, int d,
            String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder builderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder builderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static void putStringPref(SharedPreferences preferences, String key, String value) {
        // commit writes synchronously and blocks until the value is stored, unlike apply.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void enqueueRequest(k2 value, j2 request, long timestampNanos,
            i2 group) {
        // Wraps value, request and timestamp in a new h and passes it to group.a; nothing is kept
        // here.
        group.a(new h(value, request, timestampNanos));
    }

    /**
     * Passes only for null; any other object throws ClassCastException.
     */
    public static void throwIfNotNull(Object x) {
        if (x != null) {
            throw new ClassCastException();
        }
    }

    public static void appendAll3(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }
}
