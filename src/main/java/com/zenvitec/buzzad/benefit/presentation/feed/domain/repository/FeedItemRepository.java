/*
 * Contract for getting feed list items for a FeedLoadRequest, either from a cache or by fetching,
 * each delivered as an RxJava Single. It also has a reset method that takes no arguments.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.repository;

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest;

import io.reactivex.Single;

import java.util.List;

public interface FeedItemRepository {

    Single<List<FeedListItem>> loadCache(FeedLoadRequest feedLoadRequest);

    Single<List<FeedListItem>> fetchItems(FeedLoadRequest feedLoadRequest);

    void reset();
}
