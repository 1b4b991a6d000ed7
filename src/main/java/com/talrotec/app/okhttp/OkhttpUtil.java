package com.talrotec.app.okhttp;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.talrotec.app.util.UserHelper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP layer. Every call is asynchronous and answers through its CallBackUtil on the
 * main thread. GET puts the params in the query string; POST/PUT/DELETE send them as a
 * form-urlencoded body; the *Json methods send the given JSON text. Each request carries the
 * headerMap entries and, once logged in, "Authorization: Bearer <token>" read from UserHelper at
 * the time of the request.
 * <p>
 * When the system property talrotec.server is set (e.g. http://127.0.0.1:18080), URLs starting
 * with https://api.example are sent to that origin instead, path kept.
 */
public class OkhttpUtil {
    private static final String API_ORIGIN = "https://api.example";
    private static final String SERVER_PROPERTY = "talrotec.server";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient();

    public static <T> void okHttpGet(String url, Map<String, String> paramsMap, Map<String, String> headerMap, CallBackUtil<T> callBack) {
        HttpUrl httpUrl = HttpUrl.parse(rewriteUrl(url));
        if (httpUrl == null) {
            badUrl(url, callBack);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(urlBuilder.build()).get(), headerMap, callBack);
    }

    /**
     * A GET carries no body, so jsonStr is not sent (the app passes "").
     */
    public static <T> void okHttpGetJson(String url, String jsonStr, Map<String, String> headerMap, CallBackUtil<T> callBack) {
        okHttpGet(url, null, headerMap, callBack);
    }

    public static <T> void okHttpPost(String url, Map<String, String> paramsMap, Map<String, String> headerMap, CallBackUtil<T> callBack) {
        request(url, "POST", formBody(paramsMap), headerMap, callBack);
    }

    public static <T> void okHttpPostJson(String url, String jsonStr, Map<String, String> headerMap, CallBackUtil<T> callBack) {
        request(url, "POST", jsonBody(jsonStr), headerMap, callBack);
    }

    public static <T> void okHttpPostJson(String url, String jsonStr, CallBackUtil<T> callBack) {
        okHttpPostJson(url, jsonStr, null, callBack);
    }

    public static <T> void okHttpPut(String url, Map<String, String> paramsMap, Map<String, String> headerMap, CallBackUtil<T> callBack) {
        request(url, "PUT", formBody(paramsMap), headerMap, callBack);
    }

    public static <T> void okHttpPutJson(String url, String jsonStr, Map<String, String> headerMap, CallBackUtil<T> callBack) {
        request(url, "PUT", jsonBody(jsonStr), headerMap, callBack);
    }

    public static <T> void okHttpDelete(String url, Map<String, String> paramsMap, Map<String, String> headerMap, CallBackUtil<T> callBack) {
        request(url, "DELETE", formBody(paramsMap), headerMap, callBack);
    }

    /**
     * multipart/form-data: the params as text parts and the file under fileKey. fileType is a
     * MIME type, "image", or a file extension such as "jpg" or "wav".
     */
    public static <T> void okHttpUploadFile(String url, File file, String fileKey, String fileType, Map<String, String> paramsMap,
                                            Map<String, String> headerMap, CallBackUtil<T> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(file, MediaType.parse(mimeType(file, fileType))));
        request(url, "POST", builder.build(), headerMap, callBack);
    }

    /**
     * GET of any URL; CallBackFile stores the body and reports progress.
     */
    public static void okHttpDownloadFile(String url, CallBackUtil.CallBackFile callBack) {
        request(url, "GET", null, null, callBack);
    }

    private static <T> void request(String url, String method, RequestBody body, Map<String, String> headerMap, CallBackUtil<T> callBack) {
        HttpUrl httpUrl = HttpUrl.parse(rewriteUrl(url));
        if (httpUrl == null) {
            badUrl(url, callBack);
            return;
        }
        send(new Request.Builder().url(httpUrl).method(method, body), headerMap, callBack);
    }

    private static <T> void send(Request.Builder builder, Map<String, String> headerMap, final CallBackUtil<T> callBack) {
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        String token = UserHelper.getUserToken();
        if (UserHelper.isLogin() && !TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callBack.onSuccess(call, response);
            }
        });
    }

    /**
     * A URL OkHttp cannot parse still ends in onFailure, with a Call that was never sent.
     */
    private static <T> void badUrl(String url, CallBackUtil<T> callBack) {
        Call call = client.newCall(new Request.Builder().url("http://localhost/").build());
        String msg = "Bad URL: " + url;
        callBack.fail(call, new IllegalArgumentException(msg), msg);
    }

    /**
     * The talrotec.server origin in place of https://api.example; read on every request.
     */
    static String rewriteUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || TextUtils.isEmpty(server) || !url.startsWith(API_ORIGIN)) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(API_ORIGIN.length());
    }

    private static RequestBody formBody(Map<String, String> paramsMap) {
        FormBody.Builder builder = new FormBody.Builder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder.build();
    }

    private static RequestBody jsonBody(String jsonStr) {
        return RequestBody.create(jsonStr == null ? "" : jsonStr, JSON);
    }

    private static String mimeType(File file, String fileType) {
        if (fileType != null && fileType.contains("/")) {
            return fileType;
        }
        String extension = fileType;
        if (TextUtils.isEmpty(extension) || "image".equals(extension)) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            extension = dot >= 0 ? name.substring(dot + 1) : "";
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (mime == null) {
            mime = "image".equals(fileType) ? "image/*" : "application/octet-stream";
        }
        return mime;
    }
}
