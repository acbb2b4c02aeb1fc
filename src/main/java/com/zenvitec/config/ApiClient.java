/*
 * Each GET joins basePath and the path, adds the non-null query values and every default header,
 * runs synchronously on one shared OkHttpClient, and parses the body with one Gson into the
 * caller's type.
 */
package com.zenvitec.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the config service: a base path, headers sent with every call, and JSON answers
 * read with Gson.
 */
public class ApiClient {
  /**
   * Empty until setBasePath; with no base, the path alone must be a full URL, or HttpUrl.get
   * throws.
   */
  private String basePath = "";

  private final Map<String, String> defaultHeaders = new LinkedHashMap<>();

  private final OkHttpClient httpClient = new OkHttpClient();

  private final Gson gson = new Gson();

  public ApiClient setBasePath(String basePath) {
    this.basePath = basePath;
    return this;
  }

  public ApiClient addDefaultHeader(String key, String value) {
    defaultHeaders.put(key, value);
    return this;
  }

  /**
   * Blocking GET of the path under the base path; query values that are null are left out. A
   * status other than 2xx throws IOException.
   */
  public <T> T get(String path, Map<String, String> query, Type returnType) throws IOException {
    HttpUrl base = HttpUrl.get(basePath + path);
    HttpUrl.Builder url = base.newBuilder();
    for (Map.Entry<String, String> entry : query.entrySet()) {
      if (entry.getValue() != null) url.addQueryParameter(entry.getKey(), entry.getValue());
    }
    Request.Builder request = new Request.Builder().url(url.build()).get();
    for (Map.Entry<String, String> header : defaultHeaders.entrySet()) {
      // header() replaces any earlier value for the same name instead of adding a second one.
      request.header(header.getKey(), header.getValue());
    }
    // try-with-resources closes the response, releasing the connection, even when parsing throws.
    try (Response response = httpClient.newCall(request.build()).execute()) {
      ResponseBody body = response.body();
      if (!response.isSuccessful() || body == null) {
        throw new IOException("HTTP " + response.code() + " from " + base);
      }
      return gson.fromJson(body.charStream(), returnType);
    }
  }
}
