/*
 * Looks up FeedComponent instances by FeedConfig or unit id, including the last one for a unit.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

public interface FeedComponentProvider {
    FeedComponent getFeedComponent(FeedConfig feedConfig);

    FeedComponent getLastFeedComponent(String unitId);

    FeedComponent getFeedComponent(String unitId);
}
