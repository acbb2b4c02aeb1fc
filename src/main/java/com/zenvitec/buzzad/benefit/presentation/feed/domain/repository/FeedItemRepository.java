package com.zenvitec.buzzad.benefit.presentation.feed.domain.repository;

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest;

import io.reactivex.y_2;

import java.util.List;

/**
 * Source of feed list items for a load request, either from cache or from a fetch.
 */
public interface FeedItemRepository {

    y_2<List<FeedListItem>> loadCache(FeedLoadRequest feedLoadRequest);

    y_2<List<FeedListItem>> fetchItems(FeedLoadRequest feedLoadRequest);

    /**
     * Clears repository state; what it clears depends on the implementation.
     */
    void reset();
}
