/*
 * Groups several unrelated string helpers around the one mutable field a_3, which serves as a log
 * prefix, a preferences-key prefix, a join separator or an endpoint URL, depending on the caller.
 * The logging methods check Log.isLoggable under a fixed tag before formatting. a() builds a
 * per-day hashed id from a UUID kept in SharedPreferences. d() fetches a remote config and then
 * copies an endpoint from a static shared instance into the caller's object. m() always throws.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.util.text.Strings;

import com.amplitude.api.h;
import com.google.gson.internal.o;
import com.google.gson.u;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

public final class b implements o {
    public static b b_2;
    public String a_3;

    /**
     * Mode 1 rejects a null prefix and mode 2 stores it as is. Any other mode prepends process
     * ids: uid 10123 and pid 4567 give "UID: [10123]  PID: [4567] " followed by the prefix.
     */
    public b(String prefix, int mode) {
        if (mode != 1) {
            if (mode != 2) {
                this.a_3 = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                        .concat(prefix);
                return;
            }
            this.a_3 = prefix;
            return;
        }
        Objects.requireNonNull(prefix);
        this.a_3 = prefix;
    }

    public b(String prefix) {
        this.a_3 = prefix;
    }

    public b() {
    }

    /**
     * Uses mode 1, so a null prefix fails here with NullPointerException.
     */
    public static b c(String prefix) {
        return new b(prefix, 1);
    }

    /**
     * Formats only when the tag is loggable at level 3 (DEBUG); g uses level 4 (INFO) and f uses
     * level 6 (ERROR).
     */
    public void e(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 3)) {
            h(this.a_3, message, args);
        }
    }

    public void g(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            h(this.a_3, message, args);
        }
    }

    public void f(RemoteException remoteException, String message, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            h(this.a_3, message, args);
        }
    }

    /**
     * Formats with Locale.US only when args are given, so a message containing a bare % and no
     * args is left untouched. A bad format falls back to the raw text with the args appended, for
     * example "x %d" with "a" becomes "x %d [a]".
     */
    public static String h(String tag, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                String formatText = String.valueOf(message);
                "Unable to format ".concat(String.valueOf(formatText));
                StringBuilder sb = new StringBuilder(formatText.length() + 14);
                sb.append(formatText);
                sb.append(" [");
                sb.append(TextUtils.join(", ", args));
                sb.append("]");
                message = sb.toString();
            }
        }
        return Strings.concatThree(tag, " : ", message);
    }

    // Daily id: SHA-1 of the UTC date and a persisted session UUID, as lowercase hex.
    public String a() {
        try {
            // The key is prefixed with a_3, so instances with different prefixes keep separate
            // UUIDs.
            String prefix2 = this.a_3;
            String sessionUuid = com.giphy.sdk.analytics.a_2.b.getString(prefix2 + "KEY_SESSION_UUID", null);
            // A missing or empty stored UUID is replaced by a new uppercase random one. It is
            // saved with apply(), which writes asynchronously.
            if (sessionUuid == null || sessionUuid.length() == 0) {
                sessionUuid = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
                SharedPreferences.Editor editor = com.giphy.sdk.analytics.a_2.b.edit();
                if (editor != null) {
                    SharedPreferences.Editor uuidKey = editor.putString(prefix2 + "KEY_SESSION_UUID", sessionUuid);
                    if (uuidKey != null) {
                        uuidKey.apply();
                    }
                }
            }
            Date date = Calendar.getInstance().getTime();
            TimeZone utc = TimeZone.getTimeZone("UTC");
            // The date is formatted in UTC, so the id changes at UTC midnight rather than at local
            // midnight.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            simpleDateFormat.setTimeZone(utc);
            String dayIso = simpleDateFormat.format(date);
            String input = Strings.plus(dayIso, sessionUuid);
            StringBuilder sb = new StringBuilder();
            // Each digest byte becomes two hex digits, high nibble first, so 0xA7 gives "A7" and
            // later "a7". SHA-1's 20 bytes therefore yield 40 characters.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(input.getBytes(kotlin.text.a_2.a))) {
                StringBuilder sb2 = new StringBuilder(2);
                sb2.append("0123456789ABCDEF".charAt((b >> 4) & 15));
                sb2.append("0123456789ABCDEF".charAt(b & 15));
                sb.append(sb2.toString());
            }
            return sb.toString().toLowerCase(Locale.ROOT);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as NoSuchAlgorithmException unwrapped, through the
            // generic cast in sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Joins the elements with a_3 between them and none at either end, so [1, 2, 3] with "," gives
     * "1,2,3". An empty iterable gives "", and a null element throws NullPointerException.
     */
    public String b(Iterable iterable) {
        Iterator it = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append(this.a_3);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
            return sb.toString();
        } catch (IOException e) {
            // StringBuilder's append never throws IOException; the catch only satisfies
            // Appendable's signature.
            throw new AssertionError(e);
        }
    }

    public void d(h amplitude, com.amplitude.api.o configuration) {
        String config;
        try {
            config = null;
            HttpURLConnection conn = (HttpURLConnection) new URL(com.amplitude.api.o.getDynamicConfigApi(configuration)).openConnection();
            boolean b = conn.getResponseCode() == 200;
            if (b) {
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer content = new StringBuffer();
                while (true) {
                    String inputLine = in.readLine();
                    if (inputLine == null) {
                        break;
                    }
                    content.append(inputLine);
                }
                in.close();
                JSONObject jsonObject = new JSONObject(content.toString());
                if (jsonObject.has("ingestionEndpoint")) {
                    config = jsonObject.getString("ingestionEndpoint");
                    this.a_3 = "https://" + config;
                }
            }
        } catch (Exception ignore) {
        }
        // Lazily creates the static instance with a fixed default endpoint. The value given to
        // amplitude is always that instance's a_3.
        if (b_2 == null) {
            b_2 = new b();
            b_2.a_3 = "https://api2.amplitude.com/";
        }

        amplitude.a.P = b_2.a_3;
    }

    @Override
    public Object m() {
        throw new u(this.a_3);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
