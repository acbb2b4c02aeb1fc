/*
 * Declares a Retrofit GET of articles whose query string is built from the given map's entries.
 */
package com.zenvitec.buzzad.benefit.core.network;

import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleResult;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ArticleServiceApi {
    @GET("articles")
    Single<ArticleResult> fetchArticles(@QueryMap Map<String, String> params);
}
