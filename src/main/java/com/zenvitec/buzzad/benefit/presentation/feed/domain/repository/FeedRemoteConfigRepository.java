/*
 * Contract that loads the feed's remote configuration as a single-value Single.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.repository;

import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig;

import io.reactivex.Single;

public interface FeedRemoteConfigRepository {

    Single<FeedRemoteConfig> load();

}
