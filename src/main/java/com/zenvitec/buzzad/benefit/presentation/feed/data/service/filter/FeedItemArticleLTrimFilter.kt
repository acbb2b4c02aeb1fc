/*
 * Drops every article before the first non-article item and keeps everything from there on, so
 * [Article, Article, Ad, Article] becomes [Ad, Article] and an all-article list becomes empty.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

class FeedItemArticleLTrimFilter: FeedItemFilter {
    override fun filter(list: List<FeedListItem>): List<FeedListItem> {
        // Flips once and stays set, so later articles are kept.
        var finishedFind = false
        return list.filter { feedItem ->
            if (finishedFind) {
                return@filter true
            }
            if (feedItem is FeedListItem.Article) {
                return@filter false
            } else {
                finishedFind = true
                return@filter true
            }
        }
    }
}
