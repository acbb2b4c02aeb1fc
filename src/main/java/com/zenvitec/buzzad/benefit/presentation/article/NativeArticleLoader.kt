/*
 * Adapts ArticlesLoader for the presentation layer: it forwards the count and category filters,
 * wraps each loaded Article in a NativeArticle tagged with this loader's unit, and passes errors
 * through unchanged.
 */
package com.zenvitec.buzzad.benefit.presentation.article

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader
import com.zenvitec.buzzad.benefit.core.article.domain.model.Article

/**
 * Loads a unit's articles and hands them over as [NativeArticle]s.
 */
class NativeArticleLoader(private val unitId: String) {
    interface OnArticlesLoadedListener {
        fun onArticlesLoaded(nativeArticles: Collection<NativeArticle>)

        fun onLoadError(error: AdError)
    }

    /**
     * One ArticlesLoader per instance, bound to the same unit id.
     */
    private val articlesLoader = ArticlesLoader(unitId)

    /**
     * [refresh] asks for a new list; the loader always fetches, so it changes nothing here.
     */
    fun loadArticles(listener: OnArticlesLoadedListener, count: Int?, categories: List<String>?, refresh: Boolean) {
        articlesLoader.loadArticles(object : ArticlesLoader.OnArticlesLoadedListener {
            override fun onArticlesLoaded(articles: Collection<Article>) {
                // The loaded order is kept, and an empty result gives an empty list.
                listener.onArticlesLoaded(articles.map { NativeArticle(it, unitId) })
            }

            override fun onError(error: AdError) {
                listener.onLoadError(error)
            }
        }, count, categories)
    }
}
