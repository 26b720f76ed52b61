/*
 * Stand-in for the app's remote back end, which cannot be reached from here: the video API
 * (episodes/, api/, api/sendpushdata, api-english911/), the competition API (competition/...), the
 * push proxy (/api/AddOrUpdateUser, /api/sendEvent, /api/sendPushStatus), the e-mail account API
 * (/sign-up/, /log-in/, /forgot-password/, /profile, Google Play verification), the access-key
 * service (/accesskey-api/...), the TV-guide files (tv_programs/<dd.MM.yyyy>.txt), and the live streams
 * with their banners (Streams; /wp-content/images/api/...). Their paths do
 * not collide, so this one local HTTP server answers them all, from backend-data.json and its own
 * state. The app is pointed here with -Dtalnetra.backend=http://127.0.0.1:<port>/.
 */
package tv.talnetra.b2c.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    private final Catalog catalog;
    private final Contests contests;
    private final Accounts accounts;

    private Backend(int port) throws IOException {
        JsonObject data;
        try (InputStream in = Backend.class.getResourceAsStream("backend-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        long now = System.currentTimeMillis();
        catalog = new Catalog(data, now);
        contests = new Contests(data.getAsJsonArray("competitions"), now, this);
        accounts = new Accounts(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Back end at " + backend.baseUrl() + " (run the app with -Dtalnetra.backend=" + backend.baseUrl() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Mails "sent" so far (confirmation and password-reset links), oldest first. */
    public List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    /** What the push endpoints stored: push data by token, eSputnik users, events, push statuses. */
    public JsonObject stored() {
        synchronized (this) {
            return accounts.stored().deepCopy();
        }
    }

    void mail(String to, String subject, String text) {
        String mail = "To: " + to + "\nSubject: " + subject + "\n\n" + text;
        outbox.add(mail);
        System.out.println("[backend mail]\n" + mail);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            if (r.method.equals("GET") && r.path.startsWith("/media/")) {
                byte[] media = catalog.media(r.path.substring(7));
                reply = media == null ? Reply.error(404, "notFound", "No such video") : new Reply(200, "audio/wav", media);
            } else if (r.method.equals("GET") && r.path.startsWith("/images/")) {
                byte[] image = catalog.image(r.path.substring(8));
                reply = image == null ? Reply.error(404, "notFound", "No such image") : new Reply(200, "image/png", image);
            } else if (r.method.equals("GET") && r.path.startsWith("/wp-content/images/api/")) {
                byte[] image = catalog.banner(r.path.substring(23));
                reply = image == null ? Reply.error(404, "notFound", "No such image")
                        : new Reply(200, r.path.endsWith(".jpg") ? "image/jpeg" : "image/png", image);
            } else if (r.method.equals("GET") && r.path.matches(".*/(playlist\\.m3u8|init\\.mp4|segment-\\d+\\.m4s)")) {
                reply = Streams.answer(r.path, System.currentTimeMillis());
            } else {
                synchronized (this) {
                    reply = route(r);
                }
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            reply = Reply.error(400, "badRequest", "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "serverError", String.valueOf(e));
        }
        send(ex, reply);
    }

    private Reply route(Req r) {
        switch (r.method + " " + r.path) {
            case "POST /episodes/": return catalog.episodes(r);
            case "POST /api/": return catalog.api(r);
            case "POST /api-english911/": return catalog.english911(r);
            case "POST /api/sendpushdata": return accounts.pushData(r);
            case "POST /api/AddOrUpdateUser": return accounts.sputnikUser(r);
            case "POST /api/sendEvent": return accounts.sputnikEvent(r);
            case "POST /api/sendPushStatus": return accounts.pushStatus(r);
            case "GET /competition/all": return contests.all(r);
            case "POST /competition": return contests.status(r);
            case "POST /competition/register": return contests.register(r);
            case "POST /competition/restore": return contests.restore(r);
            case "POST /competition/participate": return contests.participate(r);
            case "POST /competition/sendAnswers": return contests.sendAnswers(r);
            case "POST /competition/resendEmail": return contests.resendEmail(r);
            case "GET /competition/confirm": return contests.confirm(r);
            case "POST /sign-up/": return accounts.signUp(r);
            case "POST /log-in/": return accounts.logIn(r);
            case "POST /forgot-password/": return accounts.forgotPassword(r);
            case "GET /reset-password/": return accounts.resetPassword(r);
            case "GET /profile": return accounts.profile(r);
            case "POST /pricing/google-play/verify-product/":
            case "POST /pricing/google-play/verify-subscription/": return accounts.verifyPurchase(r);
            case "POST /accesskey-api/key_check":
            case "POST /accesskey-api/key_update": return accounts.refuseKey(r);
        }
        if (r.method.equals("GET") && r.path.matches("/tv_programs/\\d\\d\\.\\d\\d\\.\\d{4}\\.txt")) {
            return catalog.schedule(r.path.substring(13, 23));
        }
        return Reply.error(404, "notFound", "No such path: " + r.method + " " + r.path);
    }

    /** Sends a reply; byte replies honour a Range header (downloads resume, players seek). */
    private static void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] body = reply.body;
        int status = reply.status;
        int from = 0;
        int to = body.length - 1;
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", reply.type);
        if (reply.cookie != null) {
            h.set("Set-Cookie", reply.cookie);
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        if (status == 200 && (reply.type.startsWith("audio/") || reply.type.startsWith("image/"))) {
            h.set("Accept-Ranges", "bytes");
            if (range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] p = range.substring(6).split("-", -1);
                from = Integer.parseInt(p[0]);
                to = p[1].isEmpty() ? to : Math.min(to, Integer.parseInt(p[1]));
                if (from > to) {
                    h.set("Content-Range", "bytes */" + body.length);
                    ex.sendResponseHeaders(416, -1);
                    ex.close();
                    return;
                }
                status = 206;
                h.set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            }
        }
        int length = to - from + 1;
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.sendResponseHeaders(status, length == 0 ? -1 : length);
        if (length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, from, length);
            }
        }
        ex.close();
    }

    /** One parsed request. */
    static final class Req {
        final String method;
        final String path;
        final Headers headers;
        final Map<String, String> query;
        final String body;
        /** The address this server was reached under, for the absolute links it hands out. */
        final String base;
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            headers = ex.getRequestHeaders();
            query = decodeForm(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            String host = headers.getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        }

        /** The JSON body; an empty body reads as an empty object. */
        JsonObject json() {
            if (json == null) {
                json = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            }
            return json;
        }

        Map<String, String> form() {
            return decodeForm(body);
        }

        String cookie(String name) {
            String all = headers.getFirst("Cookie");
            if (all != null) {
                for (String part : all.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) {
                        return kv[1];
                    }
                }
            }
            return null;
        }

        /** The given language code, else the first one of Accept-Language, else "en". */
        String language(String given) {
            String lang = given;
            if (lang.isEmpty() && headers.getFirst("Accept-Language") != null) {
                lang = headers.getFirst("Accept-Language").split("[,;-]")[0].trim();
            }
            return lang.isEmpty() ? "en" : lang.toLowerCase(Locale.ROOT);
        }

        private static Map<String, String> decodeForm(String s) {
            Map<String, String> map = new HashMap<>();
            if (s != null && !s.isEmpty()) {
                for (String pair : s.split("&")) {
                    String[] kv = pair.split("=", 2);
                    try {
                        map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return map;
        }
    }

    /** One answer: status, content type, bytes and maybe a cookie to set. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        String cookie;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** The error body the app parses (api.param.ErrorParam). */
        static Reply error(int status, String type, String description) {
            JsonObject o = new JsonObject();
            o.addProperty("errorType", type);
            o.addProperty("errorDescription", description);
            return json(status, o);
        }
    }

    /** A string member, "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
