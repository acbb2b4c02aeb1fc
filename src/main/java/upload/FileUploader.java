/*
 * Builds a multipart form from the given parts plus the file under the field name "file", then
 * posts it with one shared OkHttpClient. The outcome reaches UploadCallback on the main thread of
 * the given context. serverOverride may rewrite the target first, and upload returns before the
 * request is sent.
 */
package upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a file with form fields as multipart/form-data and hands the answer to the callback on the main thread.
 */
public class FileUploader {
    public interface UploadCallback {
        /** success: the server answered 2xx; response: its body, or the failure's message. */
        void onResult(boolean success, Object response);
    }

    /** Where requests go instead of the URL's own scheme, host and port (a server on this machine); null: none. */
    public static String serverOverride = null;

    /**
     * Shared by all uploads and instances, so they use one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public void upload(Context context, String url, Map<String, RequestBody> params, File file, final UploadCallback callback) {
        // Created on each call from the context's main looper, so the callback runs there even
        // though OkHttp answers on its own thread.
        final Handler main = new Handler(context.getMainLooper());
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, RequestBody> param : params.entrySet()) {
            // A null filename makes each entry a plain form field, not a file part; iteration
            // order follows the map's.
            body.addFormDataPart(param.getKey(), null, param.getValue());
        }
        // The file's extension picks the content type through mimeType. The file's bytes are read
        // when the request body is written, not here.
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mimeType(file)), file));

        // HttpUrl.get throws IllegalArgumentException for a malformed url or serverOverride, out
        // of upload itself and before any callback.
        Request request = new Request.Builder().url(target(url)).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage may be null, and String.valueOf turns that into the text "null", so
                // the callback always gets a String.
                deliver(main, callback, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully before delivery, because the response is closed right
                // after and the callback runs later, on another thread.
                String text = response.body() == null ? "" : response.body().string();
                // On a non-2xx answer the body text is dropped and the callback gets, for example,
                // "HTTP 500" with success false.
                deliver(main, callback, response.isSuccessful(), response.isSuccessful() ? text : "HTTP " + response.code());
                response.close();
            }
        });
    }

    /**
     * Static, so the posted Runnable holds only the handler, the callback and the two values, not
     * the uploader.
     */
    private static void deliver(Handler main, final UploadCallback callback, final boolean success, final Object response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(success, response);
            }
        });
    }

    /**
     * Only scheme, host and port are taken from serverOverride; the path and query stay from url.
     * For example, a request for path /up?x=1 on host A, with an override naming http, host B and
     * port 8080, goes to http on B port 8080 with path /up?x=1.
     */
    private static HttpUrl target(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        if (serverOverride == null) {
            return parsed;
        }
        HttpUrl server = HttpUrl.get(serverOverride);
        return parsed.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    private static String mimeType(File file) {
        // The name is lower-cased first, so PHOTO.JPG and photo.jpg both give image/jpeg. Any
        // other extension, or none, gives application/octet-stream.
        String name = file.getName().toLowerCase();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }
}
