package com.zenvitec.buzzad.benefit.presentation.feed.domain.repository;

import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig;

import io.reactivex.y_2;

/**
 * Supplies the feed's remote configuration as a reactive result.
 */
public interface FeedRemoteConfigRepository {

    y_2<FeedRemoteConfig> load();

}
