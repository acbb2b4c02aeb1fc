/*
 * Holds one news item as plain strings that each default to empty, with no parsing or checks.
 */
package com.zenrovel.cashblock.domain.model.news.entity

/**
 * pubDate stays raw text, so callers must parse it themselves.
 */
data class NewsMainData(
    val rcID: String = "",
    val title: String = "",
    val description: String = "",
    val content: String = "",
    val image: String = "",
    val link: String = "",
    val icon: String = "",
    val category: String = "",
    val author: String = "",
    val pubDate: String = "",
)
