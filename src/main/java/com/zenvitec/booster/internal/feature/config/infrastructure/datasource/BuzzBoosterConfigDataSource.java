package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig;

import io.reactivex.Observable;

/**
 * Contract shared by the configuration sources, each yielding the configuration as an Observable.
 */
public interface BuzzBoosterConfigDataSource {
    Observable<BuzzBoosterConfig> fetchBuzzBoosterConfig();
}
