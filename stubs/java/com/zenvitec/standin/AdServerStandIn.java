package com.zenvitec.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad SDKs' servers (benefit, booster, cashblock, video), which cannot be had here: an HTTP server on
 * 127.0.0.1 that answers each request from the data file {@code adserver/<METHOD><path>.json} or
 * {@code adserver<path>.json} on the class path (or {@code .xml}, or the path's own file when its name has an
 * extension, e.g. a video; a path segment with no file or folder of its own falls back to one named {@code _}; a file
 * named with a query value comes before the plain one, e.g. {@code campaigns/referral.json} for
 * {@code campaigns?type=referral}), with
 * {@code {server}} in JSON and XML files replaced by {@link #url()}, and keeps every request it was sent. Tests and
 * the start point the SDKs' URL settings at {@link #url()}.
 */
public final class AdServerStandIn {
    /** A request the server received. */
    public static final class Received {
        public final String method, path, query, body;

        Received(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private static AdServerStandIn instance;

    private final HttpServer server;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    private AdServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The one server of this process, started on first use. */
    public static synchronized AdServerStandIn get() {
        try {
            if (instance == null) instance = new AdServerStandIn();
            return instance;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Requests received so far whose path starts with the prefix. */
    public List<Received> received(String pathPrefix) {
        List<Received> out = new ArrayList<>();
        for (Received r : received) if (r.path.startsWith(pathPrefix)) out.add(r);
        return out;
    }

    /** Answers requests to the path with this status and no body, until {@link #reset()}. */
    public void fail(String path, int status) {
        failures.put(path, status);
    }

    /** Answers requests to the path with this body instead of its data file, until {@link #reset()}. */
    public void answer(String path, String body) {
        answers.put(path, body);
    }

    public void reset() {
        received.clear();
        failures.clear();
        answers.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        received.add(new Received(method, path, exchange.getRequestURI().getRawQuery(), body));
        Integer status = failures.get(path);
        byte[] out = null;
        URL file = null;
        if (status == null) {
            String answer = answers.get(path);
            String query = exchange.getRequestURI().getRawQuery();
            file = answer != null ? null : find("adserver/" + method, path, query);
            if (file == null && answer == null) file = find("adserver", path, query);
            if (answer != null) out = answer.getBytes(StandardCharsets.UTF_8);
            else if (file != null) try (InputStream in = file.openStream()) { out = readAll(in); }
            status = out != null ? 200 : 404;
        }
        String name = file == null ? ".json" : file.getPath();
        if (file != null && name.matches(".*\\.(json|xml)$"))
            out = new String(out, StandardCharsets.UTF_8).replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".xml") ? "application/xml; charset=utf-8"
                : name.endsWith(".mp4") ? "video/mp4" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        exchange.close();
    }

    /** The data file for the path under the folder, trying each segment by name, then as "_", and at its end a file
     *  named with each of the query's values, then the plain one. */
    private static URL find(String folder, String path, String query) {
        String[] segments = path.replaceAll("^/+|/+$", "").split("/+");
        return find(folder, segments, 0, (query == null ? "" : query.replaceAll("[^&]*=", "") + "&").split("&", -1));
    }

    private static URL find(String prefix, String[] segments, int i, String[] values) {
        ClassLoader loader = AdServerStandIn.class.getClassLoader();
        if (i == segments.length) {
            for (String value : values) {
                String name = value.isEmpty() ? prefix : prefix + "/" + value;
                for (String ext : new String[] {".json", ".xml", ""}) {
                    URL found = loader.getResource(name + ext);
                    if (found != null && (!ext.isEmpty() || name.matches(".*/[^/]+\\.[a-z0-9]+$"))) return found;
                }
            }
            return null;
        }
        for (String name : new String[] {segments[i], "_"}) {
            URL found = find(prefix + "/" + name, segments, i + 1, values);
            if (found != null) return found;
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
