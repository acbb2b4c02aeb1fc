/*
 * Filled by Gson; both fields stay null when the JSON leaves them out, and the getters return them
 * as they are.
 */
package com.zenvitec.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * One key and value of a unit's remote config.
 */
public class V1Config {
  @SerializedName("key")
  private String key;

  @SerializedName("value")
  private String value;

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
