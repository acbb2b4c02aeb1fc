package com.zenvitec.buzzad.benefit.core.article.data.source;

import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleRequest;
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleResult;

import io.reactivex.Single;

/**
 * {@link ArticleDataSource} provides the interface to handle article requests.
 */
public interface ArticleDataSource {
    /**
     * Returns a reactive source that yields the result for the given request. Implementations
     * decide when the request actually runs.
     */
    Single<ArticleResult> fetchArticles(ArticleRequest request);
}
