/*
 * Contract for turning a list of feed items into a new list of FeedListItem.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter;

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;

import java.util.List;

public interface FeedItemFilter {

    List<FeedListItem> filter(List<? extends FeedListItem> items);
}
