// A stand-in for the hospital's servers (stubs/server): plain Java on the JDK's HTTP server,
// bound to 127.0.0.1, with its data in memory from seed.json beside this file. It serves the
// endpoints the app's URL holders build (AppConstants, ApiUrls, ApiConstants, EncryptionUrls,
// ApiConfig, RxUrls) and does the work each implies: a salt it issued is the salt it checks, an
// OTP it sent is the OTP it checks, a booked slot is no longer free, a saved prescription or
// feedback is listed afterwards. Tests start it with startOnFreePort() and read what it received.
package hospitalserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class HospitalServer {

    /** The seed file beside this class, relative to the project folder. */
    public static final String DEFAULT_SEED = "stubs/server/hospitalserver/seed.json";

    static final String SERVICE = "/HisServicesMobileApp/api/";
    static final String DESK = SERVICE + "desk/";
    static final String ABDM = "/HISServices/service/ndhmHealthIdService/";

    /** One request as the stand-in received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        /** The query as sent, for a name that comes more than once. */
        public final String rawQuery;
        public final Map<String, String> headers;
        public final String body;
        /** The body decrypted with the payload keys, when it was an encrypted payload. */
        public volatile String decryptedBody;

        Received(String method, String path, String rawQuery, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.rawQuery = rawQuery == null ? "" : rawQuery;
            this.query = parseQuery(rawQuery);
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        /** Every value of a query name, in order. */
        public List<String> queryValues(String name) {
            List<String> values = new ArrayList<>();
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    try {
                        values.add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (Exception e) {
                        values.add(pair.substring(eq + 1));
                    }
                }
            }
            return values;
        }

        /** The body read as a JSON object (the decrypted one when it was encrypted), or null. */
        public Map<String, Object> json() {
            return Json.parseObject(decryptedBody != null ? decryptedBody : body);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + " " + body;
        }
    }

    /** An answer: status, content type and body text. */
    static final class Answer {
        final int status;
        final String contentType;
        final String body;

        Answer(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Answer json(Object value) {
            return new Answer(200, "application/json; charset=utf-8", Json.write(value));
        }

        static Answer text(String text) {
            return new Answer(200, "text/plain; charset=utf-8", text);
        }

        static Answer status(int status, String message) {
            return new Answer(status, "application/json; charset=utf-8", Json.write(Json.obj("status", "0", "message", message)));
        }
    }

    interface Route {
        Answer handle(Received request) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Object> seed;
    final Endpoints endpoints;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();

    // Session state.
    final SecureRandom random = new SecureRandom();
    final Set<String> issuedSalts = Collections.newSetFromMap(new ConcurrentHashMap<>());
    final Set<String> issuedTokens = Collections.newSetFromMap(new ConcurrentHashMap<>());
    final Map<String, String> sentOtps = new ConcurrentHashMap<>();

    private HospitalServer(int port, Map<String, Object> seed) throws IOException {
        this.seed = seed;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.endpoints = new Endpoints(this, seed);
        endpoints.register();
        http.createContext("/", this::serve);
        http.setExecutor(null);
    }

    /** Starts on the given port of 127.0.0.1 (0: a free one) with the seed file at seedPath. */
    public static HospitalServer start(int port, Path seedPath) throws IOException {
        String text = new String(Files.readAllBytes(seedPath), StandardCharsets.UTF_8);
        Map<String, Object> seed = Json.parseObject(text);
        if (seed == null) {
            throw new IOException("seed is not a JSON object: " + seedPath);
        }
        HospitalServer server = new HospitalServer(port, seed);
        server.http.start();
        return server;
    }

    /** Starts on a free port of 127.0.0.1 with the default seed, for tests. */
    public static HospitalServer startOnFreePort() throws IOException {
        return start(0, seedPath());
    }

    /** The default seed: the system property aiims.server.seed, else DEFAULT_SEED. */
    public static Path seedPath() {
        return Paths.get(System.getProperty("aiims.server.seed", DEFAULT_SEED));
    }

    /** Runs it on its own: java hospitalserver.HospitalServer [port] [seed.json] (port 8080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : seedPath();
        HospitalServer server = start(port, seed);
        System.out.println("Hospital stand-in serving " + server.baseUrl() + " (seed " + seed + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address to give the app (system property aiims.base.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Every request received so far, in order. */
    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The last request whose path ends with the given text, or null. */
    public Received last(String pathEnd) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.endsWith(pathEnd)) {
                return received.get(i);
            }
        }
        return null;
    }

    /** The OTP last sent to a mobile number and not yet used, or null (the SMS a user reads). */
    public String otpFor(String mobileNo) {
        return sentOtps.get(mobileNo);
    }

    /** The API user's name and password of the seed (what SecretManager's settings must hold). */
    public String apiUsername() {
        return Json.str(section("apiUser").get("username"));
    }

    public String apiPassword() {
        return Json.str(section("apiUser").get("password"));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> section(String name) {
        Object value = seed.get(name);
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    void route(String path, Route route) {
        exact.put(path, route);
    }

    void routePrefix(String prefix, Route route) {
        prefixes.put(prefix, route);
    }

    // ---- payload encryption: AES/CBC/PKCS5Padding, key and IV the UTF-8 bytes of the two values
    // the key service hands out, Base64 text (as kotlinx.coroutines.e0 does on the app's side).

    public String aesKey() {
        return Json.str(section("encryption").get("STORED_AES_KEY"));
    }

    public String aesKey2() {
        return Json.str(section("encryption").get("STORED_AES_KEY2"));
    }

    public String encrypt(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String encrypted) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(encrypted.trim());
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
    }

    /** The decrypted text, or null when it is no payload of these keys. */
    String tryDecrypt(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return decrypt(text);
        } catch (Exception e) {
            return null;
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(mode, new SecretKeySpec(aesKey().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(aesKey2().getBytes(StandardCharsets.UTF_8)));
        return aes;
    }

    // ---- login helpers

    /** SHA-256 of the text's ISO-8859-1 bytes as lowercase hex (the app's ErrorHandler.hash). */
    static String sha256(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.ISO_8859_1));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    String newSalt() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String salt = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        issuedSalts.add(salt);
        return salt;
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        issuedTokens.add(token);
        return token;
    }

    /** An hour from now, in the form and local time zone the app's token listeners parse. */
    static String expiresAt() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 3600_000L));
    }

    /** Whether the request carries a bearer token this stand-in issued. */
    boolean authorized(Received request) {
        String header = request.header("Authorization");
        return header != null && header.startsWith("Bearer ") && issuedTokens.contains(header.substring(7).trim());
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Received request;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                headers.put(e.getKey(), String.join(",", e.getValue()));
            }
            String rawPath = exchange.getRequestURI().getRawPath();
            String body = buffer.toString("UTF-8");
            request = new Received(exchange.getRequestMethod(), URLDecoder.decode(rawPath, "UTF-8"),
                    exchange.getRequestURI().getRawQuery(), headers, body);
            String contentType = headers.getOrDefault("Content-type", "");
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                for (Map.Entry<String, String> e : parseQuery(body).entrySet()) {
                    request.query.putIfAbsent(e.getKey(), e.getValue());
                }
            }
            request.decryptedBody = body.startsWith("{") || body.startsWith("[") ? null : tryDecrypt(body);
        }
        received.add(request);
        Answer answer;
        try {
            Route route = find(request.path);
            answer = route == null ? Answer.status(404, "No such endpoint: " + request.path) : route.handle(request);
        } catch (Exception e) {
            answer = Answer.status(500, String.valueOf(e));
        }
        byte[] out = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(String path) {
        Route route = exact.get(path);
        if (route != null) {
            return route;
        }
        String best = null;
        for (String prefix : prefixes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : prefixes.get(best);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                // A name given twice keeps its first value.
                query.putIfAbsent(key, value);
            } catch (Exception e) {
                query.put(pair, "");
            }
        }
        return query;
    }

    static Set<String> setOf(String... values) {
        return new HashSet<>(java.util.Arrays.asList(values));
    }
}
