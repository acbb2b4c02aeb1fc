/*
 * Article query; a null count or null categories is not sent.
 */
package com.zenvitec.buzzad.benefit.core.article.domain.model

data class ArticleRequest(
    val unitId: String,
    val sessionKey: String,
    val count: Int? = null,
    val categories: List<String>? = null,
)
