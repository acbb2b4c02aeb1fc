package com.belnovex.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Stand-in for the push service SDK's HTTP client: posts a request's parameters as JSON to a path of the push
 * server (set by {@link #setServerUrl}) and answers the listener on the main thread. A 2xx answer gives the body's
 * {@code code}, {@code msg} and {@code data}; another HTTP status is an error with that status as code; a failed
 * connection is error 5301.
 */
public class NetworkUtility {

    public interface ObjectListener {
        void onComplete(String code, String message, JSONObject data);

        void onError(String code, String message);
    }

    public interface NetworkDeviceListener {
        void onComplete(String code, String message, String sSeq);

        void onError(String code, String message);
    }

    public interface NetworkBitmapListener {
        void onComplete(String code, String message, Bitmap bitmap);

        void onError(String code, String message);
    }

    private interface Answer {
        void ok(String code, String message, JSONObject data);

        void error(String code, String message);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile String serverUrl;

    public NetworkUtility(Context context) {
    }

    /** The push server's base URL; requests go to {@code <url>/<path>}. */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public void i(String path, Map<Object, Object> params, ObjectListener listener) {
        post(path, params, object(listener));
    }

    public void F(String path, Map<Object, Object> params, ObjectListener listener) {
        post(path, params, object(listener));
    }

    public void o(String path, Map<Object, Object> params, NetworkDeviceListener listener) {
        post(path, params, device(listener));
    }

    public void g(String path, Map<Object, Object> params, NetworkDeviceListener listener) {
        post(path, params, device(listener));
    }

    /** Downloads an image. */
    void bitmap(String url, NetworkBitmapListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError("5301", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                response.close();
                main.post(() -> {
                    if (bitmap != null) listener.onComplete("200", "OK", bitmap);
                    else listener.onError(String.valueOf(response.code()), "no image");
                });
            }
        });
    }

    private static Answer object(ObjectListener listener) {
        return new Answer() {
            public void ok(String code, String message, JSONObject data) {
                if (listener != null) listener.onComplete(code, message, data);
            }

            public void error(String code, String message) {
                if (listener != null) listener.onError(code, message);
            }
        };
    }

    private static Answer device(NetworkDeviceListener listener) {
        return new Answer() {
            public void ok(String code, String message, JSONObject data) {
                if (listener != null) listener.onComplete(code, message, data.optString("sSeq", null));
            }

            public void error(String code, String message) {
                if (listener != null) listener.onError(code, message);
            }
        };
    }

    private void post(String path, Map<Object, Object> params, Answer answer) {
        if (serverUrl == null) {
            main.post(() -> answer.error("5301", "no push server URL"));
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Object, Object> e : params.entrySet()) json.put(String.valueOf(e.getKey()), e.getValue());
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        Request request = new Request.Builder().url(serverUrl + "/" + path)
                .post(RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"))).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> answer.error("5301", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                int status = response.code();
                response.close();
                JSONObject json;
                try {
                    json = body.isEmpty() ? new JSONObject() : new JSONObject(body);
                } catch (org.json.JSONException e) {
                    main.post(() -> answer.error(String.valueOf(status), "bad answer"));
                    return;
                }
                String message = json.optString("msg", response.message());
                if (status / 100 != 2) {
                    main.post(() -> answer.error(String.valueOf(status), message));
                    return;
                }
                JSONObject data = json.optJSONObject("data");
                main.post(() -> answer.ok(json.optString("code", String.valueOf(status)), message,
                        data != null ? data : new JSONObject()));
            }
        });
    }
}
