// Stand-in for the app's backend (which can't be had): the assistant WebSocket at /ws/v2/?token=...
// (API.md section 12, socket/BackServices.kt). A plain stand-in, no speech or language model: it answers the
// hello with a session, answers typed text with an "stt" echo plus a reply summarising the text, and
// answers recorded voice (binary PCM frames, then {"type":"listen","state":"stop"}) with a reply saying
// how much audio arrived. Replies use the SocJson shape {session_id, state, text, type, mode}.
package com.talrotec.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

final class AssistantSocket extends WebSocketListener {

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

    private void send(WebSocket ws, String type, String state, String text) {
        ws.send(Routes.obj("session_id", sessionId, "type", type, "state", state, "text", text, "mode", "manual").toString());
    }
}
