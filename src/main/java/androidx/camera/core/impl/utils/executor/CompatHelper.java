/*
 * Groups unrelated static helpers: little-endian byte writing and reading, zlib deflate and
 * inflate, RSA-encrypted SharedPreferences values, DASH data-spec building, view, inset and
 * tooltip utilities, log-tag shaping, PorterDuff mode mapping and a key lookup over parallel hash
 * and key arrays. The preference helpers share the static keyPair. getSecurePreferences loads or
 * creates it in the Android keystore before returning the preferences file, and encrypt and
 * decrypt return null while it is unset, so a getSecurePreferences call must come first.
 * readLongLE builds on readFully, and createFloatingActionButtonHelper builds on
 * findRootViewGroup.
 */
package androidx.camera.core.impl.utils.executor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.b4;
import androidx.appcompat.widget.z3;
import androidx.core.view.a1;
import androidx.core.view.m0;
import androidx.core.view.o0;

import app.util.text.Strings;

import com.example.aiims_rx_creation.databinding.ChooseDepartmentBinding;
import com.facebook.imagepipeline.memory.z;
import com.google.android.exoplayer2.source.dash.manifest.j;
import com.google.android.exoplayer2.source.dash.manifest.m;
import com.google.android.exoplayer2.upstream.p;
import com.google.android.exoplayer2.upstream.q;
import com.google.android.material.internal.h0;
import com.google.android.material.internal.i0;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public abstract class CompatHelper {

    public static volatile PreferenceHolder sPreferenceHolder;
    /**
     * RSA pair shared by encrypt and decrypt; null until getSecurePreferences loads or creates it,
     * and still null if creation fails.
     */
    public static KeyPair keyPair;
    public static ScheduledExecutorService scheduler;

    /**
     * Writes the low byteCount bytes of value, least significant first; e.g. value 0x1234 with
     * byteCount 2 writes 0x34 then 0x12, and any higher bytes are dropped.
     */
    public static void writeLittleEndian(
            ByteArrayOutputStream outputStream, long value, int byteCount)
            throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            bytes[i] = (byte) ((value >> (8 * i)) & 0xffL);
        }
        outputStream.write(bytes);
    }

    /**
     * Writes the low 16 bits as two little-endian bytes; e.g. 258 writes 0x02 then 0x01.
     */
    public static void writeShort(ByteArrayOutputStream outputStream, int value) throws IOException {
        writeLittleEndian(outputStream, value, 2);
    }

    public static int findValueByIndex(int index) {
        // Each value is its ordinal plus one; falls back to the first value
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (ordinal == index) {
                return value;
            }
        }
        // Any index outside 0 to 5, such as 6 or -1, ends up here, whereas index 3 returns 4
        // inside the loop.
        return 1;
    }

    /**
     * Sets keyPair if needed and then returns the named file in private mode (0); the file itself
     * is plain, and only values passed through encrypt are protected.
     */
    public static SharedPreferences getSecurePreferences(Context context, String fileName) {
        if (keyPair == null) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // An AndroidKeyStore instance must be loaded, here with no parameters, before
                // entries can be read.
                keyStore.load(null);
                // A missing entry, or an entry that is not a private-key entry, leads to
                // generating a new pair under the same alias.
                KeyStore.Entry entry = keyStore.getEntry("PayUKeyAlias", null);
                if (entry instanceof KeyStore.PrivateKeyEntry) {
                    PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                    PublicKey publicKey = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                    keyPair = new KeyPair(publicKey, privateKey);
                } else {
                    createKeyPair();
                }
            } catch (Exception e9) {
                // Any keystore error also falls back to generating a pair; values encrypted under
                // an earlier key then decrypt to null.
                createKeyPair();
            }
        }
        return context.getSharedPreferences(fileName, 0);
    }

    public static void createKeyPair() {
        try {
            Calendar calendar = new GregorianCalendar();
            Calendar calendar2 = new GregorianCalendar();
            // Field 1 is Calendar.YEAR, so the certificate is valid from now for one year.
            calendar2.add(1, 1);

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA",
                    "AndroidKeyStore");
            // The ECB block mode and PKCS1 padding set here must match the RSA/ECB/PKCS1Padding
            // cipher used by encrypt and decrypt, or the keystore key cannot be used with it.
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder("PayUKeyAlias",
                    2)
                    .setCertificateSubject(new X500Principal(
                            "CN=$mAlias"))
                    .setDigests("SHA-256")
                    .setCertificateSerialNumber(BigInteger.valueOf(1337L))
                    .setCertificateNotBefore(calendar.getTime())
                    .setCertificateNotAfter(calendar2.getTime())
                    .setBlockModes("ECB")
                    .setEncryptionPaddings("PKCS1Padding")
                    .build());
            // Any failure is swallowed, and keyPair keeps its previous value.
            keyPair = keyPairGenerator.generateKeyPair();
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores the timeout as its decimal text, encrypted; e.g. 30 is stored as the encryption of
     * "30". A null from encrypt is written as a null value, which SharedPreferences treats as
     * removing the key.
     */
    public static void saveDownloadTimeout(Context context, int timeout) {
        try {
            SharedPreferences.Editor editor = getSecurePreferences(context,
                    "com.payu.custombrowser.payucustombrowser").edit();
            editor.putString(
                    "sp_image_download_time_out", encrypt(String.valueOf(timeout)));
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    public static void putEncryptedString(Context context, String prefKey, String key, String value) {
        SharedPreferences.Editor editor = getSecurePreferences(context, prefKey).edit();
        // A null value leaves any stored entry unchanged.
        if (value != null) {
            editor.putString(key, encrypt(value));
            editor.apply();
        }
    }

    public static String getEncryptedString(Context context, String prefKey, String key, String defValue) {
        try {
            // When the key is absent, defValue itself goes through decrypt, and any null result
            // below falls back to defValue.
            String value = getSecurePreferences(context, prefKey).getString(key, defValue);
            String txt = CompatHelper.decrypt(value);
            if (txt == null) {
                return defValue;
            } else {
                return txt;
            }
        } catch (Exception e) {
            // If reading throws, for example because the stored value is not a String, the whole
            // file is cleared and defValue is returned.
            clearPreferences(context, prefKey);
        }
        return defValue;
    }

    /**
     * Encrypts the default-charset bytes with the public key and returns Base64 text. Returns null
     * when keyPair is unset or on any error, including input too long for one RSA block.
     */
    public static String encrypt(String plainText) {
        try {
            if (keyPair != null && keyPair.getPublic() != null) {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, CompatHelper.keyPair.getPublic());
                return android.util.Base64.encodeToString(cipher
                        .doFinal(plainText.getBytes()), android.util.Base64.DEFAULT);
            }
            return null;
        } catch (Exception e) {
            return null;
        }

    }

    public static String decrypt(String plainText) {
        try {
            if (keyPair != null && keyPair.getPrivate() != null) {
                // Base64.DEFAULT inserted line breaks during encrypt, so they are stripped before
                // decoding.
                byte[] encrypted = android.util.Base64.decode(plainText.replace("\n", ""),
                        android.util.Base64.DEFAULT);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, CompatHelper.keyPair.getPrivate());
                return new String(cipher.doFinal(encrypted));
            }
            // A missing key, null input, bad Base64 or a cipher failure all give null, which
            // callers treat as unreadable.
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void clearPreferences(Context context, String source) {
        try {
            // Removes every entry in the file. Because it goes through getSecurePreferences, it
            // may also create the key pair.
            getSecurePreferences(context, source).edit().clear().apply();
        } catch (Exception e) {
        }
    }

    /**
     * Fills a new p from baseUrl and the segment's fields, then sets a key and the given flags
     * before building the q.
     */
    public static q buildDataSpec(
            m representation,
            String baseUrl,
            j segment,
            int flags) {
        p dataSpecBuilder = new p();
        dataSpecBuilder.a = com.giphy.sdk.ui.views.dialogview.c.M(baseUrl, segment.c_2);
        dataSpecBuilder.f = segment.a_3;
        dataSpecBuilder.g = segment.b_2;
        String key = representation.a();
        // With no key from the representation, one is derived from the segment and the first entry
        // of representation.b, so that list must not be empty in this case.
        if (key == null) {
            com.google.android.exoplayer2.source.dash.manifest.b baseUrl2 =
                    (com.google.android.exoplayer2.source.dash.manifest.b) representation.b.get(0);
            key = segment.b(baseUrl2.a).toString();
        }
        dataSpecBuilder.c(key);
        dataSpecBuilder.b(flags);
        return dataSpecBuilder.a();
    }

    public static byte[] deflate(byte[] bytes) throws IOException {
        // Level 1 favors speed over size.
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Closing the stream finishes the compressed output before toByteArray reads it, and end()
        // frees the Deflater's native memory, which the stream does not release for a Deflater
        // passed to it.
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(baos, deflater)) {
            deflaterOutputStream.write(bytes);
        } finally {
            deflater.end();
        }
        return baos.toByteArray();
    }

    /**
     * Makes a pool whose capacity is the count from the binding's config and fills it with that
     * many 16 KiB heap buffers; a count of zero gives an empty pool.
     */
    public static final androidx.core.util.c createBufferPool(ChooseDepartmentBinding chooseDepartmentBinding) {
        int size = ((z) chooseDepartmentBinding.config).c_2.d;
        androidx.core.util.d pool = new androidx.core.util.d(size);
        for (int i = 0; i < size; ++i) {
            androidx.camera.core.impl.utils.f sharedInstance = com.facebook.common.memory.a_2.a;
            pool.b(ByteBuffer.allocate(16384));
        }
        return pool;
    }

    public static void logFormatted(Object arg, String tag, String msg) {
        if (Log.isLoggable(makeLogTag(tag), Log.DEBUG)) {
            String.format(msg, arg);
        }
    }

    public static void applyWindowInsets(View view, i0 initialPadding) {
        WeakHashMap viewMap = a1.a;
        // Records the view's padding at call time and passes it, together with initialPadding,
        // into the listener installed below.
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        androidx.recyclerview.widget.a1 defaultListener =
                new androidx.recyclerview.widget.a1(paddingStart, paddingTop, paddingEnd, paddingBottom);
        o0.u(view, new com.google.mlkit.common.internal.model.a_2(initialPadding, defaultListener, 28));
        // An attached view gets m0.c right away; a detached one gets an attach-state listener
        // instead.
        if (view.isAttachedToWindow()) {
            m0.c(view);
        } else {
            h0 insetsListener = new h0();
            view.addOnAttachStateChangeListener(insetsListener);
        }
    }

    /**
     * Prefers the android.R.id.content container under the root. Otherwise it returns the root
     * only when the root is a ViewGroup other than the view itself, and it returns null for null
     * input.
     */
    @androidx.annotation.Nullable
    public static ViewGroup findRootViewGroup(@androidx.annotation.Nullable View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        ViewGroup content;
        if ((content = (ViewGroup) rootView.findViewById(android.R.id.content)) != null) {
            return content;
        } else if (rootView != view && rootView instanceof ViewGroup) {
            return (ViewGroup) rootView;
        } else {
            return null;
        }
    }

    public static boolean isRtl(View view) {
        WeakHashMap viewMap = a1.a;
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return view.getLayoutDirection() == 1;
    }

    public static float dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by display density; e.g. 16 dp at density 2.0 gives 32.0 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    @androidx.annotation.Nullable
    public static com.google.android.material.floatingactionbutton.c createFloatingActionButtonHelper(View view2) {
        ViewGroup group = findRootViewGroup(view2);
        // No root ViewGroup means no helper, so callers must handle null.
        return group == null ? null : new com.google.android.material.floatingactionbutton.c(group);
    }

    public static String makeLogTag(String tag) {
        // Tags longer than 23 characters are rejected before API 26
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = "TRuntime.".concat(tag);
            if (tag.length() > 23) {
                // e.g. "CameraController" becomes "TRuntime.CameraControll", the 9-character
                // prefix plus the first 14 characters. On API 26 and later the full prefixed tag
                // is kept.
                tag = tag.substring(0, 23);
            }
        } else {
            tag = "TRuntime.".concat(tag);
        }

        return tag;
    }

    /**
     * Gets a starting index from a_2.a over the hash array map.a, then checks map.b at that index
     * and at its neighbours with the same hash for a key equal to key. Returns the index on a hit;
     * otherwise it returns a negative value.
     */
    public static final int indexOfValue(androidx.collection.g map, Object key, int hash) {
        int size = map.c;
        if (size == 0) {
            return -1;
        } else {
            int index;
            try {
                index = androidx.collection.internal.a_2.a(size, hash, map.a);
            } catch (IndexOutOfBoundsException e) {
                // An out-of-range index inside the lookup is reported as
                // ConcurrentModificationException.
                throw new ConcurrentModificationException();
            }

            if (index < 0) {
                // A negative result from the lookup is passed back unchanged; an empty map gives
                // -1 directly.
                return index;
            } else if (com.google.common.base.j.e(key, map.b[index])) {
                return index;
            } else {
                int end;
                for (end = index + 1; end < size && map.a[end] == hash; ++end) {
                    if (com.google.common.base.j.e(key, map.b[end])) {
                        return end;
                    }
                }

                for (int i = index - 1; i >= 0 && map.a[i] == hash; --i) {
                    if (com.google.common.base.j.e(key, map.b[i])) {
                        return i;
                    }
                }

                // e.g. hashes [5,7,7,9] and hash 7 with no equal key: the forward scan stops at
                // end 3, so ~3 = -4 is returned and the caller can recover 3 as the slot just past
                // the run of equal hashes.
                return ~end;
            }
        }
    }

    public static void checkLogTag(String tag, int index) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.length() > 23)
            tag = tag.substring(0, 23);
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        // API 26 and later use z3.a; older versions manage b4 instances directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            z3.a(view, tooltipText);
        } else {
            b4 handler;
            // A b4.k bound to this view is cleared first.
            if ((handler = b4.k) != null && handler.a == view) {
                b4.b((b4) null);
            }

            // Null or empty text removes the long-click and hover listeners and disables
            // long-click, after calling a() on b4.l if it is bound to this view.
            if (TextUtils.isEmpty(tooltipText)) {
                if ((handler = b4.l) != null && handler.a == view) {
                    handler.a();
                }

                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            } else {
                // Non-empty text creates a b4 for the view; this method keeps no reference to it.
                new b4(view, tooltipText);
            }

        }
    }

    public static PorterDuff.Mode toPorterDuffMode(int tintMode, PorterDuff.Mode porterDuffModeDefValue) {
        // Maps tint-mode values 3, 5, 9, 14, 15 and 16 to fixed modes; any other value, e.g. 7,
        // returns the given default.
        switch (tintMode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return porterDuffModeDefValue;
        }
    }

    public static byte[] readFully(int size, InputStream inputStream) throws IOException {
        byte[] bytes = new byte[size];

        int read;
        // Loops because one read may return fewer bytes than asked; e.g. for size 8, reads of 5
        // and then 3 fill the array. Size 0 returns an empty array without reading.
        for (int offset = 0; offset < size; offset += read) {
            read = inputStream.read(bytes, offset, size - offset);
            // End of stream before size bytes throws rather than returning a short array.
            if (read < 0) {
                String str = Strings.concatInt("Not enough bytes to read: ", size);
                throw new IllegalStateException(str);
            }
        }

        return bytes;
    }

    /**
     * Reads inflatedSizeHint compressed bytes from the stream and inflates them into a new array
     * of offset bytes.
     */
    public static byte[] inflateStream(FileInputStream stream, int inflatedSizeHint, int offset) throws IOException {
        Inflater inflater = new Inflater();

        byte[] data;
        try {
            data = new byte[offset];
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            int totalBytesInflated = 0;

            // Each pass reads up to 2048 bytes. The loop stops once the inflater finishes, needs a
            // dictionary, or inflatedSizeHint bytes have been read.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < inflatedSizeHint) {
                int bytesRead = stream.read(buffer);
                if (bytesRead < 0) {
                    String msg = "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected "
                            + inflatedSizeHint + " bytes";
                    throw new IllegalStateException(msg);
                } else {
                    inflater.setInput(buffer, 0, bytesRead);

                    try {
                        // Output goes at totalBytesInflated and is capped at the space left in
                        // data, so nothing is written past offset bytes.
                        int inf = inflater.inflate(data, totalBytesInflated, offset - totalBytesInflated);
                        totalBytesInflated += inf;
                        totalBytesRead += bytesRead;
                    } catch (DataFormatException e3) {
                        throw new IllegalStateException(e3.getMessage());
                    }
                }
            }

            // A dictionary request or an early finish leaves fewer bytes read than expected and
            // fails here.
            if (totalBytesRead != inflatedSizeHint) {
                String msg = "Didn't read enough bytes during decompression. expected=" + inflatedSizeHint
                        + " actual=" + totalBytesRead;
                throw new IllegalStateException(msg);
            }

            // Throws when all input was read but the compressed data had not reached its end.
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // Frees native inflater memory on success and on every exception.
            inflater.end();
        }

        return data;
    }

    public static long readLongLE(int size, InputStream byteStream) throws IOException {
        byte[] bytes = readFully(size, byteStream);
        long value = 0L;

        for (int i = 0; i < size; ++i) {
            // Masking with 255 stops negative bytes from sign-extending; e.g. bytes 0x01, 0x02
            // give 1 + 2*256 = 513.
            value += (long) (bytes[i] & 255) << i * 8;
        }

        return value;
    }

}
