/*
 * Gson shapes of an article response. The list and every field but id are nullable, so missing
 * values can be read.
 */
package com.zenvitec.buzzad.benefit.core.article.domain.model

import com.google.gson.annotations.SerializedName

data class ArticleResult(
    @SerializedName("articles") val articles: List<Article>?,
)

data class Article(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("click_url") val clickUrl: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("description") val description: String? = null,
)
