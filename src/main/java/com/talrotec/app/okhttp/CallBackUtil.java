package com.talrotec.app.okhttp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrotec.app.MyApplication;
import com.talrotec.app.R;
import com.talrotec.app.livedata.SingleLiveDataBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callback of one OkhttpUtil request. T is read from the type argument of the class that extends
 * CallBackUtil directly (new CallBackUtil<UserModel>() {...}, class X : CallBackUtil<Bitmap>()), and the envelope {"code":0,"msg":"","data":<T>} is
 * unwrapped to it: code 0 calls onResponse(data), any other code calls onFailure with the
 * server's msg. A non-null result of onParseResponse is used as it is (CallBackFile does that).
 * T = String gets the data unquoted (other JSON as its text), T = Bitmap is decoded from the raw
 * body. onResponse, onFailure and onProgress always run on the main thread, and never get null
 * for call, exception or message.
 */
public abstract class CallBackUtil<T> {
    static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Download progress, 0..100; only CallBackFile reports it.
     */
    public void onProgress(float progress, long total) {
    }

    /**
     * Runs on the OkHttp thread. Return a non-null value to skip the envelope decoding.
     */
    public abstract T onParseResponse(Call call, Response response);

    public abstract void onFailure(Call call, Exception e, String msg);

    public abstract void onResponse(T response);

    /**
     * The request failed before a response (no network, timeout, cancelled).
     */
    void onError(final Call call, final Exception e) {
        fail(call, e, netErr());
    }

    /**
     * Called on the OkHttp thread with the response.
     */
    void onSuccess(final Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                String text = response.body() == null ? "" : response.body().string();
                failWithEnvelope(call, text, response.code());
                return;
            }
            T parsed;
            try {
                parsed = onParseResponse(call, response);
            } catch (Exception e) {
                fail(call, e, netErr());
                return;
            }
            if (parsed != null) {
                deliver(parsed);
                return;
            }
            Type type = getResponseType();
            ResponseBody body = response.body();
            if (type == Bitmap.class && !isJson(body)) {
                decodeBitmap(call, body);
            } else {
                decodeEnvelope(call, body == null ? "" : body.string(), type);
            }
        } catch (IOException e) {
            fail(call, e, netErr());
        } catch (Exception e) {
            fail(call, e, MyApplication.getContext().getString(R.string.app_jsonerr));
        } finally {
            response.close();
        }
    }

    private static String netErr() {
        return MyApplication.getContext().getString(R.string.app_net_err);
    }

    private static boolean isJson(ResponseBody body) {
        return body != null && body.contentType() != null && "json".equals(body.contentType().subtype());
    }

    @SuppressWarnings("unchecked")
    private void decodeBitmap(Call call, ResponseBody body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            failImage(call);
        } else {
            deliver((T) bitmap);
        }
    }

    private void failImage(Call call) {
        String msg = MyApplication.getContext().getString(R.string.app_imgerr);
        fail(call, new IOException(msg), msg);
    }

    /**
     * Failure from an error answer: the envelope's msg when there is one, else the HTTP code.
     * Code 401 (in the envelope or as HTTP status) means the token is gone: the app logs out.
     */
    private void failWithEnvelope(Call call, String text, int httpCode) {
        int code = httpCode;
        String msg = "";
        try {
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            code = envelope.has("code") && !envelope.get("code").isJsonNull() ? envelope.get("code").getAsInt() : httpCode;
            msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
        } catch (RuntimeException ignored) {
            // not an envelope: the HTTP code is reported
        }
        if (code == 401 || httpCode == 401) {
            SingleLiveDataBus.get().with("event_login_out", Boolean.class).postValue(true);
        }
        if (msg.isEmpty()) {
            msg = netErr() + " (" + code + ")";
        }
        fail(call, new Exception(msg), msg);
    }

    @SuppressWarnings("unchecked")
    private void decodeEnvelope(Call call, String text, Type type) {
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        int code = envelope.has("code") && !envelope.get("code").isJsonNull() ? envelope.get("code").getAsInt() : -1;
        if (code != 0) {
            failWithEnvelope(call, text, 200);
            return;
        }
        if (type == Bitmap.class) {
            // an envelope where image bytes were expected
            failImage(call);
            return;
        }
        JsonElement data = envelope.get("data");
        Object value;
        if (data == null || data.isJsonNull()) {
            value = null;
        } else if (type == String.class) {
            value = data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() ? data.getAsString() : data.toString();
        } else {
            value = GsonUtils.getGson().fromJson(data, type);
        }
        deliver((T) value);
    }

    /**
     * T of the first CallBackUtil<T> met walking up from the subclass; Object when not declared.
     */
    private Type getResponseType() {
        Class<?> cls = getClass();
        while (cls != null && cls != CallBackUtil.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == CallBackUtil.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }

    private void deliver(final T value) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResponse(value);
            }
        });
    }

    void fail(final Call call, final Exception e, final String msg) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e, msg);
            }
        });
    }

    void progress(final float progress, final long total) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(progress, total);
            }
        });
    }

    /**
     * Downloads the body to destFileDir/destFileName (the folder is created), reporting progress
     * 0..100 as it goes, and hands the File to onResponse.
     */
    public static abstract class CallBackFile extends CallBackUtil<File> {
        private final String mDestFileDir;
        private final String mDestFileName;

        public CallBackFile(String destFileDir, String destFileName) {
            mDestFileDir = destFileDir;
            mDestFileName = destFileName;
        }

        @Override
        public File onParseResponse(Call call, Response response) {
            ResponseBody body = response.body();
            if (body == null) {
                throw new IllegalStateException("empty body");
            }
            File dir = new File(mDestFileDir);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("cannot create " + mDestFileDir);
            }
            File file = new File(dir, mDestFileName);
            long total = body.contentLength();
            long current = 0;
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                progress(0, total);
                lastPercent = 0;
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    current += len;
                    if (total > 0) {
                        int percent = (int) (current * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            progress(percent, total);
                        }
                    }
                }
                out.flush();
            } catch (IOException e) {
                file.delete();
                throw new IllegalStateException(e.getMessage() == null ? "download failed" : e.getMessage(), e);
            }
            if (lastPercent != 100) {
                progress(100, total > 0 ? total : current);
            }
            return file;
        }
    }
}
