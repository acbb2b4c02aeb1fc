/*
 * Loads config for a URL as a Single, reads one value by class and method name, and stores updates
 * per URL.
 */
package com.zenvitec.lib.config.data;

import com.zenvitec.lib.config.domain.model.Config;

import io.reactivex.Single;

public interface ConfigDataSource {
    Single<Config> getAllConfig(String currentUrl);

    String getValue(String clsName, String methodName);
    void updateConfig(String currentUrl, Config config);
}
