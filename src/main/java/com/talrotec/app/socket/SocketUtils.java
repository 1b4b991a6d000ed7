package com.talrotec.app.socket;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * WebSocket client of the AI chat, on OkHttp. One connection at a time. The callback gets
 * onConnectSuccess(1) when the connection is open and onConnectSuccess(2) when it is closed or
 * lost; every text frame goes to onMsg. Callbacks run on OkHttp's socket thread.
 * <p>
 * When the system property talrotec.server is set (e.g. http://127.0.0.1:18080), a URL starting
 * with wss://ws.calendar.example is sent to that origin instead, with http turned into ws.
 */
public class SocketUtils {
    public static final int CONNECT_OPEN = 1;
    public static final int CONNECT_CLOSED = 2;

    private static final String WS_ORIGIN = "wss://ws.calendar.example";
    private static final String SERVER_PROPERTY = "talrotec.server";

    public interface SocketMSGCallBack {
        void onConnectSuccess(int statue);

        void onMsg(String msg);
    }

    private final Map<String, String> headers;
    private final OkHttpClient client;
    private final SocketMSGCallBack callBack;
    private WebSocket webSocket;
    private volatile boolean connected;

    /**
     * @param headersJson  JSON object of extra headers for the upgrade request
     * @param pingInterval seconds between keep-alive pings
     */
    public SocketUtils(String headersJson, int pingInterval, SocketMSGCallBack callBack) {
        Map<String, String> parsed = TextUtils.isEmpty(headersJson) ? null
                : new Gson().<Map<String, String>>fromJson(headersJson, new TypeToken<Map<String, String>>() {
        }.getType());
        this.headers = parsed;
        this.callBack = callBack;
        this.client = new OkHttpClient.Builder().pingInterval(pingInterval, TimeUnit.SECONDS).build();
    }

    /**
     * Opens the connection unless one is open or opening.
     */
    public synchronized void startConnect(String url, Context context) {
        if (webSocket != null) {
            return;
        }
        Request.Builder builder = new Request.Builder().url(rewriteUrl(url));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        webSocket = client.newWebSocket(builder.build(), new Listener());
    }

    public boolean isConnect() {
        return connected;
    }

    public synchronized void addMsg(String msg) {
        if (webSocket != null) {
            webSocket.send(msg);
        }
    }

    public synchronized void addMsg(ByteString data) {
        if (webSocket != null) {
            webSocket.send(data);
        }
    }

    /**
     * Closes the connection and reports onConnectSuccess(2). Events of a closed socket are not
     * reported any more, so they cannot end a newer connection.
     */
    public void disConnect() {
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
            webSocket = null;
            connected = false;
        }
        if (socket != null) {
            socket.close(1000, null);
            callBack.onConnectSuccess(CONNECT_CLOSED);
        }
    }

    /**
     * The talrotec.server origin (http turned into ws) in place of wss://ws.calendar.example.
     */
    static String rewriteUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || TextUtils.isEmpty(server) || !url.startsWith(WS_ORIGIN)) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        if (server.startsWith("http")) {
            server = "ws" + server.substring(4);
        }
        return server + url.substring(WS_ORIGIN.length());
    }

    private synchronized boolean onOpened(WebSocket socket) {
        if (socket != webSocket) {
            return false;
        }
        connected = true;
        return true;
    }

    private synchronized boolean onEnded(WebSocket socket) {
        if (socket != webSocket) {
            return false;
        }
        webSocket = null;
        connected = false;
        return true;
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            // a socket already given up by disConnect is not reported
            if (onOpened(socket)) {
                callBack.onConnectSuccess(CONNECT_OPEN);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (SocketUtils.this) {
                if (socket != webSocket) {
                    return;
                }
            }
            callBack.onMsg(text);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (onEnded(socket)) {
                callBack.onConnectSuccess(CONNECT_CLOSED);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (onEnded(socket)) {
                callBack.onConnectSuccess(CONNECT_CLOSED);
            }
        }
    }
}
