/*
 * Filled by Gson: a wrapper around the configs list.
 */
package com.zenvitec.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class V1ListConfigsResponse {
  @SerializedName("configs")
  private List<V1Config> configs = new ArrayList<>();

  /**
   * Never null: a response without the list gives an empty one.
   */
  public List<V1Config> getConfigs() {
    // Gson writes null over the starting list when the JSON has configs set to null.
    return configs == null ? new ArrayList<V1Config>() : configs;
  }
}
