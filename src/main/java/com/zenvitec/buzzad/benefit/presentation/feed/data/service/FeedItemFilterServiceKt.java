/*
 * Holds a package-level helper that runs a FeedItemFilter over a list of feed items.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.service;

import com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter.FeedItemFilter;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;

import java.util.List;

public final class FeedItemFilterServiceKt {
  /**
   * Delegates wholly to filter.filter; the result is whatever that filter returns.
   */
  static final List<FeedListItem> applyFilter(List<? extends FeedListItem> $this$applyFilter,
      FeedItemFilter filter) {
    return filter.filter($this$applyFilter);
  }
}
