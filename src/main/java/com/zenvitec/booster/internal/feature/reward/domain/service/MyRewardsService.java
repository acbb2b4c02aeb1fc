/*
 * Declares fetching the rewards of a given user id as an RxJava Single, which emits one result or
 * an error.
 */
package com.zenvitec.booster.internal.feature.reward.domain.service;

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards;

import io.reactivex.Single;

public interface MyRewardsService {
    Single<MyRewards> fetch(String userId);
}
