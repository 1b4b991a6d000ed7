// Stand-in for the app's backend (which can't be had): the in-memory data of StubServer.
// Records are Gson JsonObjects kept in named tables ("users", "tokens", "events", "alarms", "notes",
// "noteCategories", "editions", "countdownDays", "devices", "folders", "pictures", "files", "feedback",
// "messages", "orders", "aliases", "codes", "faq"), each keyed by the record's "id".
// Nothing is persisted: the data lives as long as the server runs.
package com.talrotec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private final Map<String, LinkedHashMap<String, JsonObject>> tables = new HashMap<>();
    /** Uploaded file contents by file id (the "files" table holds their metadata). */
    final Map<String, byte[]> fileBytes = new HashMap<>();
    /** One id sequence for every table, so events and alarms never share an id. */
    private long seq = 1000;

    synchronized String nextId() {
        return Long.toString(++seq);
    }

    synchronized LinkedHashMap<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Adds a record; gives it a new "id" and a "createTime" (epoch ms) when it has none. */
    synchronized JsonObject insert(String table, JsonObject rec) {
        if (!rec.has("id")) rec.addProperty("id", nextId());
        if (!rec.has("createTime")) rec.addProperty("createTime", System.currentTimeMillis());
        table(table).put(rec.get("id").getAsString(), rec);
        return rec;
    }

    synchronized JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    synchronized JsonObject remove(String table, String id) {
        return id == null ? null : table(table).remove(id);
    }

    synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) if (test.test(o)) out.add(o);
        return out;
    }

    synchronized List<JsonObject> ofUser(String table, String userId) {
        return where(table, o -> userId.equals(str(o, "userId")));
    }

    synchronized void removeWhere(String table, Predicate<JsonObject> test) {
        table(table).values().removeIf(test);
    }

    /** Read-only look at one table: a deep copy of its records, oldest first. */
    public synchronized JsonArray json(String table) {
        JsonArray out = new JsonArray();
        for (JsonObject o : table(table).values()) out.add(o.deepCopy());
        return out;
    }

    /** The record's value as a string, "" when missing or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long time(JsonObject o) {
        return o.get("createTime").getAsLong();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }
}
