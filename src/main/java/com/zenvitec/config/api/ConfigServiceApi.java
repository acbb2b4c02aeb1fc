/*
 * Typed front for the configs endpoint: listConfigs turns its three ids into query values, leaves
 * any null one out, and lets ApiClient fetch and parse the result.
 */
package com.zenvitec.config.api;

import com.zenvitec.config.ApiClient;
import com.zenvitec.config.model.V1ListConfigsResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigServiceApi {
  private final ApiClient apiClient;

  /**
   * The fresh ApiClient has an empty base path, so setBasePath must be called through getApiClient
   * before any request.
   */
  public ConfigServiceApi() {
    this(new ApiClient());
  }

  public ConfigServiceApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * The configs of a unit of an app; blocking.
   */
  public V1ListConfigsResponse listConfigs(String appId, String unitId, String ifa) throws IOException {
    Map<String, String> query = new LinkedHashMap<>();
    query.put("app_id", appId);
    query.put("unit_id", unitId);
    query.put("ifa", ifa);
    return apiClient.get("/v1/configs", query, V1ListConfigsResponse.class);
  }
}
