// Stand-in for the app's backend (which can't be had): the server's own content (FAQ, agreement texts,
// products, VIP functions, recommendations, region tree, the release file) and the GET routes that
// serve files: /files/{id}/{name} (uploads), /static/{name} and /invite?code=.
package com.talrotec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Content {

    /** The release this server offers (API.md section 6 VersionUpdateEntity). */
    static final String RELEASE_VERSION = "1.0.0";
    static final String RELEASE_FILE = "app-release.apk";

    static final String[][] FAQ = {
            {"How do I add an event?", "Tap + on the calendar, enter a title and a time, then save. The day gets a dot in the month view."},
            {"How do I set an alarm?", "Tap + and choose the clock. Pick a time, the weekdays it repeats on and how often it snoozes."},
            {"How do I pair a device?", "Open My devices, tap add and type the 6-character code shown on the device, or scan its QR code."},
            {"Where are my notes?", "Notes are under the notes tab. Use the categories and the search box to find them; the chart shows how many you wrote."},
            {"How do I change my password?", "Go to Settings > Change password. You can also use Forgot password on the sign-in screen to get a code by e-mail."},
    };

    static final String[] AGREEMENT_TITLES = {"User agreement", "Privacy policy", "Licence", "Personal information we collect",
            "Information shared with third parties", "Before you delete your account", "Invitation rules"};

    static final String[][] PRODUCTS = { // productId, name, price CNY, price USD, remark
            {"vip_month", "1 month", "12.00", "1.99", "Billed once, 30 days"},
            {"vip_quarter", "3 months", "30.00", "4.99", "Billed once, 90 days"},
            {"vip_year", "12 months", "98.00", "15.99", "Billed once, 365 days"},
    };

    static final String[] VIP_FUNCTIONS = {"Unlimited reminders", "Cloud photo albums", "Voice assistant", "No ads"};

    static final String[][] RECOMMENDATIONS = { // title, description
            {"Family photo frame", "Share albums with the whole family on the desk calendar."},
            {"Voice assistant", "Say what you plan and the assistant answers right away."},
    };

    // A 1x1 PNG used for icons and recommendation pictures.
    private static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final StubServer server;
    private final Map<String, byte[]> statics = new LinkedHashMap<>();

    Content(StubServer server) {
        this.server = server;
        statics.put("icon.png", ICON);
        statics.put(RELEASE_FILE, releaseFile());
        for (int i = 0; i < RECOMMENDATIONS.length; i++) {
            statics.put("recommend-" + (i + 1) + ".html", html(RECOMMENDATIONS[i][0], RECOMMENDATIONS[i][1]));
        }
    }

    /** An APK-shaped file: a zip holding a note that this is the stub server's release file. */
    private static byte[] releaseFile() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Release " + RELEASE_VERSION + " as offered by the stub backend.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    String staticUrl(String name) {
        return server.origin() + "/static/" + name;
    }

    MockResponse serve(Req r, Store store) {
        String name;
        byte[] bytes;
        if (r.path.equals("/invite")) {
            name = "invite.html";
            String code = r.str("code", "");
            bytes = html("You are invited", "Sign up in the app with invitation code " + code.replaceAll("[^A-Za-z0-9]", "") + ".");
        } else if (r.path.startsWith("/static/")) {
            name = r.path.substring(8);
            bytes = statics.get(name);
        } else { // /files/{id}/{name}
            String[] parts = r.path.split("/");
            String id = parts.length > 2 ? parts[2] : "";
            JsonObject f = store.get("files", id);
            name = f == null ? "" : Store.str(f, "name");
            synchronized (store) {
                bytes = store.fileBytes.get(id);
            }
        }
        if (bytes == null) return StubServer.envelope(404, "No such file: " + r.path, null).setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", mime(name)).setBody(new Buffer().write(bytes));
    }

    static String mime(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "apk": return "application/vnd.android.package-archive";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "html": return "text/html; charset=utf-8";
            default:
                String t = URLConnection.guessContentTypeFromName(name);
                return t == null ? "application/octet-stream" : t;
        }
    }

    // ---- server content as the app's models ---------------------------------------------------------

    JsonArray products() {
        JsonArray out = new JsonArray();
        for (int i = 0; i < PRODUCTS.length; i++) {
            String[] p = PRODUCTS[i];
            out.add(Routes.obj("dictType", "iap_product", "id", String.valueOf(i + 1), "label", p[1], "remark", p[4],
                    "remarkUs", p[4], "value", p[0], "productId", p[0], "productName", p[1], "productUsName", p[1],
                    "productType", "inapp", "price", p[2], "usPrice", p[3]));
        }
        return out;
    }

    static boolean isProduct(String productId) {
        for (String[] p : PRODUCTS) if (p[0].equals(productId)) return true;
        return false;
    }

    JsonArray vipFunctions() {
        JsonArray out = new JsonArray();
        for (int i = 0; i < VIP_FUNCTIONS.length; i++) {
            out.add(Routes.obj("id", String.valueOf(i + 1), "logo", staticUrl("icon.png"), "name", VIP_FUNCTIONS[i], "userId", ""));
        }
        return out;
    }

    List<JsonObject> recommendations() {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (int i = 0; i < RECOMMENDATIONS.length; i++) {
            out.add(Routes.obj("createTime", "2024-01-01 00:00:00", "description", RECOMMENDATIONS[i][1], "id", String.valueOf(i + 1),
                    "linkUrl", staticUrl("recommend-" + (i + 1) + ".html"), "pictureUrl", staticUrl("icon.png"), "remark", "",
                    "status", "1", "title", RECOMMENDATIONS[i][0]));
        }
        return out;
    }

    static JsonObject agreement(int type) {
        String title = type >= 0 && type < AGREEMENT_TITLES.length ? AGREEMENT_TITLES[type] : "Document " + type;
        return Routes.obj("content", "<h3>" + title + "</h3><p>This text is served by the stub backend for content type "
                        + type + ".</p>", "createTime", "2024-01-01 00:00:00", "id", String.valueOf(type + 1),
                "language", "en", "title", title, "type", String.valueOf(type), "version", "1");
    }

    /** A small three-level region tree: country > province/state > city. */
    static JsonArray regions() {
        JsonArray out = new JsonArray();
        out.add(region("CN", "China", 1, "",
                region("CN-BJ", "Beijing", 2, "CN", region("CN-BJ-1", "Dongcheng", 3, "CN-BJ"), region("CN-BJ-2", "Xicheng", 3, "CN-BJ")),
                region("CN-GD", "Guangdong", 2, "CN", region("CN-GD-1", "Guangzhou", 3, "CN-GD"), region("CN-GD-2", "Shenzhen", 3, "CN-GD"))));
        out.add(region("US", "United States", 1, "",
                region("US-CA", "California", 2, "US", region("US-CA-1", "Los Angeles", 3, "US-CA"), region("US-CA-2", "San Francisco", 3, "US-CA")),
                region("US-NY", "New York", 2, "US", region("US-NY-1", "New York City", 3, "US-NY"))));
        out.add(region("GB", "United Kingdom", 1, "",
                region("GB-ENG", "England", 2, "GB", region("GB-ENG-1", "London", 3, "GB-ENG"), region("GB-ENG-2", "Manchester", 3, "GB-ENG"))));
        out.add(region("DE", "Germany", 1, "",
                region("DE-BY", "Bavaria", 2, "DE", region("DE-BY-1", "Munich", 3, "DE-BY"))));
        return out;
    }

    private static JsonObject region(String code, String name, int level, String parent, JsonObject... children) {
        JsonArray kids = new JsonArray();
        for (JsonObject c : children) kids.add(c);
        JsonObject o = Routes.obj("createTime", "2024-01-01 00:00:00", "createUserId", "", "createUserName", "",
                "description", "", "id", code, "isDelete", 0, "latitude", "", "longitude", "", "name", name,
                "parentRegionCode", parent, "regionCode", code, "regionLevel", String.valueOf(level), "state", "1",
                "updateTime", "2024-01-01 00:00:00");
        o.add("children", kids);
        return o;
    }
}
