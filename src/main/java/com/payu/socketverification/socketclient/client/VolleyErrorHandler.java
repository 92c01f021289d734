/*
 * Static helpers for building URL query strings, working with byte arrays, hex text and numeric
 * clamping. Also resolves an activity's parent for up navigation, shows toasts and dialogs for
 * Volley errors, adjusts font weight and writes flat maps as JSON-like text. Most methods are
 * independent. buildQuery relies on urlEncode, and adjustTypefaceWeight relies on clampInt. The
 * navigation methods share getParentActivityName.
 */
package com.payu.socketverification.socketclient.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.Notification.DialogClickListener;

import app.util.text.Strings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers.
 */
public abstract class VolleyErrorHandler {

    /**
     * Joins entries as key=value separated by "&", in the map's iteration order. An empty map
     * gives "", and a null key or value reaches urlEncode.
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }

            sb.append(urlEncode(entry.getKey()));
            sb.append("=");
            sb.append(urlEncode(entry.getValue()));
        }

        return sb.toString();
    }

    /**
     * URLEncoder form-encodes, turning a space into "+". A literal "+" becomes "%2B", so replacing
     * "+" afterwards affects only spaces. The later replacements restore ! ' ( ) ~, so "a b!"
     * becomes "a%20b!".
     */
    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset, so this checked exception is only rewrapped to satisfy
            // the compiler.
            throw new RuntimeException(e);
        }
    }

    public static byte[] concatBytes(byte[][] arrayOfByteArrays) {
        int length = 0;
        for (byte[] a : arrayOfByteArrays) {
            length += a.length;
        }
        byte[] combined;
        // With no arrays the result is empty. With one array, that same array is returned rather
        // than a copy, so later writes to it show in the result.
        if (arrayOfByteArrays.length == 0) {
            combined = new byte[0];
        } else if (arrayOfByteArrays.length == 1) {
            combined = arrayOfByteArrays[0];
        } else {
            // The buffer is sized to the exact summed length, so array() returns a full, tightly
            // packed result; for example, {1,2} and {3} give {1,2,3}.
            ByteBuffer buffer = ByteBuffer.allocate(length);
            for (byte[] a : arrayOfByteArrays) {
                buffer.put(a);
            }
            combined = buffer.array();
        }

        return combined;
    }

    public static String toHex(byte[] buf) {
        StringBuilder sb = new StringBuilder();

        for (byte b : buf) {
            for (int pass = 0; pass < 2; pass++) {
                // The byte is promoted to int with sign extension before the shift, so the mask is
                // what limits the nibble to 0..15. For -1 (0xff), b >>> 4 is 0x0fffffff and
                // masking gives 15, so the output is "ff"; 0xab gives "ab".
                int val = pass == 0 ? (b >>> 4) & 0xf : b & 0xf;

                char hex;
                if (val >= 0 && val <= 9) {
                    hex = (char) ('0' + val);
                } else {
                    hex = (char) ('a' + (val - 10));
                }

                sb.append(hex);
            }
        }

        return sb.toString();
    }

    /**
     * value is compared with min first, so if min > max the result is min whenever value < min.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Tries the platform's own parent intent first, then falls back to the parent name declared in
     * the manifest.
     */
    public static Intent getUpNavigationIntent(Activity activity) {
        Intent upIntent = activity.getParentActivityIntent();
        if (upIntent != null) {
            return upIntent;
        }

        String parentActivityName = null;
        try {
            parentActivityName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // This activity's own component must resolve; a failure here is rethrown unchecked
            // rather than returning null.
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }

        ComponentName target = new ComponentName(activity, parentActivityName);
        try {
            // A parent with no parent of its own is launched as a main activity. Otherwise it gets
            // a plain intent for the component, and if the parent cannot be resolved the result is
            // null.
            if (getParentActivityName(activity, target) == null) {
                return Intent.makeMainActivity(target);
            }
            return new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Same resolution as getUpNavigationIntent, starting from any component name. The parent is
     * placed in the child's package, and lookup failures are thrown to the caller.
     */
    public static Intent resolveParentIntent(Context context, ComponentName childComponentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, childComponentName);
        if (parentActivityName == null) {
            return null;
        }

        ComponentName target = new ComponentName(childComponentName.getPackageName(), parentActivityName);
        if (getParentActivityName(context, target) == null) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();

        ActivityInfo info = null;
        // The flags passed to getActivityInfo differ by SDK level, with a split at 29.
        if (Build.VERSION.SDK_INT >= 29) {
            info = pm.getActivityInfo(componentName, 269222528);
        } else {
            info = pm.getActivityInfo(componentName, 787072);
        }

        // The declared parentActivityName takes priority; the support-library meta-data entry is
        // only a fallback.
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }
        if (info.metaData == null) {
            return null;
        }
        String parentClassName = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentClassName == null) {
            return null;
        }

        // A name starting with "." is relative to the context's package, so ".Main" in package
        // "com.x" becomes "com.x.Main".
        if (parentClassName.charAt(0) == '.') {
            parentClassName = context.getPackageName() + parentClassName;
        }
        return parentClassName;
    }

    public static void showNetworkErrorToast(Context context, VolleyError error) {
        // In Volley NoConnectionError extends NetworkError, so it must be tested before
        // NetworkError or it would show "Network Error." instead.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            Toast.makeText(
                    context,
                    "Could not Connect to Server.",
                    Toast.LENGTH_LONG
            ).show();
        } else if (error instanceof AuthFailureError) {
            Toast.makeText(
                    context,
                    "Authentication Error.",
                    Toast.LENGTH_LONG
            ).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(
                    context,
                    "Internal Server Error.",
                    Toast.LENGTH_LONG
            ).show();
        } else if (error instanceof NetworkError) {
            Toast.makeText(
                    context,
                    "Network Error.",
                    Toast.LENGTH_LONG
            ).show();
        } else if (error instanceof ParseError) {
            // An error that matches none of these types shows no toast at all.
            Toast.makeText(
                    context,
                    "Data Parsing Error.",
                    Toast.LENGTH_LONG
            ).show();
        }
    }


    public static Typeface adjustTypefaceWeight(Configuration config, Typeface typeface) {
        // Returns null, meaning no change, below API 31, when the adjustment is undefined or zero,
        // or when there is no typeface.
        if (Build.VERSION.SDK_INT >= 31 &&
                config.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
                config.fontWeightAdjustment != 0 && typeface != null) {
            int baseWeight = typeface.getWeight();
            // The sum is clamped to 1..1000. A base of 400 with an adjustment of 300 gives 700,
            // while 900 plus 300 is cut to 1000.
            int adjustedWeight = clampInt(
                    config.fontWeightAdjustment + baseWeight,
                    1,
                    1000
            );
            return Typeface.create(typeface, adjustedWeight, typeface.isItalic());
        }
        return null;
    }

    public static void showAlertDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText, Runnable onPositivePressed, Runnable onNegativePressed) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        // The positive listener is built with 0 and the negative with 1, each paired with the
        // Runnable passed in for that button.
        builder.setPositiveButton(positiveButtonText, new DialogClickListener(0, onPositivePressed));

        builder.setNegativeButton(negativeButtonText, new DialogClickListener(1, onNegativePressed));

        builder.create().show();
    }

    /**
     * Writes the map as one flat object such as {"a":"1","b":null}, with keys in HashMap iteration
     * order. A null value is written as the bare word null.
     */
    public static void appendJsonObject(StringBuilder sb, HashMap<String, String> jsonObject) {
        sb.append("{");
        boolean firstItem = true;
        for (String key:jsonObject.keySet()) {
            // A comma goes before every entry except the first, so an empty map yields "{}".
            if(!firstItem) {
                sb.append(",");
            }
            String value= jsonObject.get(key);
            Strings.appendAll3(sb, "\"", key, "\":");
            if(value==null) {
                sb.append("null");
            }
            else {
                Strings.appendAll3(sb, "\"", value, "\"");
            }
            firstItem = false;
        }
        sb.append("}");
    }
}
