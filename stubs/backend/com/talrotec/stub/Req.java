// Stand-in for the app's backend (which can't be had): one parsed request as StubServer's handlers see it.
// Parameters are merged from the query string, a form body, a JSON body and multipart text parts
// (API.md section 2); "" and "null" count as absent.
package com.talrotec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Req {

    /** A refused request: answered with the envelope {"code":code,"msg":msg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final String method;
    /** Path without query and without the /api prefix, e.g. /app-api/member/user/get. */
    final String path;
    final JsonObject params = new JsonObject();
    /** Path segments after a wildcard route's prefix, e.g. [id, isOk] for .../changeIsOk/{id}/{isOk}. */
    List<String> tail = new ArrayList<>();
    /** The signed-in user (null on open routes without a token). */
    JsonObject user;
    String token;
    /** The uploaded multipart file, if any. */
    String fileName;
    byte[] fileBytes;

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    String userId() {
        return Store.str(user, "id");
    }

    /** The parameter as text, or null when missing, "" or "null". Arrays become comma-joined text. */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return null;
        String s;
        if (e.isJsonArray()) s = String.join(",", list(key));
        else s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        s = s.trim();
        return s.isEmpty() || s.equals("null") ? null : s;
    }

    String str(String key, String fallback) {
        String s = str(key);
        return s == null ? fallback : s;
    }

    String need(String key) {
        String s = str(key);
        if (s == null) throw new ApiError(400, "Missing parameter: " + key);
        return s;
    }

    int num(String key, int fallback) {
        String s = str(key);
        if (s == null) return fallback;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Not a number: " + key + "=" + s);
        }
    }

    /** A list parameter: a JSON array, or comma-separated text. Blank and "null" items are dropped. */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return out;
        JsonArray items = new JsonArray();
        if (e.isJsonArray()) items = e.getAsJsonArray();
        else for (String part : e.getAsString().split(",")) items.add(part);
        for (JsonElement x : items) {
            if (x == null || x.isJsonNull()) continue;
            String s = x.isJsonPrimitive() ? x.getAsString().trim() : x.toString();
            if (!s.isEmpty() && !s.equals("null")) out.add(s);
        }
        return out;
    }

    /** The id from the path tail (e.g. events/finish/{id}), else from the "id" parameter. */
    String pathId() {
        if (!tail.isEmpty() && !tail.get(0).isEmpty()) return tail.get(0);
        return need("id");
    }
}
