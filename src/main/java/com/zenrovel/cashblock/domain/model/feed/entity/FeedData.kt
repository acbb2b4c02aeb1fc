/*
 * Pairs a page of feed items with a cursor, and the item list stays mutable.
 */
package com.zenrovel.cashblock.domain.model.feed.entity

data class FeedData(
    val cursor: String = "",
    val items: MutableList<FeedItemsData> = mutableListOf()
)
