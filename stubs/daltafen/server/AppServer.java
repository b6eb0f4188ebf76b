// Stand-in for the app's own server (Constants.baseUrl) and its document storage (Constants.S3),
// which can't be had here. It listens on 127.0.0.1 and keeps its state in memory: users with their
// tokens, keys and switches, the items that sync uploads, stored documents, contacts, shares and
// payments; sign-in and each sync answer the bytes that the user's documents take. It issues no
// coupon, so it refuses every coupon code.
// Every call answers {"status":"OK","data":...} or {"status":"ERROR","data":{"message":...}},
// computed from that state. Handlers are registered per path with on(path, handler); the areas
// beside this class (Sharing, Search, WebSessions) register theirs the same way.
package daltafen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppServer {

    public interface Handler {
        Object answer(Request request) throws Exception;
    }

    /** A refusal: answered as status ERROR with this message. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    public static class User {
        public final long id;
        public final String email, name, cryptKey, ydid, identifier;
        /** Synced items by type ("document", "folder", "location", ...), then by key. */
        public final Map<String, Map<String, JSONObject>> items = new HashMap<>();
        public final Set<User> contacts = new LinkedHashSet<>();
        public final List<JSONObject> payments = new ArrayList<>();
        public String pushToken = "";
        /** The account's switches that sign-in hands to the app: AI search and heavy ads. */
        public boolean aiSearchEnabled = true, showHeavyAds = true;

        User(long id, String email, String name, String cryptKey) {
            this.id = id;
            this.email = email;
            this.name = name;
            this.cryptKey = cryptKey;
            ydid = cryptKey.substring(0, 5);
            identifier = identifier(cryptKey);
        }

        /** The user id that the app shows and that contacts add: as HomeActivity.setIdentifier makes it. */
        static String identifier(String cryptKey) {
            String ydid = cryptKey.substring(0, 5);
            return ydid + md5("DaltaFen:" + ydid).substring(0, 5);
        }

        public Map<String, JSONObject> items(String type) {
            Map<String, JSONObject> typed = items.get(type);
            if (typed == null) {
                typed = new LinkedHashMap<>();
                items.put(type, typed);
            }
            return typed;
        }
    }

    public class Request {
        private final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws Exception {
            readForm(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json")) {
                JSONObject json = new JSONObject(body);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, json.get(key).toString());
                }
            } else {
                readForm(body);
            }
        }

        private void readForm(String form) throws IOException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        /** The named form, query or JSON field; "" when absent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The fields the client sent, without the session fields every call carries. */
        public JSONObject fields() throws Exception {
            JSONObject fields = new JSONObject();
            for (Map.Entry<String, String> e : params.entrySet()) fields.put(e.getKey(), e.getValue());
            fields.remove("token");
            fields.remove("ydId");
            fields.remove("appVersion");
            return fields;
        }

        /** The user whose token the call carries; refused when no user has it. */
        public User user() throws Refusal {
            User user = tokens.get(param("token"));
            if (user == null) throw new Refusal("Invalid token");
            return user;
        }
    }

    private static final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** The document storage: stored text by document key. */
    public final Map<String, String> storage = new HashMap<>();
    public final Sharing sharing;
    public final WebSessions webSessions;

    /** Starts listening on 127.0.0.1 at the port, or at a free one when it is 0. */
    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        on("/user/authorize", this::authorize);
        on("/user/pushToken", this::pushToken);
        on("/sync/save", this::syncSave);
        on("/sync/delete", this::syncDelete);
        on("/payment/save", this::savePayment);
        on("/payment/coupon", this::checkCoupon);
        sharing = new Sharing(this);
        webSessions = new WebSessions(this);
        Search.register(this);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public synchronized User user(String email) {
        return users.get(email);
    }

    public synchronized User userByIdentifier(String identifier) {
        for (User user : users.values()) if (user.identifier.equals(identifier)) return user;
        return null;
    }

    public synchronized User userById(String id) {
        for (User user : users.values()) if (String.valueOf(user.id).equals(id)) return user;
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        synchronized (this) {
            Handler handler = handlers.get(exchange.getRequestURI().getPath());
            String stored = storage.get(exchange.getRequestURI().getPath().substring(1));
            try {
                if (handler != null) {
                    body = answer("OK", handler.answer(new Request(exchange)));
                } else if (stored != null && exchange.getRequestMethod().equals("GET")) {
                    body = stored;
                } else {
                    code = 404;
                    body = "Not Found";
                }
            } catch (Refusal refusal) {
                body = error(refusal.getMessage());
            } catch (Exception e) {
                code = 500;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String answer(String status, Object data) throws Exception {
        return new JSONObject().put("status", status).put("data", data == null ? new JSONObject() : data).toString();
    }

    private static String error(String message) {
        try {
            return answer("ERROR", new JSONObject().put("message", message));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in the account that the sign-in service gave, making the user on its first sign-in,
     * and answers a new token with the user's keys and everything that sync stored for them.
     */
    private Object authorize(Request r) throws Exception {
        String email = r.param("email").trim().toLowerCase();
        if (email.isEmpty()) throw new Refusal("Not authorised");
        User user = users.get(email);
        if (user == null) {
            String key;
            do {
                key = randomString(16);
            } while (userByIdentifier(User.identifier(key)) != null);
            user = new User(users.size() + 1, email, r.param("name"), key);
            users.put(email, user);
        }
        String token = randomString(32);
        tokens.put(token, user);
        return new JSONObject()
                .put("token", token)
                .put("cryptKey", user.cryptKey)
                .put("ydid", user.ydid)
                .put("identifier", user.identifier)
                .put("name", user.name)
                .put("email", user.email)
                .put("folders", new JSONArray(user.items("folder").values()))
                .put("locations", new JSONArray(user.items("location").values()))
                .put("documents", new JSONArray(user.items("document").values()))
                .put("contacts", Sharing.contacts(user))
                .put("dataUsed", dataUsed(user))
                .put("aiSearchEnabled", user.aiSearchEnabled)
                .put("showHeavyAds", user.showHeavyAds);
    }

    /** The bytes that the user's synced documents take in the storage. */
    public long dataUsed(User user) {
        long bytes = 0;
        for (JSONObject item : user.items("document").values()) {
            String stored = storage.get(item.optString("docKey"));
            if (stored != null) bytes += stored.getBytes(StandardCharsets.UTF_8).length;
        }
        return bytes;
    }

    private Object pushToken(Request r) throws Exception {
        r.user().pushToken = r.param("pushToken");
        return null;
    }

    /**
     * Stores the item that a sync queue entry describes, under its type and key. A document's
     * text goes to the storage under a document key of its own, which the item keeps.
     */
    private Object syncSave(Request r) throws Exception {
        User user = r.user();
        String type = r.param("type"), key = r.param("key");
        if (type.isEmpty() || key.isEmpty()) throw new Refusal("Missing type or key");
        JSONObject item = r.fields();
        item.remove("type");
        if (type.equals("document")) {
            JSONObject old = user.items(type).get(key);
            String docKey = old != null ? old.getString("docKey") : randomString(32);
            if (!r.param("data").isEmpty()) storage.put(docKey, r.param("data"));
            item.remove("data");
            item.put("docKey", docKey);
        }
        user.items(type).put(key, item);
        return new JSONObject().put("key", key).put("dataUsed", dataUsed(user));
    }

    private Object syncDelete(Request r) throws Exception {
        User user = r.user();
        JSONObject item = user.items(r.param("type")).remove(r.param("key"));
        if (item != null && item.has("docKey")) storage.remove(item.getString("docKey"));
        return new JSONObject().put("key", r.param("key")).put("dataUsed", dataUsed(user));
    }

    private Object savePayment(Request r) throws Exception {
        User user = r.user();
        if (r.param("purchaseToken").isEmpty()) throw new Refusal("Missing purchase");
        user.payments.add(r.fields());
        return new JSONObject().put("orderId", r.param("orderId"));
    }

    /** No coupon is issued here, so every code is refused. */
    private Object checkCoupon(Request r) throws Exception {
        r.user();
        throw new Refusal("Invalid coupon code");
    }

    static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
