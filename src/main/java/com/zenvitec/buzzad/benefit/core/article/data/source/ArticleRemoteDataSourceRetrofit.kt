/*
 * Fetches articles over Retrofit, sending each request as query parameters.
 */
package com.zenvitec.buzzad.benefit.core.article.data.source

import android.content.Context
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleResult
import com.zenvitec.buzzad.benefit.core.network.ArticleServiceApi
import io.reactivex.Single
import retrofit2.Retrofit

class ArticleRemoteDataSourceRetrofit(
    private val context: Context,
    private val appId: String,
    retrofit: Retrofit,
) : ArticleDataSource {
    /**
     * The API proxy is made once, when the data source is built, and is reused for every fetch.
     */
    private val api = retrofit.create(ArticleServiceApi::class.java)

    override fun fetchArticles(request: ArticleRequest): Single<ArticleResult> {
        // App id, unit id, session key and the host app's package name are always sent.
        val params = mutableMapOf(
            "app_id" to appId,
            "unit_id" to request.unitId,
            "session_key" to request.sessionKey,
            "package_name" to context.packageName,
        )
        // A null count is left out rather than being sent empty.
        request.count?.let { params["count"] = it.toString() }
        // For example, categories [news, sports] are sent as "news,sports"; null categories are
        // left out.
        request.categories?.let { params["categories"] = it.joinToString(",") }
        return api.fetchArticles(params)
    }
}
