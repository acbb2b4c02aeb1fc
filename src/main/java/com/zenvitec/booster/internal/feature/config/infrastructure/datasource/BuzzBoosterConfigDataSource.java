package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig;

import io.reactivex.Single;

/**
 * Contract shared by the configuration sources, each yielding the configuration as a Single.
 */
public interface BuzzBoosterConfigDataSource {
    Single<BuzzBoosterConfig> fetchBuzzBoosterConfig();
}
