// Stand-in for the app's backend (which can't be had): the assistant WebSocket at /ws/v2/?token=...
// (API.md section 12, socket/BackServices.kt). A plain stand-in, no speech or language model: it answers the
// hello with a session, answers typed text with an "stt" echo plus a reply summarising the text, and
// answers recorded voice (binary PCM frames, then {"type":"listen","state":"stop"}) with a reply saying
// how much audio arrived. Replies use the SocJson shape {session_id, state, text, type, mode}.
// A typed request "add trip <title> at|on yyyy-MM-dd HH:mm" creates that trip (an event of the user, the same
// record events/create stores) and is answered with a "backThead" message: the TripJson fields of the new trip.
package com.talrotec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

final class AssistantSocket extends WebSocketListener {

    private static final Pattern ADD_TRIP = Pattern.compile(
            "(?i)add (?:a )?trip\\s+(.+?)\\s+(?:at|on)\\s+(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2})");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StubServer server;
    private final String userId;
    private final String sessionId = UUID.randomUUID().toString();
    private int frames;
    private long bytes;

    AssistantSocket(StubServer server, String userId) {
        this.server = server;
        this.userId = userId;
    }

    @Override
    public void onOpen(WebSocket ws, Response response) {
        server.log("ws open for user " + userId + ", session " + sessionId);
    }

    @Override
    public synchronized void onMessage(WebSocket ws, String text) {
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ws, "tts", "sentence_start", "I could not read that message (it is not a JSON object).");
            return;
        }
        String type = Store.str(in, "type");
        String state = Store.str(in, "state");
        if (type.equals("hello")) {
            JsonObject hello = Routes.obj("type", "hello", "version", 1, "transport", "websocket", "session_id", sessionId,
                    "audio_params", in.has("audio_params") ? in.get("audio_params") : new JsonObject());
            ws.send(hello.toString());
        } else if (type.equals("listen") && state.equals("stop")) {
            double seconds = bytes / 32000.0; // 16 kHz, mono, 16-bit
            send(ws, "stt", "", String.format(Locale.ROOT, "[voice message, %.1f s]", seconds));
            send(ws, "tts", "sentence_start", frames == 0 ? "I received no audio."
                    : String.format(Locale.ROOT, "I received %d audio frame%s, %d bytes, about %.1f seconds of audio.",
                    frames, frames == 1 ? "" : "s", bytes, seconds));
            frames = 0;
            bytes = 0;
        } else if (type.equals("listen") && !Store.str(in, "text").isBlank()) {
            String said = Store.str(in, "text").trim();
            int words = said.split("\\s+").length;
            send(ws, "stt", "", said);
            Matcher trip = ADD_TRIP.matcher(said);
            if (trip.matches()) {
                addTrip(ws, trip.group(1), trip.group(2));
                return;
            }
            send(ws, "tts", "sentence_start", "You said \"" + said + "\" (" + words + " word" + (words == 1 ? "" : "s")
                    + ", " + said.codePointCount(0, said.length()) + " characters).");
        } else if (!type.equals("listen")) {
            send(ws, "tts", "sentence_start", "I do not handle messages of type \"" + type + "\".");
        }
    }

    @Override
    public synchronized void onMessage(WebSocket ws, ByteString frame) {
        frames++;
        bytes += frame.size();
    }

    @Override
    public void onClosing(WebSocket ws, int code, String reason) {
        ws.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket ws, Throwable t, Response response) {
        server.log("ws session " + sessionId + " ended: " + t);
    }

    /** Stores the trip like events/create does, then tells the app about it. */
    private void addTrip(WebSocket ws, String title, String when) {
        String start;
        try {
            start = LocalDateTime.parse(when, MINUTE).format(MINUTE);
        } catch (DateTimeParseException e) {
            send(ws, "tts", "sentence_start", "I could not read the date " + when + " (yyyy-MM-dd HH:mm).");
            return;
        }
        JsonArray userIds = new JsonArray();
        userIds.add(userId);
        JsonObject event = server.store().insert("events", Routes.obj("userId", userId, "title", title, "startTime", start,
                "endTime", start, "repeatNum", "0", "repeatRule", "none", "rrule", "", "source", "assistant",
                "userIds", userIds, "status", 0, "warn", 0, "isOk", ""));
        ws.send(Routes.obj("session_id", sessionId, "type", "backThead", "action", "schedule", "scheId", Store.str(event, "id"),
                "alarmId", "", "title", title, "dudate", start, "startTime", start, "endTime", start, "rrule", "",
                "status", "0", "userIds", userIds.deepCopy()).toString());
        send(ws, "tts", "sentence_start", "I added the trip \"" + title + "\" on " + start + ".");
    }

    private void send(WebSocket ws, String type, String state, String text) {
        ws.send(Routes.obj("session_id", sessionId, "type", type, "state", state, "text", text, "mode", "manual").toString());
    }
}
