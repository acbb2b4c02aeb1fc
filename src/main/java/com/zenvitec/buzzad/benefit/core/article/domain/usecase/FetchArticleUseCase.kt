/*
 * Exposes article fetching as a use case that passes each request straight to the injected
 * ArticleRepository and returns its Single unchanged.
 */
package com.zenvitec.buzzad.benefit.core.article.domain.usecase

import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleResult
import com.zenvitec.buzzad.benefit.core.article.domain.repository.ArticleRepository

import io.reactivex.Single

class FetchArticleUseCase constructor(
        private val articleRepository: ArticleRepository,
) {
    /**
     * Does no caching, retry or mapping itself, so subscription timing and errors come from the
     * repository's Single.
     */
    fun fetch(articleRequest: ArticleRequest): Single<ArticleResult> {
        return articleRepository.fetchArticles(articleRequest)
    }
}
