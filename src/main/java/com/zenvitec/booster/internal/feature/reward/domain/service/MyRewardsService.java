package com.zenvitec.booster.internal.feature.reward.domain.service;

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards;

import io.reactivex.y_2;

public interface MyRewardsService {
    /**
     * The user id is passed on every call rather than held by the service, so one instance can
     * fetch for whichever user the caller names.
     */
    y_2<MyRewards> fetch(String userId);
}
