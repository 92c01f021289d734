package com.payu.socketverification.socketclient.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.ImageReader;
import android.os.Build;
import android.widget.Toast;

import androidx.camera.camera2.internal.d1;
import androidx.camera.camera2.internal.i0;
import androidx.camera.camera2.internal.q1;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.Notification.DialogClickListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.models.enums.RenditionType;
import com.google.android.exoplayer2.t1;
import com.payu.assetprovider.PaymentTypes;
import com.payu.socketverification.socketclient.utf8.Utf8Exception;

import app.util.text.Strings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers. The UTF-8 decoder keeps its cursor in the static fields below, shared by every
 * call; utf8Decode resets them at the start of each call.
 */
public abstract class VolleyErrorHandler {
    /**
     * One input byte per element, read by nextContinuationByte from byteIndex up to byteCount.
     */
    public static int[] codePoints;
    public static int byteCount;
    public static int byteIndex;

    /**
     * Reads the byte at byteIndex and advances the cursor. The byte must have the form 10xxxxxx,
     * and its low six bits are returned: 0xA9 gives 0x29. It throws once the cursor reaches
     * byteCount.
     */
    public static int nextContinuationByte() throws Utf8Exception {
        if (byteIndex >= byteCount) {
            throw new Utf8Exception("Invalid byte index");
        }
        int value = codePoints[byteIndex];
        byteIndex++;
        if ((value & 0xC0) != 0x80) {
            throw new Utf8Exception("Invalid continuation byte");
        }
        return value & 0x3F;
    }


    /**
     * The result follows the device's default locale, so one constant can give different strings
     * on different devices.
     */
    public static String paymentTypeName(PaymentTypes method) {
        return method.name().toLowerCase(Locale.getDefault());
    }

    /**
     * Decodes one-, two-, three- and four-byte sequences. Overlong forms, surrogates and values
     * above 0x10FFFF are rejected. Empty input returns an empty string.
     */
    public static String utf8Decode(String input) throws Utf8Exception {
        // Each code point of the input holds one byte of UTF-8 encoded data.
        int byteLength = input.length();
        // Counted in code points rather than chars, so a surrogate pair in the input fills one
        // slot.
        int codePointCount = input.codePointCount(0, byteLength);
        int[] arr = new int[codePointCount];
        int i = 0, j = 0;
        while (i < byteLength) {
            int codePoint = input.codePointAt(i);
            arr[j] = codePoint;
            i += Character.charCount(codePoint);
            j++;
        }

        codePoints = arr;
        byteCount = codePointCount;
        byteIndex = 0;
        int codePoint;
        int byte1;
        ArrayList<Integer> decoded = new ArrayList<>();
        while (true) {
            // A cursor exactly at byteCount marks the end; the -1 sentinel then ends the loop
            // below.
            if (byteIndex > byteCount) {
                throw new Utf8Exception("Invalid byte index");
            } else if (byteIndex == byteCount) {
                codePoint = -1;
            } else {
                byte1 = codePoints[byteIndex];
                // A lead byte below 0x80 is a single-byte character and is kept as is.
                codePoint = byte1 & 0xFF;
                byteIndex++;
                if ((byte1 & 0x80) != 0) {
                    // A 110xxxxx lead gives 5 bits plus 6. For example, C3 A9 gives (0x03 << 6) |
                    // 0x29 = 0xE9.
                    if ((byte1 & 0xE0) == 0xC0) {
                        int nextByte = nextContinuationByte();
                        codePoint = ((byte1 & 0x1F) << 6) | nextByte;
                        // Below 0x80 the value would fit in one byte, so this form is overlong.
                        if (codePoint < 0x80) {
                            throw new Utf8Exception("Invalid continuation byte");
                        }
                    } else if ((byte1 & 0xF0) == 0xE0) {
                        int nextByte = nextContinuationByte();
                        // Java evaluates operands left to right, so the continuation bytes are
                        // consumed in order. For example, E2 82 AC gives 0x2000 | 0x80 | 0x2C =
                        // 0x20AC.
                        codePoint = ((byte1 & 0x0F) << 12) | (nextByte << 6) | nextContinuationByte();
                        if (codePoint < 0x800) {
                            throw new Utf8Exception("Invalid continuation byte");
                        }
                        // Only three-byte sequences can encode U+D800 to U+DFFF, so the surrogate
                        // check is needed only here.
                        checkScalarValue(codePoint);
                    } else if ((byte1 & 0xF8) == 0xF0) {
                        // Bit 3 is already zero for this lead, so mask 0x0F keeps the same bits as
                        // 0x07. For example, F0 9F 98 80 gives 0x1F000 | 0x600 | 0 = 0x1F600.
                        codePoint = ((byte1 & 0x0F) << 18) | (nextContinuationByte() << 12) | (nextContinuationByte() << 6) | nextContinuationByte();
                        if (codePoint < 0x10000 || codePoint > 0x10FFFF) {
                            throw new Utf8Exception("Invalid continuation byte");
                        }
                    } else {
                        // Stray continuation bytes and leads of 0xF8 and above end up here.
                        throw new Utf8Exception("Invalid continuation byte");
                    }
                }
            }
            if (codePoint == -1) {
                break;
            }
            decoded.add(codePoint);
        }

        int len = decoded.size();
        int[] codePoints1 = new int[len];
        for(i=0;i<len;i++) {
            codePoints1[i] = decoded.get(i);
        }

        // appendCodePoint writes values above 0xFFFF as surrogate pairs.
        StringBuilder sb = new StringBuilder();
        for(byte1 = 0; byte1 < len; byte1++) {
            sb.appendCodePoint(codePoints1[byte1]);
        }
        return sb.toString();

    }


    /**
     * Pairs are joined with "&" in the map's iteration order. An empty map gives "".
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
     * URLEncoder does form encoding, with "+" for a space. A literal plus comes out as %2B, so
     * replacing "+" touches only spaces. The result leaves ! ' ( ) ~ unescaped, as
     * encodeURIComponent does.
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
            // Every Java platform must support UTF-8, so this path is not expected to run.
            throw new RuntimeException(e);
        }
    }

    /**
     * Rejects U+D800 to U+DFFF. The checked Utf8Exception is thrown through sneakyThrow, so this
     * method needs no throws clause; callers still catch it as Utf8Exception.
     */
    public static void checkScalarValue(int codePoint) {
        if (codePoint >= 0xD800 && codePoint <= 0xDFFF) {
            throw sneakyThrow(new Utf8Exception("Lone surrogate U+" + Integer.toHexString(codePoint).toUpperCase() + " is not a scalar value"));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails. The RuntimeException return type
        // lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    /**
     * With a single element, that same array is returned rather than a copy, so later writes show
     * in both. Otherwise the result is a new array of the summed length.
     */
    public static byte[] concatBytes(byte[][] arrayOfByteArrays) {
        int length = 0;
        for (byte[] a : arrayOfByteArrays) {
            length += a.length;
        }
        byte[] combined;
        if (arrayOfByteArrays.length == 0) {
            combined = new byte[0];
        } else if (arrayOfByteArrays.length == 1) {
            combined = arrayOfByteArrays[0];
        } else {
            ByteBuffer buffer = ByteBuffer.allocate(length);
            for (byte[] a : arrayOfByteArrays) {
                buffer.put(a);
            }
            // ByteBuffer.allocate gives a backing array of exactly this length, and the loop above
            // fills all of it.
            combined = buffer.array();
        }

        return combined;
    }

    public static void checkCondition(String message, boolean b) throws t1 {
        if (!b) {
            throw t1.a(message, null);
        }
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first: (byte) 0xAB gives "ab". An
     * empty array gives "".
     */
    public static String toHex(byte[] buf) {
        StringBuilder sb = new StringBuilder();

        for (byte b : buf) {
            for (int pass = 0; pass < 2; pass++) {
                // The byte is sign-extended to int, so -85 >>> 4 is 0x0FFFFFFA; the 0xf mask keeps
                // only the nibble, 0xA.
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
     * min is tested first. If min is greater than max, values below min give min and all others
     * give max.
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

    public static q1 createImageReader(int width, int height, int format, int maxImages) {
        ImageReader reader = ImageReader.newInstance(width, height, format, maxImages);
        return new q1(reader);
    }

    /**
     * The manifest parent from getParentActivityIntent wins. Otherwise the meta-data lookup is
     * used. A parent that has no parent of its own gets a MAIN launcher intent.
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
            // Failing to find this activity itself is turned into an unchecked exception, while
            // failing to find the parent below returns null.
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }

        ComponentName target = new ComponentName(activity, parentActivityName);
        try {
            if (getParentActivityName(activity, target) == null) {
                return Intent.makeMainActivity(target);
            }
            return new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Like getUpNavigationIntent, but for any component; lookup errors propagate to the caller.
     * The parent is placed in the child's package.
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
        if (Build.VERSION.SDK_INT >= 29) {
            info = pm.getActivityInfo(componentName, 269222528);
        } else {
            info = pm.getActivityInfo(componentName, 787072);
        }

        // The manifest attribute takes priority over the support-library meta-data key.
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

        // A name starting with "." is resolved against the context's package, not the component's
        // package.
        if (parentClassName.charAt(0) == '.') {
            parentClassName = context.getPackageName() + parentClassName;
        }
        return parentClassName;
    }

    /**
     * NoConnectionError is a NetworkError subclass in Volley, so it must be tested before
     * NetworkError. Error types not listed show no toast.
     */
    public static void showNetworkErrorToast(Context context, VolleyError error) {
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
            Toast.makeText(
                    context,
                    "Data Parsing Error.",
                    Toast.LENGTH_LONG
            ).show();
        }
    }


    /**
     * From API 31 on, the system weight adjustment is added to the typeface weight and the result
     * is kept within 1..1000: 400 + 300 gives 700. Returns null when no adjustment applies, so the
     * caller must keep its own typeface.
     */
    public static Typeface adjustTypefaceWeight(Configuration config, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 &&
                config.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
                config.fontWeightAdjustment != 0 && typeface != null) {
            int baseWeight = typeface.getWeight();
            int adjustedWeight = clampInt(
                    config.fontWeightAdjustment + baseWeight,
                    1,
                    1000
            );
            return Typeface.create(typeface, adjustedWeight, typeface.isItalic());
        }
        return null;
    }

    public void addAllTo(kotlin.reflect.jvm.internal.impl.descriptors.d processedDescriptor, Collection descriptorsToImport) {
        processedDescriptor.l0(descriptorsToImport);
    }

    public static void showAlertDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText, Runnable onPositivePressed, Runnable onNegativePressed) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(positiveButtonText, new DialogClickListener(0, onPositivePressed));

        builder.setNegativeButton(negativeButtonText, new DialogClickListener(1, onNegativePressed));

        builder.create().show();
    }

    /**
     * Instances of k are expanded recursively in list order. A d1 contributes its field a; any
     * other element is wrapped in a new i0.
     */
    public static void flattenCameraUseCases(androidx.camera.core.impl.j descriptor, ArrayList descriptorList) {
        if (descriptor instanceof androidx.camera.core.impl.k) {
            androidx.camera.core.impl.k combined = (androidx.camera.core.impl.k) descriptor;
            ArrayList impl = (ArrayList) combined.a;
            for(Object o:impl) {
                flattenCameraUseCases((androidx.camera.core.impl.j) o, descriptorList);
            }
        } else {
            if(descriptor instanceof d1) {
                d1 d = (d1) descriptor;
                descriptorList.add(d.a);
            } else {
                descriptorList.add(new i0(descriptor));
            }
        }
    }

    public abstract void visitDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.d descriptor);

    public abstract void compareDescriptors(kotlin.reflect.jvm.internal.impl.descriptors.d descriptorA, kotlin.reflect.jvm.internal.impl.descriptors.d descriptorB);

    /**
     * The whole Media object goes into "data" through a Gson tree. A null rendition falls back to
     * downsized. "url" is null when that rendition is absent.
     */
    public static final WritableMap mediaToWritableMap(Media gif, RenditionType renditionTypeNullable) {
        com.google.gson.Gson g = new com.google.gson.Gson();
        Class type_token = Media.class;
        com.google.gson.internal.bind.JsonTreeWriter j = new com.google.gson.internal.bind.JsonTreeWriter();
        g.toJson(gif, type_token, j);
        com.google.gson.JsonElement gifJsonObject = j.get();
        WritableMap result = Arguments.createMap();
        WritableMap data = com.payu.upisdk.util.JsonConverter.toWritableMap(gifJsonObject);
        com.giphy.sdk.core.models.enums.RenditionType renditionType = renditionTypeNullable == null ? RenditionType.downsized : renditionTypeNullable;
        float aspectRatio = 0.0F;
        final Image image;
        switch (renditionType) {
            case looping: image = gif.getImages() == null ? null : gif.getImages().getLooping(); break;
            case original: image = gif.getImages() == null ? null : gif.getImages().getOriginal(); break;
            case downsized: image = gif.getImages() == null ? null : gif.getImages().getDownsized(); break;
            case downsizedLarge: image = gif.getImages() == null ? null : gif.getImages().getDownsizedLarge(); break;
            case downsizedMedium: image = gif.getImages() == null ? null : gif.getImages().getDownsizedMedium(); break;
            case fixedHeight: image = gif.getImages() == null ? null : gif.getImages().getFixedHeight(); break;
            case fixedWidth: image = gif.getImages() == null ? null : gif.getImages().getFixedWidth(); break;
            case fixedWidthDownsampled: image = gif.getImages() == null ? null : gif.getImages().getFixedWidthDownsampled(); break;
            case fixedWidthStill: image = gif.getImages() == null ? null : gif.getImages().getFixedWidthStill(); break;
            default: image = null; break;
        }

        result.putString("id", gif.getId());
        result.putString("url", image == null ? null : image.getGifUrl());
        final Image origImage = gif.getImages().getOriginal();
        if (origImage != null && origImage.getHeight() != 0) {
            // Casting to float before dividing avoids integer division: 480 / 270 gives about
            // 1.78. aspectRatio stays 0 when there is no original image or its height is 0.
            aspectRatio = (float) origImage.getWidth() / origImage.getHeight();

        }

        result.putDouble("aspectRatio", (double) aspectRatio);
        result.putBoolean("isVideo", gif.getType() == MediaType.video);
        result.putBoolean("isDynamic", gif.isDynamic());
        result.putMap("data", data);

        return result;
    }

    /**
     * Entries follow HashMap iteration order. A null value is written as bare null, and an empty
     * map gives "{}".
     */
    public static void appendJsonObject(StringBuilder sb, HashMap<String, String> jsonObject) {
        sb.append("{");
        boolean firstItem = true;
        for (String key:jsonObject.keySet()) {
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
