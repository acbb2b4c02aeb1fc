package com.zenvitec.buzzad.benefit.core.article.domain.repository;

import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleRequest;
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleResult;

import io.reactivex.y_2;

/**
 * {@link ArticleRepository} provides the interface to fetch articles.
 */
public interface ArticleRepository {

    /**
     * Fetch the article list based on the given {@link ArticleRequest}
     */
    y_2<ArticleResult> fetchArticles(ArticleRequest articleRequest);

}
