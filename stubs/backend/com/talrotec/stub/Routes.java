// Stand-in for the app's backend (which can't be had): the route table of StubServer, one handler per
// path of API.md section 5 (method + path -> handler). Paths are written without the /api prefix; a path ending
// in "/*" takes trailing path segments (e.g. events/changeIsOk/{id}/{isOk}). Handlers return the
// envelope's data (never null) or throw Req.ApiError for a refusal with a readable msg.
package com.talrotec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.talrotec.stub.Store.num;
import static com.talrotec.stub.Store.str;
import static com.talrotec.stub.Store.strings;
import static com.talrotec.stub.Store.time;

final class Routes {

    interface Handler {
        Object handle(Req r);
    }

    static final String NOT_SIGNED_IN = "Not signed in, or the sign-in has expired. Please sign in again.";
    private static final String MEMBER = "/app-api/member";
    private static final String CAL = "/app-api/frontEnd/calendar";
    private static final String FRONT = "/app-api/frontEnd";
    private static final String ANN = "/app/message/announcement/manager/api/v3.4.1";
    /** Reached while signed out (API.md section 3), so no token is needed. */
    private static final String[] OPEN = {MEMBER + "/auth/", MEMBER + "/user/reset-password-email",
            FRONT + "/api/agreement-content/", FRONT + "/api/version/", "/sys/file/manager/api/v3.4.1/download"};
    private static final List<String> COLORS = List.of("#E72A30", "#F36F2E", "#FCE44D", "#1C7F22", "#1BC2DC", "#1358BD", "#B574B8");
    private static final List<String> RULES = List.of("none", "daily", "weekly", "monthly", "yearly", "lunaryearly");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long TOKEN_LIFE = 30L * 86_400_000L;
    private static final long CODE_LIFE = 30L * 60_000L;

    private final Map<String, Handler> table = new LinkedHashMap<>();
    private final StubServer server;
    private final Store db;
    private final SecureRandom random = new SecureRandom();

    Routes(StubServer server, Store db) {
        this.server = server;
        this.db = db;
        for (int i = 0; i < Content.FAQ.length; i++) {
            db.insert("faq", obj("question", Content.FAQ[i][0], "answer", Content.FAQ[i][1], "sortOrder", i + 1));
        }
        member();
        files();
        calendar();
        notes();
        countdowns();
        devicesAndPhotos();
        vipShareAndPush();
        contentAndMessages();
    }

    private void on(String method, String path, Handler h) {
        table.put(method + " " + path, h);
    }

    // ---- dispatch -----------------------------------------------------------------------------------

    MockResponse handle(Req r, String token) {
        synchronized (db) {
            Handler h = find(r);
            r.token = token;
            r.user = userOfToken(token);
            if (r.user == null && Arrays.stream(OPEN).noneMatch(r.path::startsWith)) throw new Req.ApiError(401, NOT_SIGNED_IN);
            Object data = h.handle(r);
            return data instanceof MockResponse ? (MockResponse) data : StubServer.envelope(0, "", data);
        }
    }

    private Handler find(Req r) {
        Handler h = table.get(r.method + " " + r.path);
        if (h != null) return h;
        boolean pathKnown = false;
        for (Map.Entry<String, Handler> e : table.entrySet()) {
            String method = e.getKey().substring(0, e.getKey().indexOf(' '));
            String path = e.getKey().substring(method.length() + 1);
            boolean match = path.equals(r.path);
            if (path.endsWith("/*")) {
                String prefix = path.substring(0, path.length() - 2);
                match = r.path.equals(prefix) || r.path.startsWith(prefix + "/");
                if (match && method.equals(r.method)) {
                    String rest = r.path.substring(prefix.length());
                    r.tail = rest.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(rest.substring(1).split("/")));
                    return e.getValue();
                }
            }
            pathKnown |= match;
        }
        if (pathKnown) throw new Req.ApiError(405, "Method " + r.method + " is not allowed on " + r.path);
        throw new Req.ApiError(404, "No such API path: " + r.path);
    }

    JsonObject userOfToken(String token) {
        synchronized (db) {
            JsonObject t = db.get("tokens", token);
            if (t == null) return null;
            if (t.get("expiresTime").getAsLong() < System.currentTimeMillis()) {
                db.remove("tokens", token);
                return null;
            }
            return db.get("users", str(t, "userId"));
        }
    }

    // ---- accounts (API.md section 5.1, section 5.2, section 8 Accounts) ----------------------------------------------------

    private void member() {
        on("POST", MEMBER + "/auth/send-email-code", r -> {
            List<String> to = r.list("toMails");
            if (to.isEmpty()) throw bad("Enter an e-mail address");
            for (String mail : to) sendCode(email(mail), r.str("templateCode", ""));
            return true;
        });
        on("POST", MEMBER + "/auth/send-sms-code", r -> {
            sendCode(mobile(r.need("mobile")), "sms-scene-" + r.str("scene", ""));
            return true;
        });
        on("POST", MEMBER + "/auth/email-register", r -> {
            String email = email(r.need("email"));
            String password = password(r.need("password"));
            if (findUser("email", email) != null) throw new Req.ApiError(1002, "This e-mail address is already registered");
            useCode(email, r.str("code"));
            JsonObject u = newUser(r, "email", email, email.substring(0, email.indexOf('@')));
            u.addProperty("password", password);
            return login(u, "");
        });
        on("POST", MEMBER + "/auth/email-login", r -> {
            String email = email(r.need("email"));
            JsonObject u = findUser("email", email);
            if (u == null || !r.need("password").equals(str(u, "password"))) {
                throw new Req.ApiError(1001, "Wrong e-mail address or password");
            }
            return login(u, "");
        });
        on("POST", MEMBER + "/auth/sms-login", r -> {
            String mobile = mobile(r.need("mobile"));
            useCode(mobile, r.str("code"));
            JsonObject u = findUser("mobile", mobile);
            if (u == null) u = newUser(r, "mobile", mobile, "User " + mobile.substring(mobile.length() - 4));
            return login(u, "");
        });
        // One-click phone login: the identity is the verifier's token (a real server would swap it for a number).
        on("POST", MEMBER + "/auth/phone-app-login", r -> {
            String identity = r.str("token", r.str("opToken"));
            if (identity == null) throw bad("The one-click login token is missing");
            String key = "phone:" + identity;
            JsonObject u = findUser("socialKey", key);
            if (u == null) u = newUser(r, "socialKey", key, "Phone user");
            return login(u, "");
        });
        // Social login: Google (type 60) keyed by openId, WeChat (type 32) by unionId, else openId.
        on("POST", MEMBER + "/auth/social-app-login", r -> {
            String type = r.need("type");
            String identity;
            String name;
            if (type.equals("60")) {
                identity = r.str("openId", r.str("idToken", r.str("accessToken")));
                name = "Google user";
            } else if (type.equals("32")) {
                identity = r.str("unionId", r.str("openId", r.str("accessToken")));
                name = "WeChat user";
            } else {
                throw bad("Unsupported social login type: " + type);
            }
            if (identity == null) throw bad("The social login gave no account identity");
            String key = "social" + type + ":" + identity;
            JsonObject u = findUser("socialKey", key);
            if (u == null) u = newUser(r, "socialKey", key, name);
            return login(u, r.str("openId", ""));
        });
        // The refresh token rotates: the old pair stops working and a new pair is issued.
        on("POST", MEMBER + "/auth/refresh-token", r -> {
            String refresh = r.need("refreshToken");
            List<JsonObject> found = db.where("tokens", t -> refresh.equals(str(t, "refreshToken")));
            JsonObject user = found.isEmpty() ? null : db.get("users", str(found.get(0), "userId"));
            if (user == null) throw new Req.ApiError(401, "The refresh token is invalid or has expired. Please sign in again.");
            db.remove("tokens", str(found.get(0), "id"));
            return login(user, "");
        });
        on("PUT", MEMBER + "/user/reset-password-email", r -> {
            String email = email(r.need("email"));
            String password = password(r.need("password"));
            JsonObject u = findUser("email", email);
            if (u == null) throw new Req.ApiError(1003, "No account uses this e-mail address");
            useCode(email, r.str("code"));
            u.addProperty("password", password);
            String id = str(u, "id");
            db.removeWhere("tokens", t -> id.equals(str(t, "userId")));
            message(id, 1, "Password reset", "Your password was reset with a code sent to " + email + ".");
            return true;
        });

        on("GET", MEMBER + "/user/get", r -> userModel(r.user));
        // Partial update: only the keys present change.
        on("PUT", MEMBER + "/user/update", r -> {
            JsonObject u = r.user;
            boolean changed = false;
            for (String key : List.of("avatar", "nickname", "country")) {
                String v = r.str(key);
                if (v != null) {
                    u.addProperty(key, v);
                    changed = true;
                }
            }
            String birthday = r.str("birthday");
            if (birthday != null) {
                u.addProperty("birthday", date(birthday, "birthday").toString());
                changed = true;
            }
            String sex = r.str("sex");
            if (sex != null) {
                if (!sex.equals("1") && !sex.equals("2")) throw bad("sex must be 1 (male) or 2 (female)");
                u.addProperty("sex", Integer.parseInt(sex));
                changed = true;
            }
            if (!changed) throw bad("Nothing to update");
            return true;
        });
        // oldPassword may be the current password or a code e-mailed to the account (API.md section 8).
        on("PUT", MEMBER + "/user/edit-password", r -> {
            JsonObject u = r.user;
            String old = r.need("oldPassword");
            String password = password(r.need("newPassword"));
            String target = str(u, "email").isEmpty() ? str(u, "mobile") : str(u, "email");
            if (!old.equals(str(u, "password"))) {
                try {
                    useCode(target, old);
                } catch (Req.ApiError e) {
                    throw new Req.ApiError(1003, "The old password (or e-mailed code) is wrong");
                }
            }
            u.addProperty("password", password);
            message(str(u, "id"), 1, "Password changed", "Your password was changed.");
            return true;
        });
        on("DELETE", MEMBER + "/user/destroy", r -> {
            deleteUser(r.userId());
            return true;
        });
        on("POST", "/sys/logon/manager/api/v3.4.1/logout", r -> {
            db.remove("tokens", r.token);
            return true;
        });
    }

    private JsonObject login(JsonObject user, String openid) {
        String access = hex(16);
        String refresh = hex(16);
        long expires = System.currentTimeMillis() + TOKEN_LIFE;
        db.insert("tokens", obj("id", access, "refreshToken", refresh, "userId", str(user, "id"), "expiresTime", expires));
        return obj("accessToken", access, "expiresTime", String.valueOf(expires), "openid", openid,
                "refreshToken", refresh, "userId", str(user, "id"));
    }

    private JsonObject newUser(Req r, String field, String value, String nickname) {
        JsonObject u = obj("email", "", "mobile", "", "socialKey", "", "password", "", "nickname", nickname, "avatar", "",
                "birthday", "", "country", "", "sex", 0, "inviterId", inviter(r), "readFaq", new JsonArray(), "hiddenFaq", new JsonArray());
        u.addProperty(field, value);
        db.insert("users", u);
        String id = str(u, "id");
        // Default countdown editions, so the add-countdown screen always has one to pre-select (API.md section 5.6).
        String[][] editions = {{"Birthday", "#E72A30"}, {"Anniversary", "#F36F2E"}, {"Holiday", "#1BC2DC"}, {"Work", "#1358BD"}};
        for (int i = 0; i < editions.length; i++) {
            db.insert("editions", obj("userId", id, "title", editions[i][0], "color", editions[i][1], "description", "", "sortOrder", i));
        }
        message(id, 1, "Welcome", "Welcome, " + nickname + "! Your account was created on " + LocalDate.now() + ".");
        server.log("new user " + id + " (" + value + ")");
        return u;
    }

    /** The inviting user, when a registration carries an invitation code ("U" + user id, see share-info/create). */
    private String inviter(Req r) {
        String code = r.str("referralCode", r.str("inviterCode", ""));
        return code.matches("U\\d+") && db.get("users", code.substring(1)) != null ? code.substring(1) : "";
    }

    private JsonObject findUser(String field, String value) {
        List<JsonObject> found = db.where("users", u -> value.equals(str(u, field)));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject userModel(JsonObject u) {
        String id = str(u, "id");
        int devices = db.where("devices", d -> strings(d, "userIds").contains(id)).size();
        return obj("avatar", str(u, "avatar"), "brokerageEnabled", false, "experience", 0, "id", id,
                "level", obj("icon", "", "id", "0", "level", 0, "name", ""), "mobile", str(u, "mobile"),
                "nickname", str(u, "nickname"), "birthday", str(u, "birthday"), "country", str(u, "country"),
                "deviceCount", devices, "point", 0, "sex", num(u, "sex"), "expiryDate", "", "expiryDayNum", "0",
                "email", str(u, "email"));
    }

    private void deleteUser(String id) {
        db.remove("users", id);
        for (String t : List.of("tokens", "events", "alarms", "notes", "noteCategories", "editions", "countdownDays",
                "folders", "pictures", "messages", "orders", "aliases", "feedback")) {
            db.removeWhere(t, o -> id.equals(str(o, "userId")));
        }
        for (JsonObject f : db.ofUser("files", id)) db.fileBytes.remove(str(f, "id"));
        db.removeWhere("files", f -> id.equals(str(f, "userId")));
        for (JsonObject d : db.where("devices", d -> strings(d, "userIds").contains(id))) {
            d.get("userIds").getAsJsonArray().remove(new JsonPrimitive(id));
        }
        server.log("deleted user " + id);
    }

    /** A 6-digit code "sent" to an e-mail address or phone number: it goes to the log. */
    private void sendCode(String target, String template) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        db.remove("codes", target);
        db.insert("codes", obj("id", target, "code", code, "template", template, "used", false));
        server.log("code for " + target + ": " + code);
    }

    /** Accepts the outstanding code for the target, whatever it was requested for, once. */
    private void useCode(String target, String code) {
        if (code == null) throw bad("Enter the verification code");
        JsonObject c = db.get("codes", target);
        if (c == null || c.get("used").getAsBoolean() || !code.equals(str(c, "code"))
                || System.currentTimeMillis() - time(c) > CODE_LIFE) {
            throw new Req.ApiError(1004, "The verification code is wrong or has expired");
        }
        c.addProperty("used", true);
    }

    private static String email(String s) {
        String e = s.trim().toLowerCase(Locale.ROOT);
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Enter a valid e-mail address");
        return e;
    }

    private static String mobile(String s) {
        String m = s.replaceAll("[\\s-]", "");
        if (!m.matches("\\+?\\d{5,15}")) throw bad("Enter a valid phone number");
        return m;
    }

    private static String password(String s) {
        if (s.length() < 6) throw bad("The password must have at least 6 characters");
        return s;
    }

    // ---- files (API.md section 5.3) ----------------------------------------------------------------------------

    private void files() {
        on("POST", "/app-api/infra/file/upload", r -> str(saveUpload(r), "url"));
        on("POST", "/app-api/infra/file/uploadFile", r -> {
            JsonObject f = saveUpload(r);
            return obj("id", str(f, "id"), "name", str(f, "name"), "path", str(f, "path"), "size", f.get("size").getAsLong(),
                    "type", str(f, "type"), "url", str(f, "url"));
        });
        on("POST", "/sys/file/manager/api/v3.4.1/download", r -> {
            String id = r.need("id");
            byte[] bytes = db.fileBytes.get(id);
            if (bytes == null) throw new Req.ApiError(404, "No file with id " + id);
            return new MockResponse().setHeader("Content-Type", Content.mime(str(db.get("files", id), "name")))
                    .setBody(new Buffer().write(bytes));
        });
    }

    private JsonObject saveUpload(Req r) {
        if (r.fileBytes == null) throw bad("No file was uploaded (multipart part \"file\")");
        String type = r.str("fileType", "");
        String name = r.fileName == null || r.fileName.isBlank() ? "upload." + (type.matches("\\w{1,5}") ? type : "bin") : r.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? type : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        JsonObject f = db.insert("files", obj("userId", r.userId(), "name", name, "size", (long) r.fileBytes.length, "type", ext));
        String id = str(f, "id");
        String url = server.fileUrl(id, name);
        f.addProperty("url", url);
        f.addProperty("path", url.substring(server.origin().length()));
        db.fileBytes.put(id, r.fileBytes);
        return f;
    }

    private JsonArray fileItems(String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject f = db.get("files", id.trim());
            if (f != null) {
                out.add(obj("configId", "0", "createTime", fmt(time(f)), "id", str(f, "id"), "name", str(f, "name"),
                        "path", str(f, "path"), "size", num(f, "size"), "type", str(f, "type"), "url", str(f, "url")));
            }
        }
        return out;
    }

    // ---- events ("trips") and alarms (API.md section 5.4, section 8) -----------------------------------------------

    private void calendar() {
        on("POST", CAL + "/events/create", r -> {
            String title = r.need("title");
            LocalDateTime start = dateTime(r.need("startTime"), "startTime");
            LocalDateTime end = r.str("endTime") == null ? start : dateTime(r.str("endTime"), "endTime");
            if (end.isBefore(start)) throw bad("The end time is before the start time");
            String rule = r.str("repeatRule", "none").toLowerCase(Locale.ROOT);
            if (!RULES.contains(rule)) throw bad("Unknown repeatRule: " + rule);
            JsonArray userIds = new JsonArray();
            userIds.add(r.userId());
            for (String id : r.list("userIds")) if (!id.equals(r.userId()) && db.get("users", id) != null) userIds.add(id);
            return str(db.insert("events", obj("userId", r.userId(), "title", title, "startTime", start.format(MINUTE),
                    "endTime", end.format(MINUTE), "repeatNum", r.str("repeatNum", "0"), "repeatRule", rule,
                    "rrule", r.str("rrule", rule.equals("none") ? "" : "FREQ=" + rule.toUpperCase(Locale.ROOT)),
                    "source", r.str("source", ""), "userIds", userIds, "status", 0, "warn", 0, "isOk", "")), "id");
        });
        on("POST", CAL + "/alarm/create", r -> {
            LocalDateTime at = dateTime(r.need("alarmTime"), "alarmTime");
            String pattern = r.str("repeatPattern", "none");
            if (!pattern.equals("none") && !pattern.toUpperCase(Locale.ROOT).startsWith("FREQ=")) {
                throw bad("repeatPattern must be none or FREQ=...");
            }
            return str(db.insert("alarms", obj("userId", r.userId(), "alarmTitle", r.str("alarmTitle", "Alarm"),
                    "alarmTime", at.format(MINUTE), "repeatPattern", pattern, "snoozeCount", r.num("snoozeCount", 0),
                    "snoozeInterval", r.num("snoozeInterval", 0), "status", 0, "warn", 0, "isOk", "")), "id");
        });
        // Events and alarms of the user happening in [startTime, endTime], recurrences included, by start time.
        on("POST", CAL + "/events/appList", r -> {
            LocalDate from = dateTime(r.need("startTime"), "startTime").toLocalDate();
            LocalDate to = r.str("endTime") == null ? from : dateTime(r.str("endTime"), "endTime").toLocalDate();
            if (to.isBefore(from) || ChronoUnit.DAYS.between(from, to) > 62) throw bad("Ask for 1 to 62 days at a time");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : calendarOf(r.userId())) {
                for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                    LocalDate start = occurrenceStart(item, d);
                    if (start != null) {
                        out.add(trip(item, start));
                        break;
                    }
                }
            }
            out.sort(Comparator.comparing(o -> str(o, "startTime")));
            return out;
        });
        on("GET", CAL + "/events/monthEvents", r -> {
            String month = r.need("month");
            YearMonth ym;
            try {
                ym = YearMonth.parse(month.length() >= 7 ? month.substring(0, 7) : month);
            } catch (DateTimeParseException e) {
                throw bad("month must be yyyy-MM");
            }
            List<JsonObject> items = calendarOf(r.userId());
            List<String> days = new ArrayList<>();
            for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()); d = d.plusDays(1)) {
                LocalDate day = d;
                if (items.stream().anyMatch(i -> occurrenceStart(i, day) != null)) days.add(d.toString());
            }
            return days;
        });
        // delete, finish and cancel (= un-finish) also act on alarm rows (API.md section 8).
        on("DELETE", CAL + "/events/delete", r -> {
            JsonObject item = calendarItem(r, r.need("id"));
            db.remove(item.has("alarmTime") ? "alarms" : "events", str(item, "id"));
            return true;
        });
        on("POST", CAL + "/events/finish/*", r -> {
            calendarItem(r, r.pathId()).addProperty("status", 1);
            return true;
        });
        on("POST", CAL + "/events/cancel/*", r -> {
            calendarItem(r, r.pathId()).addProperty("status", 0);
            return true;
        });
        // The app never sends the 0/1 it means, so "important" toggles.
        Handler warn = r -> {
            JsonObject item = calendarItem(r, r.pathId());
            item.addProperty("warn", 1 - num(item, "warn"));
            return true;
        };
        on("PUT", CAL + "/events/changeWarn/*", warn);
        on("PUT", CAL + "/alarm/changeWarn/*", warn);
        // changeIsOk/{id}/{1|0} sets like/dislike; changeIsOk/{id} clears it.
        Handler like = r -> {
            JsonObject item = calendarItem(r, r.pathId());
            String v = r.tail.size() > 1 ? r.tail.get(1) : "";
            if (!v.isEmpty() && !v.equals("0") && !v.equals("1")) throw bad("isOk must be 1 or 0");
            item.addProperty("isOk", v);
            return true;
        };
        on("PUT", CAL + "/events/changeIsOk/*", like);
        on("PUT", CAL + "/alarm/changeIsOk/*", like);
    }

    private List<JsonObject> calendarOf(String userId) {
        List<JsonObject> items = db.where("events", e -> strings(e, "userIds").contains(userId) || userId.equals(str(e, "userId")));
        items.addAll(db.ofUser("alarms", userId));
        return items;
    }

    private JsonObject calendarItem(Req r, String id) {
        JsonObject item = db.get("events", id);
        if (item == null) item = db.get("alarms", id);
        if (item == null || !calendarOf(r.userId()).contains(item)) throw new Req.ApiError(404, "No event or alarm with id " + id);
        return item;
    }

    /** The start day of the item's occurrence that covers day d, or null when it does not happen on d. */
    private static LocalDate occurrenceStart(JsonObject item, LocalDate d) {
        boolean alarm = item.has("alarmTime");
        LocalDate first = LocalDateTime.parse(str(item, alarm ? "alarmTime" : "startTime"), MINUTE).toLocalDate();
        long span = alarm ? 0 : Math.min(366, ChronoUnit.DAYS.between(first, LocalDateTime.parse(str(item, "endTime"), MINUTE).toLocalDate()));
        // Events give a word (repeatRule) or FREQ=..., alarms FREQ=WEEKLY;BYDAY=MO,TU or "none".
        String rule = alarm ? str(item, "repeatPattern") : str(item, "repeatRule");
        if (!alarm && rule.equals("none") && !str(item, "rrule").isEmpty()) rule = str(item, "rrule");
        String freq = rule.toUpperCase(Locale.ROOT);
        List<String> byDay = new ArrayList<>();
        Matcher f = Pattern.compile("FREQ=(\\w+)").matcher(freq);
        if (f.find()) freq = f.group(1);
        Matcher b = Pattern.compile("BYDAY=([A-Z,]+)").matcher(rule.toUpperCase(Locale.ROOT));
        if (b.find()) byDay = Arrays.asList(b.group(1).split(","));
        for (long k = 0; k <= span; k++) {
            LocalDate start = d.minusDays(k);
            if (start.isBefore(first)) break;
            boolean hit;
            switch (freq) {
                case "DAILY": hit = true; break;
                case "WEEKLY": hit = byDay.isEmpty() ? start.getDayOfWeek() == first.getDayOfWeek()
                        : byDay.contains(start.getDayOfWeek().name().substring(0, 2)); break;
                case "MONTHLY": hit = start.getDayOfMonth() == first.getDayOfMonth(); break;
                // Lunar-yearly repeats are approximated on the solar date.
                case "YEARLY": case "LUNARYEARLY": hit = start.getMonth() == first.getMonth() && start.getDayOfMonth() == first.getDayOfMonth(); break;
                default: hit = start.equals(first);
            }
            if (hit) return start;
        }
        return null;
    }

    /** TripModel for the occurrence starting on day start (alarms: type 2, no end time). */
    private JsonObject trip(JsonObject item, LocalDate start) {
        boolean alarm = item.has("alarmTime");
        LocalDateTime s = LocalDateTime.parse(str(item, alarm ? "alarmTime" : "startTime"), MINUTE);
        String endTime = "";
        if (!alarm) {
            LocalDateTime e = LocalDateTime.parse(str(item, "endTime"), MINUTE);
            endTime = start.plusDays(ChronoUnit.DAYS.between(s.toLocalDate(), e.toLocalDate())).atTime(e.toLocalTime()).format(MINUTE);
        }
        JsonObject owner = db.get("users", str(item, "userId"));
        if (owner == null) owner = new JsonObject();
        JsonObject family = obj("color", "", "email", str(owner, "email"), "familyMemberId", "", "id", "", "mobile", str(owner, "mobile"),
                "nickname", str(owner, "nickname"), "point", 0, "relationName", "", "relationType", "", "userId", str(owner, "id"));
        return obj("color", alarm ? "#F36F2E" : "#1358BD", "createTime", fmt(time(item)), "description", "", "endTime", endTime,
                "familyRespVO", family, "id", str(item, "id"), "isAllDay", false, "location", "", "remark", "",
                "repeatRule", str(item, alarm ? "repeatPattern" : "repeatRule"), "startTime", start.atTime(s.toLocalTime()).format(MINUTE),
                "timezone", ZoneId.systemDefault().getId(), "title", str(item, alarm ? "alarmTitle" : "title"),
                "userId", str(item, "userId"), "type", alarm ? 2 : 1,
                "status", num(item, "status"), "warn", num(item, "warn"), "isOk", str(item, "isOk"));
    }

    // ---- notes and note categories (API.md section 5.5) -----------------------------------------------------

    private void notes() {
        on("POST", CAL + "/note/create", r -> {
            String title = r.need("title");
            List<String> categories = r.list("categoryIds");
            for (String c : categories) noteCategory(r, c);
            JsonObject n = obj("userId", r.userId(), "title", title, "content", r.str("content", ""),
                    "categoryIds", array(categories), "status", r.num("status", 1), "isPrivate", r.num("isPrivate", 0), "isTop", 0);
            for (String media : List.of("picture", "audioFile", "attachment")) {
                List<String> ids = r.list(media);
                for (String id : ids) {
                    JsonObject f = db.get("files", id);
                    if (f == null || !r.userId().equals(str(f, "userId"))) throw new Req.ApiError(404, "No uploaded file with id " + id);
                }
                n.addProperty(media, String.join(",", ids));
            }
            return str(db.insert("notes", n), "id");
        });
        on("GET", CAL + "/note/get", r -> noteModel(note(r, r.need("id"))));
        on("DELETE", CAL + "/note/delete", r -> {
            db.remove("notes", str(note(r, r.need("id")), "id"));
            return true;
        });
        // Filters: categoryIds (one id, "" = all), title (substring), createTime (same day), newest first.
        on("GET", CAL + "/note/page", r -> {
            List<String> categories = r.list("categoryIds");
            String title = r.str("title", "").toLowerCase(Locale.ROOT);
            String day = r.str("createTime", "");
            List<JsonObject> notes = db.where("notes", n -> r.userId().equals(str(n, "userId"))
                    && (categories.isEmpty() || strings(n, "categoryIds").stream().anyMatch(categories::contains))
                    && str(n, "title").toLowerCase(Locale.ROOT).contains(title)
                    && (day.isEmpty() || fmt(time(n)).startsWith(day.length() > 10 ? day.substring(0, 10) : day)));
            notes.sort(Comparator.comparingLong(Store::time).thenComparing(n -> Long.parseLong(str(n, "id"))).reversed());
            return page(notes, r, this::noteModel);
        });
        // Counts of the user's notes created today, this week (from Monday) and this month.
        on("GET", CAL + "/note/stat", r -> {
            LocalDate today = LocalDate.now();
            int day = 0, week = 0, month = 0;
            for (JsonObject n : db.ofUser("notes", r.userId())) {
                LocalDate d = Instant.ofEpochMilli(time(n)).atZone(ZoneId.systemDefault()).toLocalDate();
                if (d.isAfter(today)) continue;
                if (d.equals(today)) day++;
                if (!d.isBefore(today.with(DayOfWeek.MONDAY))) week++;
                if (!d.isBefore(today.withDayOfMonth(1))) month++;
            }
            return obj("today", String.valueOf(day), "week", String.valueOf(week), "month", String.valueOf(month));
        });

        on("GET", CAL + "/note-category/page", r -> {
            List<JsonObject> list = db.ofUser("noteCategories", r.userId());
            list.sort(Comparator.comparingInt((JsonObject c) -> num(c, "sortOrder")).thenComparingLong(Store::time));
            return page(list, r, c -> obj("createTime", time(c), "description", "", "id", str(c, "id"), "isActive", true,
                    "name", str(c, "name"), "remark", "", "sortOrder", num(c, "sortOrder"), "userId", str(c, "userId")));
        });
        on("POST", CAL + "/note-category/create", r -> {
            String name = uniqueCategoryName(r, null);
            return str(db.insert("noteCategories", obj("userId", r.userId(), "name", name,
                    "sortOrder", db.ofUser("noteCategories", r.userId()).size())), "id");
        });
        on("PUT", CAL + "/note-category/update", r -> {
            JsonObject c = noteCategory(r, r.need("id"));
            c.addProperty("name", uniqueCategoryName(r, str(c, "id")));
            return true;
        });
        // Deleting a category takes it off the notes; the notes stay.
        on("DELETE", CAL + "/note-category/delete", r -> {
            String id = str(noteCategory(r, r.need("id")), "id");
            db.remove("noteCategories", id);
            for (JsonObject n : db.ofUser("notes", r.userId())) n.get("categoryIds").getAsJsonArray().remove(new JsonPrimitive(id));
            return true;
        });
    }

    private JsonObject note(Req r, String id) {
        JsonObject n = db.get("notes", id);
        if (n == null || !r.userId().equals(str(n, "userId"))) throw new Req.ApiError(404, "No note with id " + id);
        return n;
    }

    private JsonObject noteCategory(Req r, String id) {
        JsonObject c = db.get("noteCategories", id);
        if (c == null || !r.userId().equals(str(c, "userId"))) throw new Req.ApiError(404, "No note category with id " + id);
        return c;
    }

    private String uniqueCategoryName(Req r, String ownId) {
        String name = r.need("name");
        for (JsonObject c : db.ofUser("noteCategories", r.userId())) {
            if (str(c, "name").equalsIgnoreCase(name) && !str(c, "id").equals(ownId)) {
                throw new Req.ApiError(1005, "A note category named \"" + name + "\" already exists");
            }
        }
        return name;
    }

    private JsonObject noteModel(JsonObject n) {
        List<String> categories = strings(n, "categoryIds");
        String categoryId = categories.isEmpty() ? "" : categories.get(0);
        JsonObject c = db.get("noteCategories", categoryId);
        return obj("attachment", str(n, "attachment"), "attachmentList", fileItems(str(n, "attachment")),
                "audioFile", str(n, "audioFile"), "audioFileList", fileItems(str(n, "audioFile")),
                "categoryId", categoryId, "categoryName", c == null ? "" : str(c, "name"), "content", str(n, "content"),
                "createTime", time(n), "id", str(n, "id"), "isPrivate", num(n, "isPrivate"), "isTop", num(n, "isTop"),
                "picture", str(n, "picture"), "pictureList", fileItems(str(n, "picture")), "status", num(n, "status"),
                "title", str(n, "title"), "userId", str(n, "userId"));
    }

    // ---- countdown days and editions (API.md section 5.6) ---------------------------------------------------

    private void countdowns() {
        on("GET", CAL + "/countdown-day/queryMyList", r -> {
            List<JsonObject> days = db.ofUser("countdownDays", r.userId());
            days.sort(Comparator.comparingInt((JsonObject d) -> num(d, "sortOrder")).thenComparing(d -> str(d, "targetTime")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : days) {
                out.add(obj("appCountdownEditionRespVO", editionModel(db.get("editions", str(d, "countdownEditionId"))),
                        "countdownEditionId", str(d, "countdownEditionId"), "createTime", fmt(time(d)), "description", "",
                        "id", str(d, "id"), "name", str(d, "name"), "repeatNum", str(d, "repeatNum"), "repeatRule", str(d, "repeatRule"),
                        "sortOrder", num(d, "sortOrder"), "targetTime", str(d, "targetTime"), "targetTimeType", str(d, "targetTimeType"),
                        "userId", str(d, "userId")));
            }
            return out;
        });
        on("POST", CAL + "/countdown-day/create", r -> {
            String name = r.need("name");
            JsonObject edition = edition(r, r.need("countdownEditionId"));
            String target = date(r.need("targetTime"), "targetTime").toString();
            String kind = r.str("targetTimeType", "solar_calendar");
            if (!kind.equals("solar_calendar") && !kind.equals("lunar_calendar")) throw bad("Unknown targetTimeType: " + kind);
            String rule = r.str("repeatRule", "none").toLowerCase(Locale.ROOT);
            if (!RULES.contains(rule)) throw bad("Unknown repeatRule: " + rule);
            return str(db.insert("countdownDays", obj("userId", r.userId(), "name", name, "countdownEditionId", str(edition, "id"),
                    "targetTime", target, "targetTimeType", kind, "sortOrder", r.num("sort", 1), "repeatNum", r.str("repeatNum", "0"),
                    "repeatRule", rule, "rrule", r.str("rrule", ""))), "id");
        });
        on("DELETE", CAL + "/countdown-day/delete", r -> {
            String id = r.need("id");
            JsonObject d = db.get("countdownDays", id);
            if (d == null || !r.userId().equals(str(d, "userId"))) throw new Req.ApiError(404, "No countdown day with id " + id);
            db.remove("countdownDays", id);
            return true;
        });

        on("GET", CAL + "/countdown-edition/queryMyList", r -> {
            List<JsonObject> editions = db.ofUser("editions", r.userId());
            editions.sort(Comparator.comparingInt((JsonObject e) -> num(e, "sortOrder")).thenComparingLong(Store::time));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : editions) out.add(editionModel(e));
            return out;
        });
        on("POST", CAL + "/countdown-edition/create", r -> {
            int count = db.ofUser("editions", r.userId()).size();
            String color = r.str("color", COLORS.get(count % COLORS.size())).toUpperCase(Locale.ROOT);
            if (!COLORS.contains(color)) throw bad("color must be one of " + COLORS);
            return str(db.insert("editions", obj("userId", r.userId(), "title", r.need("title"), "color", color,
                    "description", "", "sortOrder", count)), "id");
        });
        // Days show their edition, so one still in use stays. The last one may go: the add-countdown screen
        // then asks for a type (countdown_select_hint).
        on("DELETE", CAL + "/countdown-edition/delete", r -> {
            String id = str(edition(r, r.need("id")), "id");
            int used = db.where("countdownDays", d -> id.equals(str(d, "countdownEditionId"))).size();
            if (used > 0) throw new Req.ApiError(1006, "This type is still used by " + used + " countdown day(s)");
            db.remove("editions", id);
            return true;
        });
    }

    private JsonObject edition(Req r, String id) {
        JsonObject e = db.get("editions", id);
        if (e == null || !r.userId().equals(str(e, "userId"))) throw new Req.ApiError(404, "No countdown type with id " + id);
        return e;
    }

    private static JsonObject editionModel(JsonObject e) {
        return obj("color", str(e, "color"), "createTime", fmt(time(e)), "description", str(e, "description"),
                "id", str(e, "id"), "sortOrder", num(e, "sortOrder"), "title", str(e, "title"), "userId", str(e, "userId"));
    }

    // ---- devices, photo folders, pictures, recommendations (API.md section 5.7) -------------------------------

    private void devicesAndPhotos() {
        on("GET", CAL + "/device/getMyDeviceList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : db.where("devices", d -> strings(d, "userIds").contains(r.userId()))) {
                JsonArray users = new JsonArray();
                for (String uid : strings(d, "userIds")) {
                    JsonObject u = db.get("users", uid);
                    if (u != null) users.add(obj("avatar", str(u, "avatar"), "nickname", str(u, "nickname")));
                }
                out.add(obj("alias", "", "deviceId", str(d, "id"), "macAddress", str(d, "macAddress"), "name", str(d, "name"), "userList", users));
            }
            return out;
        });
        // The device side of pairing: a device (found by sn, else macAddress) gets a fresh 6-digit code.
        on("POST", CAL + "/device/getCode", r -> {
            String sn = r.str("sn", "");
            String mac = r.str("macAddress", "");
            if (sn.isEmpty() && mac.isEmpty()) throw bad("Give the device's sn or macAddress");
            List<JsonObject> found = db.where("devices", d -> sn.isEmpty() ? mac.equals(str(d, "macAddress")) : sn.equals(str(d, "sn")));
            JsonObject d = found.isEmpty() ? db.insert("devices", obj("name", "Calendar " + tail4(sn.isEmpty() ? mac : sn),
                    "sn", sn, "macAddress", mac, "userIds", new JsonArray())) : found.get(0);
            String code;
            do {
                code = String.format("%06d", random.nextInt(1_000_000));
            } while (deviceByCode(code) != null);
            d.addProperty("matchCode", code);
            server.log("pairing code for device " + str(d, "id") + ": " + code);
            return code;
        });
        // A code issued by device/getCode binds that device; any other 6-letter/digit code binds a made-up
        // device named after the code (the same code always gives the same device).
        on("POST", CAL + "/device/addDeviceByMatchCode", r -> {
            String code = r.need("matchCode");
            JsonObject d = deviceByCode(code);
            if (d == null && code.matches("[A-Za-z0-9]{6}")) {
                d = db.insert("devices", obj("name", "Calendar " + code.toUpperCase(Locale.ROOT), "sn", "", "macAddress", "",
                        "matchCode", code.toUpperCase(Locale.ROOT), "userIds", new JsonArray()));
            }
            if (d == null) throw new Req.ApiError(1010, "Unknown pairing code: " + code);
            JsonArray users = d.get("userIds").getAsJsonArray();
            if (users.contains(new JsonPrimitive(r.userId()))) throw new Req.ApiError(1011, "This device is already in your list");
            users.add(r.userId());
            message(r.userId(), 2, "Device added", str(d, "name") + " was added to your devices.");
            return str(d, "id");
        });
        on("DELETE", CAL + "/device/cancel/*", r -> {
            device(r, r.pathId()).get("userIds").getAsJsonArray().remove(new JsonPrimitive(r.userId()));
            return true;
        });

        on("GET", CAL + "/photo-folder/myList", r -> {
            String deviceId = str(device(r, r.need("deviceId")), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.where("folders", f -> r.userId().equals(str(f, "userId")) && deviceId.equals(str(f, "deviceId")))) {
                List<JsonObject> pictures = db.where("pictures", p -> str(f, "id").equals(str(p, "photoFolderId")));
                JsonArray list = new JsonArray();
                for (JsonObject p : pictures) list.add(pictureModel(p));
                out.add(obj("createTime", fmt(time(f)), "description", "", "deviceId", deviceId, "id", str(f, "id"),
                        "photoNum", pictures.size(), "pictureRespVOList", list, "sortOrder", 0, "title", str(f, "title"),
                        "userId", str(f, "userId")));
            }
            return out;
        });
        on("POST", CAL + "/photo-folder/create", r -> {
            String deviceId = str(device(r, r.need("deviceId")), "id");
            return str(db.insert("folders", obj("userId", r.userId(), "deviceId", deviceId, "title", r.need("title"))), "id");
        });
        on("PUT", CAL + "/photo-folder/update", r -> {
            folder(r, r.need("id")).addProperty("title", r.need("title"));
            return true;
        });
        on("DELETE", CAL + "/photo-folder/delete", r -> {
            String id = str(folder(r, r.need("id")), "id");
            db.remove("folders", id);
            db.removeWhere("pictures", p -> id.equals(str(p, "photoFolderId")));
            return true;
        });
        on("GET", CAL + "/picture-file/getPictureList", r -> {
            String folderId = r.str("folderId");
            String deviceId = r.str("deviceId");
            if (folderId != null) folder(r, folderId);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.where("pictures", p -> r.userId().equals(str(p, "userId"))
                    && (folderId == null || folderId.equals(str(p, "photoFolderId")))
                    && (deviceId == null || deviceId.equals(str(p, "deviceId"))))) {
                out.add(pictureModel(p));
            }
            return out;
        });
        // One picture record per folder in photoFolderIds; userId in the body is ignored (the app sends null).
        on("POST", CAL + "/picture-file/create", r -> {
            List<String> folders = r.list("photoFolderIds");
            if (folders.isEmpty()) throw bad("Choose an album (photoFolderIds)");
            String url = r.need("pictureUrl");
            String name = r.str("pictureName", url.substring(url.lastIndexOf('/') + 1));
            List<String> ids = new ArrayList<>();
            for (String folderId : folders) {
                JsonObject f = folder(r, folderId);
                ids.add(str(db.insert("pictures", obj("userId", r.userId(), "deviceId", str(f, "deviceId"), "photoFolderId", folderId,
                        "pictureName", name, "pictureSize", r.num("pictureSize", 0), "pictureUrl", url)), "id"));
            }
            return String.join(",", ids);
        });
        on("DELETE", CAL + "/picture-file/delete-list", r -> {
            List<String> ids = r.list("ids");
            if (ids.isEmpty()) throw bad("Missing parameter: ids");
            for (String id : ids) {
                JsonObject p = db.get("pictures", id);
                if (p == null || !r.userId().equals(str(p, "userId"))) throw new Req.ApiError(404, "No picture with id " + id);
            }
            ids.forEach(id -> db.remove("pictures", id));
            return true;
        });

        on("GET", CAL + "/recommend/page", r -> page(server.content.recommendations(), r, Function.identity()));
    }

    private JsonObject deviceByCode(String code) {
        List<JsonObject> found = db.where("devices", d -> code.equalsIgnoreCase(str(d, "matchCode")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A device bound to the signed-in user. */
    private JsonObject device(Req r, String id) {
        JsonObject d = db.get("devices", id);
        if (d == null || !strings(d, "userIds").contains(r.userId())) throw new Req.ApiError(404, "No device with id " + id + " in your list");
        return d;
    }

    private JsonObject folder(Req r, String id) {
        JsonObject f = db.get("folders", id);
        if (f == null || !r.userId().equals(str(f, "userId"))) throw new Req.ApiError(404, "No album with id " + id);
        return f;
    }

    private static JsonObject pictureModel(JsonObject p) {
        return obj("createTime", fmt(time(p)), "description", "", "deviceId", str(p, "deviceId"), "id", str(p, "id"),
                "photoFolderId", str(p, "photoFolderId"), "pictureName", str(p, "pictureName"), "pictureSize", num(p, "pictureSize"),
                "pictureUrl", str(p, "pictureUrl"), "sortOrder", 0, "userId", str(p, "userId"));
    }

    private static String tail4(String s) {
        String t = s.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
        return t.length() <= 4 ? t : t.substring(t.length() - 4);
    }

    // ---- VIP, in-app purchase, share, push alias (API.md section 5.8) ----------------------------------------

    private void vipShareAndPush() {
        on("GET", CAL + "/product/list", r -> server.content.products());
        on("GET", CAL + "/tags/getCommon", r -> "member".equals(r.str("type", "member")) ? server.content.vipFunctions() : new JsonArray());
        // VIP purchase records: this server never grants VIP, so there are none.
        on("GET", CAL + "/level/record/list", r -> db.ofUser("levelRecords", r.userId()));
        on("POST", CAL + "/iap/order/create", r -> {
            String productId = r.need("productId");
            if (!Content.isProduct(productId)) throw new Req.ApiError(404, "No product " + productId);
            String orderNo = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + db.nextId();
            db.insert("orders", obj("userId", r.userId(), "orderNo", orderNo, "productId", productId,
                    "type", r.str("type", "google"), "status", "unpaid"));
            return orderNo;
        });
        // Billing stays in force: no purchase is ever accepted, the order stays unpaid.
        on("POST", CAL + "/iap/google/verify", r -> {
            String orderNo = r.str("orderNo");
            if (orderNo != null && db.where("orders", o -> orderNo.equals(str(o, "orderNo")) && r.userId().equals(str(o, "userId"))).isEmpty()) {
                throw new Req.ApiError(404, "No order " + orderNo);
            }
            throw new Req.ApiError(1020, "The payment could not be verified; VIP was not granted");
        });
        on("POST", CAL + "/share-info/create", r -> {
            String code = "U" + r.userId();
            String link = server.origin() + "/invite?code=" + code;
            return obj("content", str(r.user, "nickname") + " invites you to the calendar app: " + link,
                    "inviterCode", code, "shareId", "share-" + r.userId(), "shareLink", link);
        });
        on("GET", CAL + "/share-info/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db.where("users", u -> r.userId().equals(str(u, "inviterId")))) {
                out.add(obj("avatar", str(u, "avatar"), "nickname", str(u, "nickname"), "registerTime", fmt(time(u))));
            }
            return out;
        });
        on("POST", CAL + "/mob-push-alias/create", r -> {
            String type = r.str("loginDeviceType", "android");
            db.remove("aliases", r.userId() + ":" + type);
            db.insert("aliases", obj("id", r.userId() + ":" + type, "userId", r.userId(), "alias", r.str("userId", r.userId()),
                    "loginDeviceType", type));
            return true;
        });
        on("POST", CAL + "/mob-push-alias/deleteMobPushAlias", r -> {
            db.remove("aliases", r.userId() + ":" + r.str("loginDeviceType", "android"));
            return true;
        });
    }

    // ---- feedback, agreements, FAQ/notices, version, messages, regions (API.md section 5.9, section 5.10) ------------

    private void contentAndMessages() {
        on("POST", FRONT + "/api/user-feedback/create", r -> {
            String content = r.need("content");
            if (content.length() < 5) throw bad("Please describe the problem in at least 5 characters");
            String type = r.str("feedbackType", "0");
            if (!type.equals("0") && !type.equals("1")) throw bad("feedbackType must be 0 (suggestion) or 1 (malfunction)");
            String title = r.str("title", "");
            JsonObject f = db.insert("feedback", obj("userId", r.userId(), "feedbackType", type, "title", title,
                    "content", content, "contactInfo", r.str("contactInfo", "")));
            message(r.userId(), 2, "Feedback received", "Thank you for your " + (type.equals("0") ? "suggestion" : "report")
                    + (title.isEmpty() ? "" : " \"" + title + "\"") + ". We will look into it.");
            return str(f, "id");
        });
        on("GET", FRONT + "/api/agreement-content/queryAgreementContent", r -> Content.agreement(r.num("contentType", 1)));
        on("GET", FRONT + "/api/version/getAppVersionByplatform", r -> {
            String installed = r.str("versions", "");
            if (!installed.isEmpty() && compareVersions(installed, Content.RELEASE_VERSION) >= 0) {
                return obj("versionName", installed, "downloadUrl", "");
            }
            return obj("versionName", Content.RELEASE_VERSION, "downloadUrl", server.content.staticUrl(Content.RELEASE_FILE));
        });
        on("GET", FRONT + "/notice/page", r -> {
            int type = r.num("type", 0);
            List<JsonObject> list = db.where("messages", m -> r.userId().equals(str(m, "userId")) && (type == 0 || num(m, "type") == type));
            list.sort(Comparator.comparingLong(Store::time).thenComparing(m -> Long.parseLong(str(m, "id"))).reversed());
            return page(list, r, m -> obj("content", str(m, "content"), "createTime", time(m), "id", str(m, "id"),
                    "status", num(m, "status"), "title", str(m, "title"), "type", num(m, "type")));
        });
        on("GET", "/app-api/system/area/tree", r -> Content.regions());

        // The FAQ entries double as the user's notices (API.md section 10.5), with per-user read and hidden state.
        // The whole list is page 1; a later page (pageNo > 1) is empty, which ends the app's load-more.
        on("GET", FRONT + "/api/help-question/queryHelpQuestionList", r -> {
            List<JsonObject> out = new ArrayList<>();
            if (r.num("pageNo", 1) > 1) return out;
            for (JsonObject q : visibleFaq(r)) out.add(noticeModel(q, r.user));
            return out;
        });
        on("POST", ANN + "/current/message/detail", r -> {
            JsonObject q = faq(r, r.need("id"));
            markRead(r.user, str(q, "id"));
            return noticeModel(q, r.user);
        });
        on("POST", ANN + "/current/message/click/read", r -> {
            for (JsonObject q : visibleFaq(r)) markRead(r.user, str(q, "id"));
            return true;
        });
        on("POST", ANN + "/delete/message", r -> {
            List<String> ids = r.list("idList");
            if (ids.isEmpty()) throw bad("Missing parameter: idList");
            for (String id : ids) faq(r, id);
            for (String id : ids) r.user.get("hiddenFaq").getAsJsonArray().add(id);
            return true;
        });
        on("POST", ANN + "/current/message/unread/count", r ->
                (int) visibleFaq(r).stream().filter(q -> !strings(r.user, "readFaq").contains(str(q, "id"))).count());
    }

    private List<JsonObject> visibleFaq(Req r) {
        List<JsonObject> list = db.where("faq", q -> !strings(r.user, "hiddenFaq").contains(str(q, "id")));
        list.sort(Comparator.comparingInt(q -> num(q, "sortOrder")));
        return list;
    }

    private JsonObject faq(Req r, String id) {
        JsonObject q = db.get("faq", id);
        if (q == null || strings(r.user, "hiddenFaq").contains(id)) throw new Req.ApiError(404, "No notice with id " + id);
        return q;
    }

    private static void markRead(JsonObject user, String id) {
        if (!strings(user, "readFaq").contains(id)) user.get("readFaq").getAsJsonArray().add(id);
    }

    private static JsonObject noticeModel(JsonObject q, JsonObject user) {
        return obj("answer", str(q, "answer"), "createTime", fmt(time(q)), "id", str(q, "id"), "question", str(q, "question"),
                "sortOrder", num(q, "sortOrder"), "statusRead", strings(user, "readFaq").contains(str(q, "id")) ? "1" : "0");
    }

    /** A message for the user's message centre; type 1 = account notices, 2 = activity. */
    private void message(String userId, int type, String title, String content) {
        db.insert("messages", obj("userId", userId, "type", type, "title", title, "content", content, "status", 0));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    // ---- helpers ----------------------------------------------------------------------------------------

    /** A JsonObject from key/value pairs; null values become "" so the app never reads a null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? new JsonPrimitive("") : v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray array(List<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** {list, total} for pageNo (from 1) and pageSize (default 20). */
    private static JsonObject page(List<JsonObject> all, Req r, Function<JsonObject, JsonObject> view) {
        int pageNo = Math.max(1, r.num("pageNo", 1));
        int pageSize = Math.min(100, Math.max(1, r.num("pageSize", 20)));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) list.add(view.apply(all.get(i)));
        return obj("list", list, "total", all.size());
    }

    private static String fmt(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(SECOND);
    }

    /** "yyyy-MM-dd HH:mm", also accepting seconds or a bare date (00:00). */
    private static LocalDateTime dateTime(String s, String key) {
        try {
            if (s.length() == 10) return LocalDate.parse(s).atStartOfDay();
            return LocalDateTime.parse(s.length() > 16 ? s.substring(0, 16) : s, MINUTE);
        } catch (DateTimeParseException e) {
            throw bad(key + " must be yyyy-MM-dd HH:mm, not " + s);
        }
    }

    private static LocalDate date(String s, String key) {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            throw bad(key + " must be yyyy-MM-dd, not " + s);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static Req.ApiError bad(String msg) {
        return new Req.ApiError(400, msg);
    }
}
