/*
 * Article repository that passes each request unchanged to its one data source and returns that
 * source's Single as is.
 */
package com.zenvitec.buzzad.benefit.core.article.data.repository

import com.zenvitec.buzzad.benefit.core.article.data.source.ArticleDataSource
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.buzzad.benefit.core.article.domain.repository.ArticleRepository

class ArticleRepositoryImpl(private val dataSource: ArticleDataSource) : ArticleRepository {
    override fun fetchArticles(articleRequest: ArticleRequest) = dataSource.fetchArticles(articleRequest)
}
