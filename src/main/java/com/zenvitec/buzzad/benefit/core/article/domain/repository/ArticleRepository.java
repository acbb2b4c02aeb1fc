package com.zenvitec.buzzad.benefit.core.article.domain.repository;

import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleRequest;
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleResult;

import io.reactivex.Single;

/**
 * {@link ArticleRepository} provides the interface to fetch articles.
 */
public interface ArticleRepository {

    /**
     * Fetch the article list based on the given {@link ArticleRequest}
     */
    Single<ArticleResult> fetchArticles(ArticleRequest articleRequest);

}
