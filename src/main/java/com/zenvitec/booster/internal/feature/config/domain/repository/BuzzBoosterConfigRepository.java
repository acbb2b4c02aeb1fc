package com.zenvitec.booster.internal.feature.config.domain.repository;

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig;

import io.reactivex.Single;

/**
 * Source of the booster configuration, delivered as a Single.
 */
public interface BuzzBoosterConfigRepository {
    Single<BuzzBoosterConfig> fetchBuzzBoosterConfig();
}
