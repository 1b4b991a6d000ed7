// Stand-in for the app's backend, which can't be had. Behaviour is taken from /work/shared/API.md (the
// contract read out of the app's own calls): every HTTP path of API.md section 5, the envelope
// {"code":0,"msg":"","data":...}, bearer tokens, and the assistant WebSocket of section 12, all on one port.
// Everything it answers is computed from earlier requests and kept in memory (Store) while it runs.
// Built on okhttp3 mockwebserver: a Dispatcher for HTTP, withWebSocketUpgrade for /ws/v2/.
//
// Start: StubServer.start(port) (0 = any free port) or `java com.talrotec.stub.StubServer [port]` (default 18080).
// Verification codes "sent" by e-mail or SMS go to stdout as "code for X: 123456" and to lastCode(X).
package com.talrotec.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer implements AutoCloseable {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final MockWebServer web = new MockWebServer();
    private final Store store = new Store();
    private final Routes routes = new Routes(this, store);
    final Content content = new Content(this);

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        s.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        });
        try {
            s.web.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s;
    }

    /** "http://127.0.0.1:PORT". */
    public String origin() {
        return "http://127.0.0.1:" + web.getPort();
    }

    @Override
    public void close() {
        try {
            web.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The last verification code sent to this e-mail address or phone number, or null. */
    public String lastCode(String emailOrPhone) {
        JsonObject c = store.get("codes", emailOrPhone.trim().toLowerCase(Locale.ROOT));
        return c == null ? null : Store.str(c, "code");
    }

    /** The in-memory data; Store.json(table) gives a read-only copy of one table. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::close));
        System.out.println(s.origin());
        new CountDownLatch(1).await();
    }

    void log(String line) {
        System.out.println("[stub] " + line);
    }

    // ---------------------------------------------------------------------------------------------

    private MockResponse dispatch(RecordedRequest request) {
        // MockWebServer keeps every request for takeRequest(); this server never asks, so drop them.
        try {
            while (web.takeRequest(0, TimeUnit.MILLISECONDS) != null) { /* drained */ }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String raw = request.getPath() == null ? "/" : request.getPath();
        int q = raw.indexOf('?');
        String path = q < 0 ? raw : raw.substring(0, q);
        if (path.startsWith("/api/")) path = path.substring(4);
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);

        Req r = new Req(request.getMethod(), path);
        if (q >= 0) addForm(r.params, raw.substring(q + 1));
        MockResponse response;
        String outcome;
        try {
            String token = token(request, r);
            if (path.equals("/ws/v2")) {
                JsonObject user = routes.userOfToken(token);
                response = user == null // refused upgrade: HTTP 401 with the envelope
                        ? envelope(401, Routes.NOT_SIGNED_IN, null).setResponseCode(401)
                        : new MockResponse().withWebSocketUpgrade(new AssistantSocket(this, Store.str(user, "id")));
            } else if (r.method.equals("GET") && (path.startsWith("/files/") || path.startsWith("/static/")
                    || path.equals("/invite"))) {
                response = content.serve(r, store);
            } else {
                readBody(request, r);
                response = routes.handle(r, token);
            }
            outcome = response.getStatus();
        } catch (Req.ApiError e) {
            response = envelope(e.code, e.getMessage(), null);
            outcome = "code " + e.code + ": " + e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = envelope(500, "Server error: " + e, null);
            outcome = "code 500: " + e;
        }
        log(r.method + " " + raw + " -> " + outcome);
        return response;
    }

    /** The access token: Authorization (with or without "Bearer "), a "token" header, or ?token=. */
    private static String token(RecordedRequest request, Req r) {
        String t = request.getHeader("Authorization");
        if (t != null && t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7);
        if (t == null || t.isBlank()) t = request.getHeader("token");
        if (t == null || t.isBlank()) t = r.str("token");
        return t == null || t.isBlank() ? null : t.trim();
    }

    private static void readBody(RecordedRequest request, Req r) {
        byte[] body = request.getBody().readByteArray();
        if (body.length == 0) return;
        String type = request.getHeader("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            readMultipart(body, request.getHeader("Content-Type"), r);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            JsonElement json;
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new Req.ApiError(400, "The request body is not valid JSON");
            }
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> r.params.add(e.getKey(), e.getValue()));
        } else {
            addForm(r.params, text);
        }
    }

    private static void addForm(JsonObject params, String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(k, v);
        }
    }

    private static final Pattern DISPOSITION = Pattern.compile("(?:^|;)\\s*(name|filename)=\"([^\"]*)\"");

    /** Multipart: the part with a filename is the upload (whatever its Content-Type); text parts are params. */
    private static void readMultipart(byte[] body, String contentType, Req r) {
        MediaType mt = MediaType.parse(contentType);
        String boundary = mt == null ? null : mt.parameter("boundary");
        if (boundary == null) throw new Req.ApiError(400, "Multipart body without a boundary");
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String name = null, fileName = null;
                Matcher m = DISPOSITION.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                while (m.find()) {
                    String v = m.group(2).replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
                    if (m.group(1).equals("name")) name = v;
                    else fileName = v;
                }
                byte[] data = part.body().readByteArray();
                if (fileName != null) {
                    if (r.fileBytes == null || "file".equals(name)) {
                        r.fileName = fileName;
                        r.fileBytes = data;
                    }
                } else if (name != null) {
                    r.params.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new Req.ApiError(400, "Unreadable multipart body: " + e.getMessage());
        }
    }

    /** The JSON envelope; data must be non-null on success. */
    static MockResponse envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(o));
    }

    /** Absolute URL of a stored upload; the name keeps the extension so players can tell the kind. */
    String fileUrl(String id, String name) {
        String safe = name.replaceAll("[^A-Za-z0-9._-]", "_");
        return origin() + "/files/" + id + "/" + URLEncoder.encode(safe, StandardCharsets.UTF_8);
    }
}
