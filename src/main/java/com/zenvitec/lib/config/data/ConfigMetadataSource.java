/*
 * Gets and stores ConfigMetadata keyed by a ConfigParams value.
 */
package com.zenvitec.lib.config.data;

import com.zenvitec.lib.config.ConfigParams;

public interface ConfigMetadataSource {
    ConfigMetadata getConfigMetadata(ConfigParams configParams);
    void setConfigMetadata(ConfigParams configParams, ConfigMetadata metadata);
}
