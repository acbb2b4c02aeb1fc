package com.zenvitec.booster.internal.feature.config.domain.repository;

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig;

import io.reactivex.Observable;

/**
 * Source of the booster configuration, delivered as an Observable.
 */
public interface BuzzBoosterConfigRepository {
    Observable<BuzzBoosterConfig> fetchBuzzBoosterConfig();
}
